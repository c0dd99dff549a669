/*
 * Visitor over the three block-ending instruction kinds that returns nothing and is used for side
 * effects.
 */
package rtl;

public interface EndInstrVisitorNoRetValue {
    public void visit(Goto g);
    public void visit(Branch b);
    public void visit(Return r);
}
