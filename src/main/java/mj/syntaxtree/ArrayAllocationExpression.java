/*
 * Node for an int array creation, new int [ size ], storing the three leading tokens, the size
 * expression and the closing bracket in that order. Visitors reach it through the four accept
 * overloads, each of which forwards to the visit method matching its signature.
 */
package mj.syntaxtree;

public class ArrayAllocationExpression implements Node {
   public NodeToken nodeToken;
   public NodeToken nodeToken1;
   public NodeToken nodeToken2;
   public Expression expression;
   public NodeToken nodeToken3;

   public ArrayAllocationExpression(NodeToken n0, NodeToken n1, NodeToken n2, Expression n3, NodeToken n4) {
      nodeToken = n0;
      nodeToken1 = n1;
      nodeToken2 = n2;
      expression = n3;
      nodeToken3 = n4;
   }

   /**
    * Only the size expression varies here; the "new", "int", "[" and "]" tokens are created fresh.
    */
   public ArrayAllocationExpression(Expression n0) {
      nodeToken = new NodeToken("new");
      nodeToken1 = new NodeToken("int");
      nodeToken2 = new NodeToken("[");
      expression = n0;
      nodeToken3 = new NodeToken("]");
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
