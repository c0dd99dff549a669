/*
 * Node for a "," token followed by an expression; the accept overloads dispatch it to the
 * visitor's visit method for this type.
 */
package mj.syntaxtree;

public class ExpressionRest implements Node {
   public NodeToken nodeToken;
   public Expression expression;

   public ExpressionRest(NodeToken n0, Expression n1) {
      nodeToken = n0;
      expression = n1;
   }

   /**
    * Takes only the expression and creates the "," token.
    */
   public ExpressionRest(Expression n0) {
      nodeToken = new NodeToken(",");
      expression = n0;
   }

   public void accept(mj.visitor.Visitor v) {
      v.visit(this);
   }
   public <R,A> R accept(mj.visitor.GJVisitor<R,A> v, A argu) {
      return v.visit(this,argu);
   }
   public <R> R accept(mj.visitor.GJNoArguVisitor<R> v) {
      return v.visit(this);
   }
   public <A> void accept(mj.visitor.GJVoidVisitor<A> v, A argu) {
      v.visit(this,argu);
   }
}
