/*
 * Visitor returning a value of type V for each operand kind: an identifier or an integer literal.
 */
package rtl;

public interface OperandVisitor<V> {
    public V visit(Ident ident);
    public V visit(LitInt i);
}
