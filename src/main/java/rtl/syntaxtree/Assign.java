/*
 * Holds the parts of an assignment line (target identifier, equals token, operand and line end) in
 * source order, and passes itself to each of the four visitor kinds through accept.
 */
package rtl.syntaxtree;

public class Assign implements Node {
   public Ident ident;
   public NodeToken nodeToken;
   public Operand operand;
   public Eol eol;

   public Assign(Ident n0, NodeToken n1, Operand n2, Eol n3) {
      ident = n0;
      nodeToken = n1;
      operand = n2;
      eol = n3;
   }

   public Assign(Ident n0, Operand n1, Eol n2) {
      ident = n0;
      // The shorter constructor supplies the fixed "=" token, so callers pass only the variable
      // parts.
      nodeToken = new NodeToken("=");
      operand = n1;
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
