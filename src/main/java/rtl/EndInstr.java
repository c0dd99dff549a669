/*
 * Block-ending instruction that can be visited either to produce a value or just for effect.
 */
package rtl;

public interface EndInstr {
    public abstract <V> V accept(EndInstrVisitor<V> visitor);
    public abstract void accept(EndInstrVisitorNoRetValue visitor);
}
