/*
 * Node for a class with a superclass, class Name extends Super { ... }, holding its tokens, its
 * two identifiers and two optional body lists in source order. This type is separate from
 * ClassDeclaration, so a visitor receives the two through different visit overloads selected by
 * each accept method.
 */
package mj.syntaxtree;

public class ClassExtendsDeclaration implements Node {
   public NodeToken nodeToken;
   public Identifier identifier;
   public NodeToken nodeToken1;
   /**
    * Superclass name; the identifier field above holds the declared class.
    */
   public Identifier identifier1;
   public NodeToken nodeToken2;
   public NodeListOptional nodeListOptional;
   public NodeListOptional nodeListOptional1;
   public NodeToken nodeToken3;

   public ClassExtendsDeclaration(NodeToken n0, Identifier n1, NodeToken n2,
         Identifier n3, NodeToken n4, NodeListOptional n5, NodeListOptional n6,
         NodeToken n7) {
      nodeToken = n0;
      identifier = n1;
      nodeToken1 = n2;
      identifier1 = n3;
      nodeToken2 = n4;
      nodeListOptional = n5;
      nodeListOptional1 = n6;
      nodeToken3 = n7;
   }

   /**
    * Takes the class name first and the superclass second, then the two body lists in order. The
    * "class", "extends" and brace tokens are built here.
    */
   public ClassExtendsDeclaration(Identifier n0, Identifier n1,
         NodeListOptional n2, NodeListOptional n3) {
      nodeToken = new NodeToken("class");
      identifier = n0;
      nodeToken1 = new NodeToken("extends");
      identifier1 = n1;
      nodeToken2 = new NodeToken("{");
      nodeListOptional = n2;
      nodeListOptional1 = n3;
      nodeToken3 = new NodeToken("}");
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
