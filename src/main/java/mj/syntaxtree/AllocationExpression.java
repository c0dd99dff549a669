/*
 * Syntax-tree node for an object creation of the form new Identifier(), holding its four parts in
 * source order. Each accept overload hands this node to the matching visit overload of the given
 * visitor.
 */
package mj.syntaxtree;

public class AllocationExpression implements Node {
   public NodeToken nodeToken;
   public Identifier identifier;
   public NodeToken nodeToken1;
   public NodeToken nodeToken2;

   public AllocationExpression(NodeToken n0, Identifier n1, NodeToken n2, NodeToken n3) {
      nodeToken = n0;
      identifier = n1;
      nodeToken1 = n2;
      nodeToken2 = n3;
   }

   /**
    * Builds the node from the class name alone and supplies fresh "new", "(" and ")" tokens.
    */
   public AllocationExpression(Identifier n0) {
      nodeToken = new NodeToken("new");
      identifier = n0;
      nodeToken1 = new NodeToken("(");
      nodeToken2 = new NodeToken(")");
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
