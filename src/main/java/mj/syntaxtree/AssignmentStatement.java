/*
 * Node for a plain variable assignment, name = value ;, storing the target identifier, the "="
 * token, the value expression and the ";" token in source order. Each accept overload hands the
 * node to the visitor's visit method for this type.
 */
package mj.syntaxtree;

public class AssignmentStatement implements Node {
   public Identifier identifier;
   public NodeToken nodeToken;
   public Expression expression;
   public NodeToken nodeToken1;

   public AssignmentStatement(Identifier n0, NodeToken n1, Expression n2, NodeToken n3) {
      identifier = n0;
      nodeToken = n1;
      expression = n2;
      nodeToken1 = n3;
   }

   /**
    * Takes only the target and the value, and builds the two punctuation tokens.
    */
   public AssignmentStatement(Identifier n0, Expression n1) {
      identifier = n0;
      nodeToken = new NodeToken("=");
      expression = n1;
      nodeToken1 = new NodeToken(";");
   }

   public void accept(mj.visitor.Visitor v) {
      v.visit(this);
   }
   public <R,A> R accept(mj.visitor.GJVisitor<R,A> v, A argu) {
      return v.visit(this,argu);
   }
   public <R> R accept(mj.visitor.GJNoArguVisitor<R> v) {
      return v.visit(this);
   }
   public <A> void accept(mj.visitor.GJVoidVisitor<A> v, A argu) {
      v.visit(this,argu);
   }
}
