/*
 * Models a conditional jump line: the tokens if, goto and else around an operand and two
 * identifiers, then a line end. The seven fields mirror the children in order; nodeToken,
 * nodeToken1 and nodeToken2 hold the three keywords, and ident and ident1 hold the two targets in
 * the order they appear.
 */
package rtl.syntaxtree;

public class Branch implements Node {
   public NodeToken nodeToken;
   public Operand operand;
   public NodeToken nodeToken1;
   public Ident ident;
   public NodeToken nodeToken2;
   public Ident ident1;
   public Eol eol;

   public Branch(NodeToken n0, Operand n1, NodeToken n2, Ident n3, NodeToken n4, Ident n5, Eol n6) {
      nodeToken = n0;
      operand = n1;
      nodeToken1 = n2;
      ident = n3;
      nodeToken2 = n4;
      ident1 = n5;
      eol = n6;
   }

   public Branch(Operand n0, Ident n1, Ident n2, Eol n3) {
      nodeToken = new NodeToken("if");
      operand = n0;
      nodeToken1 = new NodeToken("goto");
      ident = n1;
      nodeToken2 = new NodeToken("else");
      ident1 = n2;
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
