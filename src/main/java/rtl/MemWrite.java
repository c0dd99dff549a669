/*
 * Represents an RTL instruction that stores an operand to a memory reference. It prints as "memRef
 * = operand" and dispatches itself to an InstrVisitor.
 */
package rtl;

public class MemWrite implements Instr {
    public final MemRef memRef;
    public final Operand operand;
    public MemWrite(MemRef memRef, Operand operand) {
        this.memRef = memRef;
        this.operand = operand;
    }

    @Override
    public String toString() {
        return memRef.toString() + " = " + operand.toString();
    }

    public void accept(InstrVisitor visitor) {
        visitor.visit(this);
    }

}
