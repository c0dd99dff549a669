/*
 * Declares one visit overload per syntax-tree node class, each taking only the node and returning
 * R; GJNoArguDepthFirst implements it. Overloads are chosen by the compile-time parameter type,
 * and there is no visit(Node), so code holding a Node reference reaches these methods through the
 * node's accept. Adding a node class means adding an overload here and in every implementer.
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
 * All GJ visitors without an argument must implement this interface.
 */

public interface GJNoArguVisitor<R> {
   //
   // GJ Auto class visitors
   //
   public R visit(NodeList n);
   /**
    * The container and token overloads let a traversal pass through list, optional and sequence
    * wrappers.
    */
   public R visit(NodeListOptional n);
   public R visit(NodeOptional n);
   public R visit(NodeSequence n);
   public R visit(NodeToken n);

   //
   // User-generated visitor methods below
   //

   public R visit(Program n);

   /**
    * Each grammar node gets one overload; an implementer with no value to give returns null, as
    * GJNoArguDepthFirst does.
    */
   public R visit(Function n);

   public R visit(BasicBlock n);

   public R visit(Instr n);

   public R visit(EndInstr n);

   public R visit(MemRead n);

   public R visit(MemWrite n);

   public R visit(MemRef n);

   public R visit(Assign n);

   public R visit(Branch n);

   public R visit(Goto n);

   public R visit(Call n);

   public R visit(BuiltIn n);

   public R visit(Return n);

   public R visit(Operand n);

   public R visit(Ident n);

   public R visit(LitInt n);

   public R visit(LitStr n);

   public R visit(Eol n);

}
