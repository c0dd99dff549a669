/*
 * Node for a call line: an optional leading part, the call keyword, an identifier, parentheses
 * around an optional node list, and a line end. Fields hold these children in source order, with
 * nodeToken, nodeToken1 and nodeToken2 holding the keyword and the two parentheses.
 */
package rtl.syntaxtree;

public class Call implements Node {
   public NodeOptional nodeOptional;
   public NodeToken nodeToken;
   public Ident ident;
   public NodeToken nodeToken1;
   public NodeListOptional nodeListOptional;
   public NodeToken nodeToken2;
   public Eol eol;

   public Call(NodeOptional n0, NodeToken n1, Ident n2, NodeToken n3, NodeListOptional n4, NodeToken n5, Eol n6) {
      nodeOptional = n0;
      nodeToken = n1;
      ident = n2;
      nodeToken1 = n3;
      nodeListOptional = n4;
      nodeToken2 = n5;
      eol = n6;
   }

   /**
    * Builds the keyword token and both parenthesis tokens itself, taking only the four variable
    * children.
    */
   public Call(NodeOptional n0, Ident n1, NodeListOptional n2, Eol n3) {
      nodeOptional = n0;
      nodeToken = new NodeToken("call");
      ident = n1;
      nodeToken1 = new NodeToken("(");
      nodeListOptional = n2;
      nodeToken2 = new NodeToken(")");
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
