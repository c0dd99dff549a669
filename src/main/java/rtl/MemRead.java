package rtl;

/**
 * Load of a memory reference into an identifier, printed as "x = mem".
 */
public class MemRead implements Instr {
    public final Ident ident;
    public final MemRef memRef;

    public MemRead(Ident ident, MemRef memRef) {
        this.ident = ident;
        this.memRef = memRef;
    }

    @Override
    public String toString() {
        // Target on the left, memory on the right, e.g. "y = [x + 2]"; memRef prints its own
        // brackets.
        return ident.toString() + " = " + memRef.toString();
    }

    public void accept(InstrVisitor visitor) {
        visitor.visit(this);
    }
}
