/*
 * Node for a parenthesised invocation line made of an optional leading part, an identifier, an
 * opening parenthesis, an optional list of nodes, a closing parenthesis and a line end. Unlike
 * Call, it carries no keyword token before the identifier.
 */
package rtl.syntaxtree;

public class BuiltIn implements Node {
   public NodeOptional nodeOptional;
   public Ident ident;
   public NodeToken nodeToken;
   public NodeListOptional nodeListOptional;
   public NodeToken nodeToken1;
   public Eol eol;

   public BuiltIn(NodeOptional n0, Ident n1, NodeToken n2, NodeListOptional n3, NodeToken n4, Eol n5) {
      nodeOptional = n0;
      ident = n1;
      nodeToken = n2;
      nodeListOptional = n3;
      nodeToken1 = n4;
      eol = n5;
   }

   /**
    * Supplies the "(" and ")" tokens, so callers pass only the optional prefix, the name, the
    * inner list and the line end.
    */
   public BuiltIn(NodeOptional n0, Ident n1, NodeListOptional n2, Eol n3) {
      nodeOptional = n0;
      ident = n1;
      nodeToken = new NodeToken("(");
      nodeListOptional = n2;
      nodeToken1 = new NodeToken(")");
      eol = n3;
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
