/*
 * Marks the end of a line; its single NodeList field holds the nodes matched there, and accept
 * dispatches to the visitor's Eol overload.
 */
package rtl.syntaxtree;

public class Eol implements Node {
   public NodeList nodeList;

   public Eol(NodeList n0) {
      nodeList = n0;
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
