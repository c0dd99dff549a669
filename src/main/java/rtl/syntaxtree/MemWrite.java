/*
 * Node for a store line, the mirror of MemRead: a MemRef on the left, an equals token, an Operand
 * on the right and a line end. The three-argument constructor supplies the "=" token.
 */
package rtl.syntaxtree;

public class MemWrite implements Node {
   public MemRef memRef;
   public NodeToken nodeToken;
   public Operand operand;
   public Eol eol;

   public MemWrite(MemRef n0, NodeToken n1, Operand n2, Eol n3) {
      memRef = n0;
      nodeToken = n1;
      operand = n2;
      eol = n3;
   }

   public MemWrite(MemRef n0, Operand n1, Eol n2) {
      memRef = n0;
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
