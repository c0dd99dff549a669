/*
 * Holds a string literal as one NodeToken; the no-argument constructor builds that token from a
 * lone double-quote character instead of taking it from a caller.
 */
package rtl.syntaxtree;

public class LitStr implements Node {
   public NodeToken nodeToken;

   public LitStr(NodeToken n0) {
      nodeToken = n0;
   }

   public LitStr() {
      nodeToken = new NodeToken("\"");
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
