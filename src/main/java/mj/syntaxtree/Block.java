/*
 * Node for a braced statement list, { ... }, whose middle child is an optional list that may hold
 * no entries when the block is empty. The accept overloads forward to the visitor's visit method
 * for this type.
 */
package mj.syntaxtree;

public class Block implements Node {
   public NodeToken nodeToken;
   public NodeListOptional nodeListOptional;
   public NodeToken nodeToken1;

   public Block(NodeToken n0, NodeListOptional n1, NodeToken n2) {
      nodeToken = n0;
      nodeListOptional = n1;
      nodeToken1 = n2;
   }

   /**
    * Wraps the given list in freshly made "{" and "}" tokens.
    */
   public Block(NodeListOptional n0) {
      nodeToken = new NodeToken("{");
      nodeListOptional = n0;
      nodeToken1 = new NodeToken("}");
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
