/*
 * Node that pairs a leading expression with an optional list of following elements, so it holds at
 * least that first expression. The accept overloads forward it to the visitor's visit method for
 * this type.
 */
package mj.syntaxtree;

public class ExpressionList implements Node {
   public Expression expression;
   public NodeListOptional nodeListOptional;

   /**
    * There is no shorter constructor, so both children must be supplied.
    */
   public ExpressionList(Expression n0, NodeListOptional n1) {
      expression = n0;
      nodeListOptional = n1;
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
