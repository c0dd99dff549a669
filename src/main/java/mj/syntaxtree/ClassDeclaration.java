/*
 * Node for a class without a superclass, class Name { ... }, storing its keyword, name and brace
 * tokens plus two optional lists for the body. The accept overloads pass the node, with any
 * argument, to the visitor's visit method for this type.
 */
package mj.syntaxtree;

public class ClassDeclaration implements Node {
   public NodeToken nodeToken;
   public Identifier identifier;
   public NodeToken nodeToken1;
   /**
    * First body list, which comes before nodeListOptional1 in source order.
    */
   public NodeListOptional nodeListOptional;
   public NodeListOptional nodeListOptional1;
   public NodeToken nodeToken2;

   public ClassDeclaration(NodeToken n0, Identifier n1, NodeToken n2, NodeListOptional n3, NodeListOptional n4, NodeToken n5) {
      nodeToken = n0;
      identifier = n1;
      nodeToken1 = n2;
      nodeListOptional = n3;
      nodeListOptional1 = n4;
      nodeToken2 = n5;
   }

   /**
    * The first list argument fills nodeListOptional and the second fills nodeListOptional1; the
    * keyword and brace tokens are created here.
    */
   public ClassDeclaration(Identifier n0, NodeListOptional n1, NodeListOptional n2) {
      nodeToken = new NodeToken("class");
      identifier = n0;
      nodeToken1 = new NodeToken("{");
      nodeListOptional = n1;
      nodeListOptional1 = n2;
      nodeToken2 = new NodeToken("}");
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
