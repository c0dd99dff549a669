/*
 * Represents a labelled block made of an identifier, a colon token, a line end, an optional list
 * of further nodes and a closing EndInstr, kept in that order. Each accept overload dispatches to
 * the visitor's visit method for BasicBlock.
 */
package rtl.syntaxtree;

public class BasicBlock implements Node {
   public Ident ident;
   public NodeToken nodeToken;
   public Eol eol;
   public NodeListOptional nodeListOptional;
   public EndInstr endInstr;

   public BasicBlock(Ident n0, NodeToken n1, Eol n2, NodeListOptional n3, EndInstr n4) {
      ident = n0;
      nodeToken = n1;
      eol = n2;
      nodeListOptional = n3;
      endInstr = n4;
   }

   public BasicBlock(Ident n0, Eol n1, NodeListOptional n2, EndInstr n3) {
      ident = n0;
      // Fills in the fixed ":" token, so only the label, line end, body and end instruction are
      // passed.
      nodeToken = new NodeToken(":");
      eol = n1;
      nodeListOptional = n2;
      endInstr = n3;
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
