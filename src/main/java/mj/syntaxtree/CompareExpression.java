/*
 * Node for a binary comparison between two primary expressions, with the operator kept as a token.
 * The accept overloads forward it to the visitor's visit method for this type.
 */
package mj.syntaxtree;

public class CompareExpression implements Node {
   public PrimaryExpression primaryExpression;
   public NodeToken nodeToken;
   public PrimaryExpression primaryExpression1;

   public CompareExpression(PrimaryExpression n0, NodeToken n1,
         PrimaryExpression n2) {
      primaryExpression = n0;
      nodeToken = n1;
      primaryExpression1 = n2;
   }

   /**
    * Sets the operator to "<", so this form only produces less-than comparisons; the full
    * constructor accepts any token.
    */
   public CompareExpression(PrimaryExpression n0, PrimaryExpression n1) {
      primaryExpression = n0;
      nodeToken = new NodeToken("<");
      primaryExpression1 = n1;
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
