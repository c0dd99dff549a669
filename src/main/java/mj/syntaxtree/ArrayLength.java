/*
 * Node for reading an array's length, primary . length, holding the array operand and its two
 * fixed tokens. Each accept overload passes the node on to the visitor's matching visit method.
 */
package mj.syntaxtree;

public class ArrayLength implements Node {
   public PrimaryExpression primaryExpression;
   public NodeToken nodeToken;
   public NodeToken nodeToken1;

   public ArrayLength(PrimaryExpression n0, NodeToken n1, NodeToken n2) {
      primaryExpression = n0;
      nodeToken = n1;
      nodeToken1 = n2;
   }

   /**
    * Takes only the operand and creates the "." and "length" tokens itself.
    */
   public ArrayLength(PrimaryExpression n0) {
      primaryExpression = n0;
      nodeToken = new NodeToken(".");
      nodeToken1 = new NodeToken("length");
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
