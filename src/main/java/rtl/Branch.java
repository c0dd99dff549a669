package rtl;

/**
 * Conditional jump to thenTarget or elseTarget; right after parsing both are placeholder blocks
 * that carry only the label.
 */
public class Branch implements EndInstr {
    public final Operand condition;
    /**
     * Final: placeholder targets can only be swapped by building a new Branch.
     */
    public final Block thenTarget;
    public final Block elseTarget;

    public Branch(Operand condition, Block thenTarget, Block elseTarget) {
        this.condition = condition;
        this.thenTarget = thenTarget;
        this.elseTarget = elseTarget;
    }

    public <V> V accept(EndInstrVisitor<V> visitor) {
        return visitor.visit(this);
    }
    public void accept(EndInstrVisitorNoRetValue visitor) {
        visitor.visit(this);
    }

    /**
     * Prints only the labels, so placeholder targets print the same as real ones, e.g. "if c goto
     * body else end".
     */
    public String toString() {
        return "if " + condition + " goto " + thenTarget.label + " else " + elseTarget.label;
    }
}
