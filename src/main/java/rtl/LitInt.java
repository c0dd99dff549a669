/*
 * Holds an integer constant operand, printed in decimal as the RTL text writes it; visitors reach
 * it through the two accept methods.
 */
package rtl;

/**
 * Integer constant operand.
 */
public class LitInt implements Operand {
    private final int value;

    public LitInt(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }

    public <V> V accept(OperandVisitor<V> v) {
        return v.visit(this);
    }
    public void accept(OperandVisitorNoRetValue v) {
        v.visit(this);
    }
}
