package rtl;

/**
 * Memory cell at the address held in ident plus offset, printed as "[x]", "[x + 1]" or "[x - 8]".
 */
public class MemRef {
    public final Ident ident;
    public final int offset;

    public MemRef(Ident ident, int offset) {
        this.ident = ident;
        this.offset = offset;
    }

    @Override
    public String toString() {
        if (offset == 0)
            return "[" + ident + "]";
        // A negative offset prints as a subtraction: -8 gives "[x - 8]", never "[x + -8]".
        return "[" + ident + (offset > 0 ? " + " + offset : " - " + (-offset)) + "]";
    }
}
