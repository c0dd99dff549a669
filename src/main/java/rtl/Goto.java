/*
 * Unconditional jump that ends a block. The parser first builds it around a placeholder block that
 * holds only the label, and then replaces it with one pointing at the real block.
 */
package rtl;

public class Goto implements EndInstr {
    public final Block target;

    public Goto(Block block) {
        this.target = block;
    }

    public <V> V accept(EndInstrVisitor<V> visitor) {
        return visitor.visit(this);
    }
    public void accept(EndInstrVisitorNoRetValue visitor) {
        visitor.visit(this);
    }

    public String toString() {
        return "goto " + target.label.toString();
    }
}
