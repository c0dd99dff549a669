/*
 * Represents an RTL instruction that copies one operand into an identifier. It prints as "ident =
 * operand" and dispatches itself to an InstrVisitor.
 */
package rtl;

public class Assign implements Instr {

    @Override
    public String toString() {
        return ident.toString() + " = " + operand.toString();
    }

    public final Ident ident;
    public final Operand operand;

    public Assign(Ident ident, Operand operand) {
        this.ident = ident;
        this.operand = operand;
    }

    public void accept(InstrVisitor visitor) {
        visitor.visit(this);
    }
}
