/*
 * Value used by instructions, either an identifier or an integer literal according to its
 * visitors.
 */
package rtl;

public interface Operand {
    public abstract <V> V accept(OperandVisitor<V> v);
    public abstract void accept(OperandVisitorNoRetValue v);
}
