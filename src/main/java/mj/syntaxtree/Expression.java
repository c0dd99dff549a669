/*
 * Node for an expression that wraps a single choice node holding whichever alternative was taken,
 * with accept forwarding to the visitor's visit method for this type.
 */
package mj.syntaxtree;

public class Expression implements Node {
   public NodeChoice nodeChoice;

   public Expression(NodeChoice n0) {
      nodeChoice = n0;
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
