/*
 * Represents a bracketed memory reference: an opening bracket, a base identifier, an optional
 * further part and a closing bracket. It has no line end because MemRead and MemWrite embed it
 * inside their own lines.
 */
package rtl.syntaxtree;

public class MemRef implements Node {
   public NodeToken nodeToken;
   public Ident ident;
   public NodeOptional nodeOptional;
   public NodeToken nodeToken1;

   public MemRef(NodeToken n0, Ident n1, NodeOptional n2, NodeToken n3) {
      nodeToken = n0;
      ident = n1;
      nodeOptional = n2;
      nodeToken1 = n3;
   }

   public MemRef(Ident n0, NodeOptional n1) {
      // Creates both bracket tokens, so only the identifier and the optional part are passed.
      nodeToken = new NodeToken("[");
      ident = n0;
      nodeOptional = n1;
      nodeToken1 = new NodeToken("]");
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
