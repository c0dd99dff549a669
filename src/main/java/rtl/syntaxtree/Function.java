/*
 * Node for a function header followed by its body: the func keyword, an identifier, parentheses
 * around an optional node list, a line end, and a second optional node list after the header. Keep
 * nodeListOptional (inside the parentheses) and nodeListOptional1 (after the line end) distinct,
 * since both share a type and swapping them would still compile.
 */
package rtl.syntaxtree;

public class Function implements Node {
   public NodeToken nodeToken;
   public Ident ident;
   public NodeToken nodeToken1;
   public NodeListOptional nodeListOptional;
   public NodeToken nodeToken2;
   public Eol eol;
   public NodeListOptional nodeListOptional1;

   public Function(NodeToken n0, Ident n1, NodeToken n2, NodeListOptional n3, NodeToken n4, Eol n5, NodeListOptional n6) {
      nodeToken = n0;
      ident = n1;
      nodeToken1 = n2;
      nodeListOptional = n3;
      nodeToken2 = n4;
      eol = n5;
      nodeListOptional1 = n6;
   }

   public Function(Ident n0, NodeListOptional n1, Eol n2, NodeListOptional n3) {
      nodeToken = new NodeToken("func");
      ident = n0;
      nodeToken1 = new NodeToken("(");
      nodeListOptional = n1;
      nodeToken2 = new NodeToken(")");
      eol = n2;
      nodeListOptional1 = n3;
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
