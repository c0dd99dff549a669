/*
 * Walks the syntax tree from rtl.syntaxtree depth-first with no argument and returns a value of
 * type R. Each grammar-node visit calls accept(this) on the node's fields in declaration order.
 * Control goes back through each child's accept into the matching visit overload, including any
 * override in a subclass. The list, sequence and optional visits iterate over their elements or
 * test whether they are present, and the token visit ends each path. Child results are dropped
 * everywhere except in the optional visit, so a subclass that wants a value from a subtree must
 * override every visit that should pass it upward.
 */
package rtl.visitor;

import java.util.Enumeration;

import rtl.syntaxtree.Assign;
import rtl.syntaxtree.BasicBlock;
import rtl.syntaxtree.Branch;
import rtl.syntaxtree.BuiltIn;
import rtl.syntaxtree.Call;
import rtl.syntaxtree.EndInstr;
import rtl.syntaxtree.Eol;
import rtl.syntaxtree.Function;
import rtl.syntaxtree.Goto;
import rtl.syntaxtree.Ident;
import rtl.syntaxtree.Instr;
import rtl.syntaxtree.LitInt;
import rtl.syntaxtree.LitStr;
import rtl.syntaxtree.MemRead;
import rtl.syntaxtree.MemRef;
import rtl.syntaxtree.MemWrite;
import rtl.syntaxtree.Node;
import rtl.syntaxtree.NodeList;
import rtl.syntaxtree.NodeListOptional;
import rtl.syntaxtree.NodeOptional;
import rtl.syntaxtree.NodeSequence;
import rtl.syntaxtree.NodeToken;
import rtl.syntaxtree.Operand;
import rtl.syntaxtree.Program;
import rtl.syntaxtree.Return;

/**
 * Provides default methods which visit each node in the tree in depth-first
 * order.  Your visitors may extend this class.
 */
public class GJNoArguDepthFirst<R> implements GJNoArguVisitor<R> {
   //
   // Auto class visitors--probably don't need to be overridden.
   //
   public R visit(NodeList n) {
      // Visits each element in the order the enumeration yields it. The results are thrown away
      // and null is returned, however many nodes the list holds.
      R _ret=null;
      int _count=0;
      for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
         e.nextElement().accept(this);
         _count++;
      }
      return _ret;
   }

   public R visit(NodeListOptional n) {
      // When nothing is present the elements are never enumerated and null is returned at once.
      if ( n.present() ) {
         R _ret=null;
         int _count=0;
         for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
            e.nextElement().accept(this);
            _count++;
         }
         return _ret;
      }
      else
         return null;
   }

   public R visit(NodeOptional n) {
      // This is the only visit here that passes a child's result up: an absent node gives null,
      // and a present one gives whatever its own visit returns.
      if ( n.present() )
         return n.node.accept(this);
      else
         return null;
   }

   /**
    * A sequence is treated like a list: elements are visited in order, their results are dropped
    * and null is returned.
    */
   public R visit(NodeSequence n) {
      R _ret=null;
      int _count=0;
      for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
         e.nextElement().accept(this);
         _count++;
      }
      return _ret;
   }

   /**
    * Tokens have no children, so recursion stops here; override this visit to act on every token
    * the traversal reaches.
    */
   public R visit(NodeToken n) { return null; }

   //
   // User-generated visitor methods below
   //

   public R visit(Program n) {
      R _ret=null;
      // The optional part is visited before the list and the final token, which matches the field
      // order.
      n.nodeOptional.accept(this);
      n.nodeListOptional.accept(this);
      n.nodeToken.accept(this);
      return _ret;
   }

   public R visit(Function n) {
      R _ret=null;
      // Children are visited in field order: leading token, identifier, token, first optional
      // list, token, line end, then the second optional list. Anything in the second list is
      // therefore reached after all the header parts.
      n.nodeToken.accept(this);
      n.ident.accept(this);
      n.nodeToken1.accept(this);
      n.nodeListOptional.accept(this);
      n.nodeToken2.accept(this);
      n.eol.accept(this);
      n.nodeListOptional1.accept(this);
      return _ret;
   }

   public R visit(BasicBlock n) {
      R _ret=null;
      // The label identifier, token and line end come first, then the optional instruction list,
      // and the end instruction last. A subclass therefore sees a block's instructions before its
      // terminator.
      n.ident.accept(this);
      n.nodeToken.accept(this);
      n.eol.accept(this);
      n.nodeListOptional.accept(this);
      n.endInstr.accept(this);
      return _ret;
   }

   public R visit(Instr n) {
      R _ret=null;
      // The choice node forwards to whichever alternative it holds, but that alternative's result
      // is not returned.
      n.nodeChoice.accept(this);
      return _ret;
   }

   public R visit(EndInstr n) {
      R _ret=null;
      n.nodeChoice.accept(this);
      return _ret;
   }

   public R visit(MemRead n) {
      R _ret=null;
      n.ident.accept(this);
      n.nodeToken.accept(this);
      n.memRef.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(MemWrite n) {
      R _ret=null;
      // Here the memory reference comes before the operand, while MemRead visits its identifier
      // before its memory reference.
      n.memRef.accept(this);
      n.nodeToken.accept(this);
      n.operand.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(MemRef n) {
      R _ret=null;
      n.nodeToken.accept(this);
      n.ident.accept(this);
      // The optional part between the identifier and the closing token is visited only when
      // present, through the NodeOptional visit.
      n.nodeOptional.accept(this);
      n.nodeToken1.accept(this);
      return _ret;
   }

   public R visit(Assign n) {
      R _ret=null;
      n.ident.accept(this);
      n.nodeToken.accept(this);
      n.operand.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(Branch n) {
      R _ret=null;
      n.nodeToken.accept(this);
      // The operand is visited before both identifiers, ident and then ident1.
      n.operand.accept(this);
      n.nodeToken1.accept(this);
      n.ident.accept(this);
      n.nodeToken2.accept(this);
      n.ident1.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(Goto n) {
      R _ret=null;
      n.nodeToken.accept(this);
      n.ident.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(Call n) {
      R _ret=null;
      // The optional part is visited first, before the called identifier and the list that follows
      // it.
      n.nodeOptional.accept(this);
      n.nodeToken.accept(this);
      n.ident.accept(this);
      n.nodeToken1.accept(this);
      n.nodeListOptional.accept(this);
      n.nodeToken2.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(BuiltIn n) {
      R _ret=null;
      n.nodeOptional.accept(this);
      n.ident.accept(this);
      n.nodeToken.accept(this);
      n.nodeListOptional.accept(this);
      n.nodeToken1.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(Return n) {
      R _ret=null;
      n.nodeToken.accept(this);
      // If the optional part is absent, nothing is visited between the leading token and the line
      // end.
      n.nodeOptional.accept(this);
      n.eol.accept(this);
      return _ret;
   }

   public R visit(Operand n) {
      R _ret=null;
      n.nodeChoice.accept(this);
      return _ret;
   }

   public R visit(Ident n) {
      R _ret=null;
      n.nodeToken.accept(this);
      return _ret;
   }

   public R visit(LitInt n) {
      R _ret=null;
      n.nodeChoice.accept(this);
      return _ret;
   }

   public R visit(LitStr n) {
      R _ret=null;
      n.nodeToken.accept(this);
      return _ret;
   }

   public R visit(Eol n) {
      R _ret=null;
      // A line end wraps a NodeList, so its tokens are reached through the list visit.
      n.nodeList.accept(this);
      return _ret;
   }

}
