package rtl;

/**
 * Register, function name or block label; two Idents of the same name are equal, wherever they
 * were read.
 */
public class Ident implements Operand {
    private final String name;
    /**
     * Position in the RTL text, or null for an Ident that was not read from one.
     */
    public final DebugInfo debugInfo;

    public Ident(String name) {
        // No position, so an ErrorException about this Ident prints no place.
        this(name, null);
    }

    public Ident(String name, DebugInfo debugInfo) {
        this.name = name;
        this.debugInfo = debugInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Compares names only, ignoring debugInfo, so an Ident read from the text equals one built
        // with the same name.
        return (o instanceof Ident) && name.equals(((Ident) o).name);
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to agree with equals, so Idents can serve as map and set keys.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    public <V> V accept(OperandVisitor<V> v) {
        return v.visit(this);
    }
    public void accept(OperandVisitorNoRetValue v) {
        v.visit(this);
    }
}
