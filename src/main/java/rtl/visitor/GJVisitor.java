/*
 * Declares the visit overloads for a visitor that receives an extra argument of type A with each
 * call and returns R, one overload per syntax-tree node class. The argument lets a caller pass
 * context down a traversal instead of keeping it in fields on the visitor. There is no visit(Node,
 * A), so code holding only a Node reference must reach these methods through the node's accept.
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
 * All GJ visitors must implement this interface.
 */

public interface GJVisitor<R,A> {
   //
   // GJ Auto class visitors
   //
   public R visit(NodeList n, A argu);
   /**
    * Containers and tokens take the argument as well, so an implementation can forward it
    * unchanged through list and optional wrappers.
    */
   public R visit(NodeListOptional n, A argu);
   public R visit(NodeOptional n, A argu);
   public R visit(NodeSequence n, A argu);
   public R visit(NodeToken n, A argu);

   //
   // User-generated visitor methods below
   //

   public R visit(Program n, A argu);

   /**
    * Every node type uses the same A, so one argument type has to serve the whole tree.
    */
   public R visit(Function n, A argu);

   public R visit(BasicBlock n, A argu);

   public R visit(Instr n, A argu);

   public R visit(EndInstr n, A argu);

   public R visit(MemRead n, A argu);

   public R visit(MemWrite n, A argu);

   public R visit(MemRef n, A argu);

   public R visit(Assign n, A argu);

   public R visit(Branch n, A argu);

   public R visit(Goto n, A argu);

   public R visit(Call n, A argu);

   public R visit(BuiltIn n, A argu);

   public R visit(Return n, A argu);

   public R visit(Operand n, A argu);

   public R visit(Ident n, A argu);

   public R visit(LitInt n, A argu);

   public R visit(LitStr n, A argu);

   public R visit(Eol n, A argu);

}
