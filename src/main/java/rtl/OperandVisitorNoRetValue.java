/*
 * Visitor over identifiers and integer literals that returns nothing and is used for side effects.
 */
package rtl;

public interface OperandVisitorNoRetValue {
    public void visit(Ident i);
    public void visit(LitInt li);
}
