/*
 * Holds an integer literal as a NodeChoice over its possible forms; the choice's which index (-1
 * when not given) or the wrapped node's type tells a visitor which form matched.
 */
package rtl.syntaxtree;

public class LitInt implements Node {
   public NodeChoice nodeChoice;

   public LitInt(NodeChoice n0) {
      nodeChoice = n0;
   }

   public void accept(rtl.visitor.Visitor v) {
      v.visit(this);
   }

   public <R,A> R accept(rtl.visitor.GJVisitor<R,A> v, A argu) {
      return v.visit(this,argu);
   }

   public <R> R accept(rtl.visitor.GJNoArguVisitor<R> v) {
      return v.visit(this);
   }

   public <A> void accept(rtl.visitor.GJVoidVisitor<A> v, A argu) {
      v.visit(this,argu);
   }

}
