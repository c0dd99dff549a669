/*
 * Walks the syntax tree depth-first for side effects and passes the same argument to every visit.
 * Each grammar-node visit calls accept(this, argu) on the node's fields in declaration order. The
 * container visits iterate over their elements or test whether they are present before recursing.
 * Nothing is returned, so results must be recorded in the visitor or in the argument object. A
 * subclass that needs a different argument for a subtree overrides that node's visit and calls
 * accept with the new value.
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
public class GJVoidDepthFirst<A> implements GJVoidVisitor<A> {
   //
   // Auto class visitors--probably don't need to be overridden.
   //
   public void visit(NodeList n, A argu) {
      // Each element receives the same argu, in enumeration order.
      int _count=0;
      for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
         e.nextElement().accept(this,argu);
         _count++;
      }
   }

   public void visit(NodeListOptional n, A argu) {
      // An absent list does nothing, and the argument goes unused.
      if ( n.present() ) {
         int _count=0;
         for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
            e.nextElement().accept(this,argu);
            _count++;
         }
      }
   }

   public void visit(NodeOptional n, A argu) {
      // An absent node is skipped, so none of its visits run.
      if ( n.present() )
         n.node.accept(this,argu);
   }

   public void visit(NodeSequence n, A argu) {
      // A sequence is walked like a list, with every element getting the same argument.
      int _count=0;
      for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
         e.nextElement().accept(this,argu);
         _count++;
      }
   }

   /**
    * Tokens are leaves, so every path ends here; override this visit to act on each token with its
    * argument.
    */
   public void visit(NodeToken n, A argu) { }

   //
   // User-generated visitor methods below
   //

   public void visit(Program n, A argu) {
      // Visits the optional part, then the list, then the final token.
      n.nodeOptional.accept(this,argu);
      n.nodeListOptional.accept(this,argu);
      n.nodeToken.accept(this,argu);
   }

   public void visit(Function n, A argu) {
      // The header parts, identifier included, are visited before the second optional list, so a
      // subclass sees the identifier before that list's contents.
      n.nodeToken.accept(this,argu);
      n.ident.accept(this,argu);
      n.nodeToken1.accept(this,argu);
      n.nodeListOptional.accept(this,argu);
      n.nodeToken2.accept(this,argu);
      n.eol.accept(this,argu);
      n.nodeListOptional1.accept(this,argu);
   }

   public void visit(BasicBlock n, A argu) {
      // The label, token and line end come before the instruction list, and the end instruction is
      // visited last.
      n.ident.accept(this,argu);
      n.nodeToken.accept(this,argu);
      n.eol.accept(this,argu);
      n.nodeListOptional.accept(this,argu);
      n.endInstr.accept(this,argu);
   }

   public void visit(Instr n, A argu) {
      // Forwards to the chosen alternative with the same argument.
      n.nodeChoice.accept(this,argu);
   }

   public void visit(EndInstr n, A argu) {
      n.nodeChoice.accept(this,argu);
   }

   public void visit(MemRead n, A argu) {
      n.ident.accept(this,argu);
      n.nodeToken.accept(this,argu);
      n.memRef.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(MemWrite n, A argu) {
      // The memory reference comes before the operand here, the reverse of MemRead, which visits
      // its identifier first.
      n.memRef.accept(this,argu);
      n.nodeToken.accept(this,argu);
      n.operand.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(MemRef n, A argu) {
      n.nodeToken.accept(this,argu);
      n.ident.accept(this,argu);
      // The optional part between the identifier and the closing token is visited only when
      // present.
      n.nodeOptional.accept(this,argu);
      n.nodeToken1.accept(this,argu);
   }

   public void visit(Assign n, A argu) {
      n.ident.accept(this,argu);
      n.nodeToken.accept(this,argu);
      n.operand.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(Branch n, A argu) {
      n.nodeToken.accept(this,argu);
      // The operand is visited before ident, and ident before ident1.
      n.operand.accept(this,argu);
      n.nodeToken1.accept(this,argu);
      n.ident.accept(this,argu);
      n.nodeToken2.accept(this,argu);
      n.ident1.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(Goto n, A argu) {
      n.nodeToken.accept(this,argu);
      n.ident.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(Call n, A argu) {
      // The optional part comes before the token, identifier and list.
      n.nodeOptional.accept(this,argu);
      n.nodeToken.accept(this,argu);
      n.ident.accept(this,argu);
      n.nodeToken1.accept(this,argu);
      n.nodeListOptional.accept(this,argu);
      n.nodeToken2.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(BuiltIn n, A argu) {
      n.nodeOptional.accept(this,argu);
      n.ident.accept(this,argu);
      n.nodeToken.accept(this,argu);
      // The optional list is visited after the identifier and token, and its elements get the same
      // argument.
      n.nodeListOptional.accept(this,argu);
      n.nodeToken1.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(Return n, A argu) {
      n.nodeToken.accept(this,argu);
      // When the optional part is absent, only the token and the line end are visited.
      n.nodeOptional.accept(this,argu);
      n.eol.accept(this,argu);
   }

   public void visit(Operand n, A argu) {
      n.nodeChoice.accept(this,argu);
   }

   public void visit(Ident n, A argu) {
      n.nodeToken.accept(this,argu);
   }

   public void visit(LitInt n, A argu) {
      n.nodeChoice.accept(this,argu);
   }

   public void visit(LitStr n, A argu) {
      n.nodeToken.accept(this,argu);
   }

   public void visit(Eol n, A argu) {
      // A line end's tokens are reached through the NodeList visit.
      n.nodeList.accept(this,argu);
   }

}
