/*
 * Node for the int [ ] type, made of three tokens and no child nodes. The accept overloads forward
 * it to the visitor's matching visit method.
 */
package mj.syntaxtree;

public class ArrayType implements Node {
   public NodeToken nodeToken;
   public NodeToken nodeToken1;
   public NodeToken nodeToken2;

   public ArrayType(NodeToken n0, NodeToken n1, NodeToken n2) {
      nodeToken = n0;
      nodeToken1 = n1;
      nodeToken2 = n2;
   }

   /**
    * With no arguments, fills the three tokens with the fixed text "int", "[" and "]".
    */
   public ArrayType() {
      nodeToken = new NodeToken("int");
      nodeToken1 = new NodeToken("[");
      nodeToken2 = new NodeToken("]");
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
