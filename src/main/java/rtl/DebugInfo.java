/*
 * Captures a parsed token's line and column range and rejects tokens that span several lines.
 * toString reports only the line and the starting column.
 */
package rtl;

import rtl.interpreter.ErrorException;
import rtl.syntaxtree.NodeToken;

// Source position of a token, used to report where an error occurred.
public class DebugInfo {
    private int line;
    private int beginColumn;
    private int endColumn;

    public DebugInfo(NodeToken nodeToken) {
        line = nodeToken.beginLine;
        // Only a single line number is stored, so a multi-line token cannot be represented.
        if (nodeToken.endLine != line) {
            throw new ErrorException("internal error: nodeToken " + nodeToken.toString() + " belongs to several lines", null);
        }
        beginColumn = nodeToken.beginColumn;
        endColumn = nodeToken.endColumn;
    }
    @Override
    public String toString() {
        return "at line " + line + ", column " + beginColumn;
    }
}
