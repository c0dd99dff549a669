package mj.parser;

/**
 * Syntax error, told in one line: JavaCC writes this class unless the sources hold it, and its own
 * message lists the expected tokens on many lines.
 */
public class ParseException extends Exception {
    public ParseException() {
    }

    /**
     * Only the token after currentToken is reported; the expected-token arguments are ignored,
     * which keeps the message to one line.
     */
    public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
        super("Encountered \"" + currentToken.next.image + "\" at line " + currentToken.next.beginLine
              + ", column " + currentToken.next.beginColumn + ".");
    }
}
