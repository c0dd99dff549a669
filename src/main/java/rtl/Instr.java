/*
 * Ordinary, non-terminating instruction inside a block, dispatched to an InstrVisitor.
 */
package rtl;

public interface Instr {
    public void    accept(InstrVisitor visitor);
}
