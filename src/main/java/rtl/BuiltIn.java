/*
 * Represents an RTL instruction that applies a named built-in operator to a list of operands,
 * optionally storing the result in a target identifier.
 */
package rtl;

import java.util.List;

public class BuiltIn implements Instr {
    public final String operator;
    public final Ident target;
    public final List<Operand> args;

    public BuiltIn(String operator, Ident target, List<Operand> args) {
        this.operator = operator;
        this.target = target;
        this.args = args;
    }

    @Override
    public String toString() {
        String ret = "";
        // A null target means the result is not stored, so only "operator(args)" is printed.
        if (target != null) {
            ret = target.toString() + " = ";
        }
        return ret + operator + "(" + Call.stringOfList(args) + ")";
    }

    @Override
    public void accept(InstrVisitor visitor) {
        visitor.visit(this);
    }
}
