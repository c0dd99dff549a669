/*
 * Wraps one NodeToken for an identifier; nodes such as Assign, Branch and Goto hold an Ident
 * rather than a bare token, so visitors get a distinct visit overload for names.
 */
package rtl.syntaxtree;

public class Ident implements Node {
   public NodeToken nodeToken;

   public Ident(NodeToken n0) {
      nodeToken = n0;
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
