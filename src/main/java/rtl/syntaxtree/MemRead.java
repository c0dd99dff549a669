/*
 * Node for a load line: a destination identifier, an equals token, a bracketed MemRef and a line
 * end. It mirrors Assign, but the right side is a MemRef instead of an Operand, so visitors can
 * tell loads from plain assignments by overload.
 */
package rtl.syntaxtree;

public class MemRead implements Node {
   public Ident ident;
   public NodeToken nodeToken;
   public MemRef memRef;
   public Eol eol;

   public MemRead(Ident n0, NodeToken n1, MemRef n2, Eol n3) {
      ident = n0;
      nodeToken = n1;
      memRef = n2;
      eol = n3;
   }

   public MemRead(Ident n0, MemRef n1, Eol n2) {
      ident = n0;
      nodeToken = new NodeToken("=");
      memRef = n1;
      eol = n2;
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
