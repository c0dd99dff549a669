/*
 * Block-ending return with an optional operand. A null operand means no value is returned, and
 * toString then prints just "ret ".
 */
package rtl;

public class Return implements EndInstr {
    public final Operand operand;

    public Return(Operand operand) {
        this.operand = operand;
    }

    public <V> V accept(EndInstrVisitor<V> visitor) {
        return visitor.visit(this);
    }
    public void accept(EndInstrVisitorNoRetValue visitor) {
        visitor.visit(this);
    }

    public String toString() {
        return "ret " + ((operand == null) ? "" : operand.toString());
    }
}
