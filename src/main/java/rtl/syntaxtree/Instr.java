/*
 * Holds one instruction alternative in a NodeChoice; Instr.accept visits the Instr itself, while
 * accepting on nodeChoice forwards to the chosen node.
 */
package rtl.syntaxtree;

public class Instr implements Node {
   public NodeChoice nodeChoice;

   public Instr(NodeChoice n0) {
      nodeChoice = n0;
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
