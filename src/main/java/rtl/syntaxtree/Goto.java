/*
 * Node for an unconditional jump line made of the goto keyword, the target identifier and a line
 * end; the two-argument constructor creates the keyword token itself, and accept dispatches to
 * each visitor kind.
 */
package rtl.syntaxtree;

public class Goto implements Node {
   public NodeToken nodeToken;
   public Ident ident;
   public Eol eol;

   public Goto(NodeToken n0, Ident n1, Eol n2) {
      nodeToken = n0;
      ident = n1;
      eol = n2;
   }

   public Goto(Ident n0, Eol n1) {
      nodeToken = new NodeToken("goto");
      ident = n0;
      eol = n1;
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
