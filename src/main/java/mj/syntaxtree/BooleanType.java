/*
 * Node for the boolean type keyword, held as a single token; the accept overloads dispatch it to
 * the visitor's matching visit method.
 */
package mj.syntaxtree;

public class BooleanType implements Node {
   public NodeToken nodeToken;

   public BooleanType(NodeToken n0) {
      nodeToken = n0;
   }

   /**
    * Builds the token from the text "boolean".
    */
   public BooleanType() {
      nodeToken = new NodeToken("boolean");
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
