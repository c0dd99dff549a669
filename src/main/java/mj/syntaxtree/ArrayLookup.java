/*
 * Node for indexing an array, array [ index ], where both the array and the index are primary
 * expressions rather than full expressions. The accept overloads dispatch to the visitor's visit
 * method for this type.
 */
package mj.syntaxtree;

public class ArrayLookup implements Node {
   public PrimaryExpression primaryExpression;
   public NodeToken nodeToken;
   /**
    * This is the index operand; the field above is the array being indexed.
    */
   public PrimaryExpression primaryExpression1;
   public NodeToken nodeToken1;

   public ArrayLookup(PrimaryExpression n0, NodeToken n1, PrimaryExpression n2, NodeToken n3) {
      primaryExpression = n0;
      nodeToken = n1;
      primaryExpression1 = n2;
      nodeToken1 = n3;
   }

   /**
    * The array comes first and the index second, and the bracket tokens are built here.
    */
   public ArrayLookup(PrimaryExpression n0, PrimaryExpression n1) {
      primaryExpression = n0;
      nodeToken = new NodeToken("[");
      primaryExpression1 = n1;
      nodeToken1 = new NodeToken("]");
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
