/*
 * Node for a parenthesised expression, ( expression ), keeping both parentheses as tokens around
 * the inner expression. The four accept overloads forward this node to the visitor's visit method
 * for this type.
 */
package mj.syntaxtree;

public class BracketExpression implements Node {
   public NodeToken nodeToken;
   public Expression expression;
   public NodeToken nodeToken1;

   public BracketExpression(NodeToken n0, Expression n1, NodeToken n2) {
      nodeToken = n0;
      expression = n1;
      nodeToken1 = n2;
   }

   /**
    * Supplies new "(" and ")" tokens around the given expression.
    */
   public BracketExpression(Expression n0) {
      nodeToken = new NodeToken("(");
      expression = n0;
      nodeToken1 = new NodeToken(")");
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
