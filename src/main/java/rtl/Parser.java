/*
 * Turns RTL source text into the Program model in two stages. run hands the stream to the
 * generated RtlParser, then nested syntax-tree visitors build functions, blocks and instructions.
 * At that stage, jump and call targets are placeholder Block and Function objects that carry only
 * a name. completeLinks then swaps those placeholders for the real blocks of the same function and
 * the program's real functions. It also sets each function's entry block and the program's Main,
 * and throws ErrorException for any name that is missing.
 */
package rtl;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import rtl.interpreter.ErrorException;
import rtl.parser.ParseException;
import rtl.parser.RtlParser;
import rtl.syntaxtree.BasicBlock;
import rtl.syntaxtree.LitStr;
import rtl.syntaxtree.Node;
import rtl.syntaxtree.NodeChoice;
import rtl.syntaxtree.NodeListOptional;
import rtl.syntaxtree.NodeSequence;
import rtl.visitor.GJNoArguDepthFirst;
import rtl.visitor.GJVoidDepthFirst;

public class Parser {

    /**
     * Parses standard input and prints the resulting program; any throwable is reported as a
     * single message.
     */
    public static void main(String[] args) {
        try {
            Program program = run(System.in);
            program.print();
        } catch (Throwable e) {
            System.out.println("Interpreter failed: " + e.getMessage());
	}
    }

    /**
     * Must run after every function is built, because a call may name a function defined later in
     * the input. If two functions share a name, calls resolve to the later one, since it
     * overwrites the map entry.
     */
    public static void completeLinks(Program program) {
        Map<String, Function> functions = new Hashtable<String, Function>();
        for (Function function : program.functions) {
            functions.put(function.name.toString(), function);
        }
        
        for (Function function : program.functions) {
            // Labels are looked up only within the current function, so a jump cannot reach
            // another function's block. A repeated label resolves to the last block that has it.
            Map<String, Block> blocks = new Hashtable<String, Block>();
            for (Block block : function.blocks) {
                blocks.put(block.label.toString(), block);
            }
            {Block entry = blocks.get("entry");
             if (entry == null)
                 throw new ErrorException("function " + function.name + " should contain a block entry", function.name);
             function.setEntry(entry);
         }
            for (Block block : function.blocks) {
                for (Instr instr : block.instrs) {
                    // Among ordinary instructions only calls hold placeholders; the callee is
                    // replaced by the real Function found by name.
                    if (instr instanceof Call) {
                        Call call = (Call) instr;
                        Function calledFunction = functions.get(call.getCallee().name.toString());
                        if (calledFunction == null) {
                            throw new ErrorException("called function " + call.getCallee().name + " does not exist", call.target);
                        }
                        call.setCallee(calledFunction);
                    }
                }
                // Goto's target is final, so a resolved jump is rebuilt and set back on the block.
                // A Return needs no resolution and is kept as it is.
                EndInstr end = block.getEnd();
                if (end instanceof Goto) {
                    Goto g = (Goto) end;
                    Block targetBlock = blocks.get(g.target.label.toString());
                    if (targetBlock == null) {
                        throw new ErrorException("targeted block " + g.target.label + " does not exist", g.target.label);
                    }
                    block.setEnd(new Goto(targetBlock));
                } else if (end instanceof Branch) {
                    Branch branch = (Branch)end;
                    Block blockThen = blocks.get(branch.thenTarget.label.toString());
                    Block blockElse = blocks.get(branch.elseTarget.label.toString());

                    // The else target is checked first, so when both targets are missing the error
                    // names the else label.
                    if (blockElse == null) {
                        throw new ErrorException("targeted block " + branch.elseTarget.label + " does not exist", branch.elseTarget.label);
                    }
                    if (blockThen == null) {
                        throw new ErrorException("targeted block " + branch.thenTarget.label + " does not exist", branch.thenTarget.label);
                    }
					
                    block.setEnd(new Branch(branch.condition, blockThen, blockElse));
                }
            }
        }
        // The program's start function must be named exactly "Main".
        Function main = functions.get("Main");
        if (main == null)
            throw new ErrorException("no Main function", null);
        program.setMain(main);
    }

    /**
     * Applied to the whole syntax tree, it adds one Function per function node. Parameters are
     * added in source order, and blocks are filled by BuildBlocks into function.blocks.
     */
    static class BuildFunctions extends GJVoidDepthFirst<List<Function>> {
        public void visit(rtl.syntaxtree.Function f, List<Function> functions) {
            Function function = new Function(convertIdent(f.ident));
            for (Node node : f.nodeListOptional.nodes) {
                function.addParam(convertIdent((rtl.syntaxtree.Ident)node));
            }
            (new BuildBlocks()).visit(f.nodeListOptional1, function.blocks);
            functions.add(function);
        }
    }

    /**
     * Converts the end instruction first, because Block's constructor takes it, then fills the
     * block's instruction list in source order.
     */
    static class BuildBlocks extends GJVoidDepthFirst<List<Block>> {
        public void visit(BasicBlock b, List<Block> blocks) {
            Block block = new Block(convertIdent(b.ident), convertEndInstr(b.endInstr));
            (new BuildInstrs()).visit(b, block.instrs);
            blocks.add(block);
        }
    }

    static class BuildInstrs extends GJVoidDepthFirst<List<Instr>> {
        public void visit(rtl.syntaxtree.Instr i, List<Instr> instrs) {
            Instr instr = (new BuildInstr()).visit(i);
            instrs.add(instr);
        }
    }

    /**
     * Returns the model instruction for one syntax-tree instruction, based on which alternative
     * the node holds.
     */
    static class BuildInstr extends GJNoArguDepthFirst<Instr> {
        public Instr visit(rtl.syntaxtree.Instr i) {
            // Accepting on the choice node routes to the matching visit overload below.
            return i.nodeChoice.accept(this);
        }
        public Instr visit(rtl.syntaxtree.Assign a) {
            return convertAssign(a);
        }
        public Instr visit(rtl.syntaxtree.BuiltIn bi) {
            return convertBuiltIn(bi);
        }
        public Instr visit(rtl.syntaxtree.Call c) {
            return convertCall(c);
        }
        public Instr visit(rtl.syntaxtree.MemRead mr) {
            return convertMemRead(mr);
        }
        public Instr visit(rtl.syntaxtree.MemWrite mw) {
            return convertMemWrite(mw);
        }
    }

    /**
     * Every identifier carries its token position for error messages; DebugInfo throws if the
     * token spans several lines.
     */
    static Ident convertIdent(rtl.syntaxtree.Ident ident) {
        return new Ident(ident.nodeToken.toString(), new DebugInfo(ident.nodeToken));
    }

    static LitInt convertLitInt(rtl.syntaxtree.LitInt i) {
        // Integer.parseInt throws NumberFormatException for a literal outside the int range.
        return new LitInt(Integer.parseInt(i.nodeChoice.choice.toString()));
    }
    
    static Operand convertOperand(rtl.syntaxtree.Operand o) {
        NodeChoice choice = o.nodeChoice;
        // Anything that is not an identifier is converted as an integer literal.
        if (choice.choice instanceof rtl.syntaxtree.Ident) {
            return convertIdent((rtl.syntaxtree.Ident)choice.choice);
        } else {
            return convertLitInt((rtl.syntaxtree.LitInt)choice.choice);
        }
    }

    static Assign convertAssign(rtl.syntaxtree.Assign a) {
        return new Assign(convertIdent(a.ident), convertOperand(a.operand));
    }

    /**
     * Placeholder block with only a label and no end instruction; completeLinks replaces it with
     * the function's real block that has this label.
     */
    static Block tempBlock(rtl.syntaxtree.Ident ident) {
        return new Block(convertIdent(ident), null);
    }

    static Branch convertBranch(rtl.syntaxtree.Branch b) {
        return new Branch(convertOperand(b.operand),
                          tempBlock(b.ident),
                          tempBlock(b.ident1));
    }

    /**
     * The operands keep their source order.
     */
    static List<Operand> convertListOperand(NodeListOptional nlo) {
        List<Operand> operands = new Vector<Operand>();
        for (Node node : nlo.nodes) {
            operands.add(convertOperand((rtl.syntaxtree.Operand)node));
        }
        return operands;
    }

    /**
     * Extracts the optional target identifier of a call or built-in. When the option holds a
     * sequence, only its first node, the identifier, is converted.
     */
    static class BuildOptionTarget extends GJNoArguDepthFirst<Ident> {
        public Ident visit(NodeSequence n) {
            return n.nodes.get(0).accept(this);
        }
        public Ident visit(rtl.syntaxtree.Ident n) {
            return convertIdent(n);
        }
    }

    static BuiltIn convertBuiltIn(rtl.syntaxtree.BuiltIn b) {
        String operator = b.ident.nodeToken.toString();
        Ident target = (new BuildOptionTarget()).visit(b.nodeOptional);
        List<Operand> args = convertListOperand(b.nodeListOptional);
        return new BuiltIn(operator, target, args);
    }

    /**
     * Placeholder callee carrying only a name; completeLinks replaces it with the real Function.
     */
    static Function tempFunction(Ident name) {
        return new Function(name);
    }

    static Call convertCall(rtl.syntaxtree.Call c) {
        Function callee = tempFunction(convertIdent(c.ident));
        List<Operand> args = convertListOperand(c.nodeListOptional);
        Ident target = (new BuildOptionTarget()).visit(c.nodeOptional);
        return new Call(target, callee, args);
    }

    static Goto convertGoto(rtl.syntaxtree.Goto g) {
        return new Goto(tempBlock(g.ident));
    }

    /**
     * A return with no operand stores null, which Return prints as a bare "ret".
     */
    static Return convertReturn(rtl.syntaxtree.Return r) {
        if (r.nodeOptional.node != null)
            return new Return(convertOperand((rtl.syntaxtree.Operand)r.nodeOptional.node));
        else
            return new Return(null);
    }

    /**
     * Picks the end instruction by the runtime class of the syntax node's choice.
     */
    static EndInstr convertEndInstr(rtl.syntaxtree.EndInstr e) {
        NodeChoice choice = e.nodeChoice;
        if (choice.choice instanceof rtl.syntaxtree.Return) {
            return convertReturn((rtl.syntaxtree.Return)choice.choice);
        } else if (choice.choice instanceof rtl.syntaxtree.Branch) {
            return convertBranch((rtl.syntaxtree.Branch)choice.choice);
        } else if (choice.choice instanceof rtl.syntaxtree.Goto) {
            return convertGoto((rtl.syntaxtree.Goto)choice.choice);
        } else {
            // An unexpected alternative fails the assert when assertions are enabled; otherwise
            // null is returned.
            assert(false);
            return null;
        }
    }

    /**
     * Builds an Error from a built-in whose single argument is a string literal, using the
     * literal's token text as the message.
     */
    static Error convertError(rtl.syntaxtree.BuiltIn b) {
        assert(b.ident.nodeToken.toString() == "Error");
        assert(b.nodeListOptional.nodes.size() == 1);
        rtl.syntaxtree.Operand operand = (rtl.syntaxtree.Operand)b.nodeListOptional.nodes.elementAt(0);
        LitStr litStr = (LitStr)operand.nodeChoice.choice;
        return new Error(litStr.nodeToken.toString());
    }

    /**
     * The optional offset is a sign token followed by an integer, and "-" negates it. Example:
     * sign "-" with integer "8" gives -8, while no offset gives 0.
     */
    static MemRef convertMemRef(rtl.syntaxtree.MemRef m) {
        int offset = 0;
        if (m.nodeOptional.node != null) {
            String sign = ((NodeChoice)((NodeSequence)m.nodeOptional.node).nodes.elementAt(0)).choice.toString();
            String integer = ((NodeSequence)m.nodeOptional.node).nodes.elementAt(1).toString();
            if (sign.equals("+"))
                offset = Integer.valueOf(integer);
            else if (sign.equals("-"))
                offset = - Integer.valueOf(integer);
            else
                assert(false);
        }
        return new MemRef(convertIdent(m.ident), offset);
    }

    static MemRead convertMemRead(rtl.syntaxtree.MemRead mr) {
        return new MemRead(convertIdent(mr.ident),
                           convertMemRef(mr.memRef));
    }

    static MemWrite convertMemWrite(rtl.syntaxtree.MemWrite mw) {
        return new MemWrite(convertMemRef(mw.memRef),
                            convertOperand(mw.operand));
    }
    /**
     * The constructor binds the input stream that the static Program() call then reads; the parser
     * instance itself is not kept.
     */
    public static Program run(InputStream is) throws ParseException {
        new RtlParser(is);
        rtl.syntaxtree.Program p = RtlParser.Program();
        Program program = new Program();
        (new BuildFunctions()).visit (p, program.functions);
        // Links are resolved before returning, so callers get a Program whose jumps and calls
        // point at real blocks and functions.
        completeLinks(program);
        return program;
    }
}
