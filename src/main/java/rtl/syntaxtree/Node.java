package rtl.syntaxtree;

/**
 *   All AST nodes must implement this interface.
 */
public interface Node extends java.io.Serializable {
   /**
    * Each node offers four visitor entry points, so any visitor kind can walk any node without
    * casts.
    */
   public void accept(rtl.visitor.Visitor v);
   public <R,A> R accept(rtl.visitor.GJVisitor<R,A> v, A argu);
   public <R> R accept(rtl.visitor.GJNoArguVisitor<R> v);
   public <A> void accept(rtl.visitor.GJVoidVisitor<A> v, A argu);
}
