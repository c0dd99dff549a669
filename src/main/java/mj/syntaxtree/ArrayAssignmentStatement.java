/*
 * Node for a store into an array element, name [ index ] = value ;, with its fields laid out in
 * source order. The accept overloads forward this node, plus any argument, to the visitor's visit
 * method for this type, so the visitor decides the traversal order.
 */
package mj.syntaxtree;

public class ArrayAssignmentStatement implements Node {
   public Identifier identifier;
   public NodeToken nodeToken;
   public Expression expression;
   public NodeToken nodeToken1;
   public NodeToken nodeToken2;
   /**
    * This is the value on the right-hand side; the expression field above holds the index.
    */
   public Expression expression1;
   public NodeToken nodeToken3;

   public ArrayAssignmentStatement(Identifier n0, NodeToken n1, Expression n2, NodeToken n3, NodeToken n4, Expression n5, NodeToken n6) {
      identifier = n0;
      nodeToken = n1;
      expression = n2;
      nodeToken1 = n3;
      nodeToken2 = n4;
      expression1 = n5;
      nodeToken3 = n6;
   }

   /**
    * The first Expression argument becomes the index and the second becomes the assigned value.
    * Both have the same type, so swapping them changes the meaning without a compile error.
    */
   public ArrayAssignmentStatement(Identifier n0, Expression n1, Expression n2) {
      identifier = n0;
      nodeToken = new NodeToken("[");
      expression = n1;
      nodeToken1 = new NodeToken("]");
      nodeToken2 = new NodeToken("=");
      expression1 = n2;
      nodeToken3 = new NodeToken(";");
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
