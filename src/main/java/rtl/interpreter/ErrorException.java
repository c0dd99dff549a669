package rtl.interpreter;

import rtl.Ident;

/**
 * Error in an RTL program; the message ends with the position of ident in the RTL text, when it
 * was read from one.
 */
public class ErrorException extends RuntimeException {
    public ErrorException(String message, Ident ident) {
        // If either is null, the message stays bare, e.g. "no Main function".
        super(ident == null || ident.debugInfo == null ? message : message + " " + ident.debugInfo);
    }
}
