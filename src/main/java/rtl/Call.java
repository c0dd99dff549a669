package rtl;

import java.util.List;

/**
 * Call of a function; target is null when the result is discarded, and then no "x = " prefix is
 * printed. Right after parsing the callee is a placeholder function that carries only the name.
 */
public class Call implements Instr {
    public final Ident target;
    /**
     * Not final, so setCallee can replace the placeholder with the function of that name.
     */
    private Function callee;
    public final List<Operand> args;

    public Call(Ident target, Function callee, List<Operand> args) {
        this.target = target;
        this.callee = callee;
        this.args = args;
    }

    public Function getCallee() {
        return callee;
    }

    public void setCallee(Function callee) {
        this.callee = callee;
    }

    /**
     * Operands separated by spaces, as the RTL text writes an argument list.
     */
    public static String stringOfList(List<Operand> operands) {
        String ret = "";
        for (Operand operand : operands) {
            // Space only between operands: a and b give "a b", and an empty list gives "".
            ret += (ret.isEmpty() ? "" : " ") + operand;
        }
        return ret;
    }

    @Override
    public String toString() {
        String ret = "";
        if (target != null) {
            ret = target.toString() + " = ";
        }
        // Prints only callee.name, so a placeholder callee prints the same as the real function.
        return ret + "call " + callee.name + "(" + stringOfList(args) + ")";
    }

    public void accept(InstrVisitor visitor) {
        visitor.visit(this);
    }
}
