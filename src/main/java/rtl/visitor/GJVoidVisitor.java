/*
 * Declares the contract for visitors that take an argument of type A and return nothing, with one
 * visit overload per syntax-tree node class. GJVoidDepthFirst provides a full depth-first
 * traversal of it. With no result, an implementer reports what it finds through its own state or
 * through the argument, which the caller can make a mutable object. Adding a node class means
 * adding an overload here and in every implementer.
 */
package rtl.visitor;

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
import rtl.syntaxtree.NodeList;
import rtl.syntaxtree.NodeListOptional;
import rtl.syntaxtree.NodeOptional;
import rtl.syntaxtree.NodeSequence;
import rtl.syntaxtree.NodeToken;
import rtl.syntaxtree.Operand;
import rtl.syntaxtree.Program;
import rtl.syntaxtree.Return;

/**
 * All GJ void visitors must implement this interface.
 */

public interface GJVoidVisitor<A> {
   //
   // GJ Auto class visitors
   //
   public void visit(NodeList n, A argu);
   /**
    * The container and token overloads let a traversal carry the argument through list, optional
    * and sequence wrappers.
    */
   public void visit(NodeListOptional n, A argu);
   public void visit(NodeOptional n, A argu);
   public void visit(NodeSequence n, A argu);
   public void visit(NodeToken n, A argu);

   //
   // User-generated visitor methods below
   //

   public void visit(Program n, A argu);

   /**
    * Each grammar node has one overload, and all of them share the same argument type.
    */
   public void visit(Function n, A argu);

   public void visit(BasicBlock n, A argu);

   public void visit(Instr n, A argu);

   public void visit(EndInstr n, A argu);

   public void visit(MemRead n, A argu);

   public void visit(MemWrite n, A argu);

   public void visit(MemRef n, A argu);

   public void visit(Assign n, A argu);

   public void visit(Branch n, A argu);

   public void visit(Goto n, A argu);

   public void visit(Call n, A argu);

   public void visit(BuiltIn n, A argu);

   public void visit(Return n, A argu);

   public void visit(Operand n, A argu);

   public void visit(Ident n, A argu);

   public void visit(LitInt n, A argu);

   public void visit(LitStr n, A argu);

   public void visit(Eol n, A argu);

}
