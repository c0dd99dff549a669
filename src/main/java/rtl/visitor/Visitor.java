/*
 * Declares the simplest visitor contract: one visit overload per syntax-tree node class, with no
 * argument and no result, so any state must live in the implementing object. Overloads are picked
 * by the compile-time parameter type, and there is no visit(Node), so a Node-typed reference is
 * traversed through the node's accept.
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
 * All visitors must implement this interface.
 */

public interface Visitor {
   //
   // Auto class visitors
   //
   public void visit(NodeList n);
   /**
    * The container and token overloads are needed so a traversal can cross list, optional and
    * sequence wrappers.
    */
   public void visit(NodeListOptional n);
   public void visit(NodeOptional n);
   public void visit(NodeSequence n);
   public void visit(NodeToken n);

   //
   // User-generated visitor methods below
   //

   public void visit(Program n);

   /**
    * There is one overload per grammar node, each taking only that node.
    */
   public void visit(Function n);

   public void visit(BasicBlock n);

   public void visit(Instr n);

   public void visit(EndInstr n);

   public void visit(MemRead n);

   public void visit(MemWrite n);

   public void visit(MemRef n);

   public void visit(Assign n);

   public void visit(Branch n);

   public void visit(Goto n);

   public void visit(Call n);

   public void visit(BuiltIn n);

   public void visit(Return n);

   public void visit(Operand n);

   public void visit(Ident n);

   public void visit(LitInt n);

   public void visit(LitStr n);

   public void visit(Eol n);

}
