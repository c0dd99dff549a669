/*
 * Visitor returning a value of type V for each of the three block-ending instruction kinds.
 */
package rtl;

public interface EndInstrVisitor<V> {
    public V visit(Goto g);
    public V visit(Branch b);
    public V visit(Return r);
}
