/*
 * Builds a control-flow graph for one RTL function, with one node per instruction plus one for
 * each block's end instruction. Each node's instruction, defined and used identifiers and move
 * flag are recorded. Construction takes two passes: the first creates and chains nodes block by
 * block and records each block's first and last node by label. The second links each end
 * instruction to its target blocks. The use and def sets come from visitors run once per node and
 * are served from maps afterwards.
 */
package rtl.graph;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rtl.Assign;
import rtl.Block;
import rtl.Branch;
import rtl.BuiltIn;
import rtl.Call;
import rtl.EndInstr;
import rtl.EndInstrVisitor;
import rtl.Function;
import rtl.Goto;
import rtl.Ident;
import rtl.Instr;
import rtl.InstrVisitor;
import rtl.MemRead;
import rtl.MemWrite;
import rtl.Operand;
import rtl.Parser;
import rtl.Program;
import rtl.Return;

/* 
 * Control-flow graph for RTL
 */
public class RtlCFG extends FlowGraph {
    /**
     * Holds either an Instr or an EndInstr, hence the Object value type; the interference graph
     * tests it with instanceof.
     */
    private Map<Graph.Node,Object> instrMap;
    private Map<Graph.Node, Set<Ident>> useMap;
    private Map<Graph.Node, Set<Ident>> defMap;
    /**
     * buildNode fills instrMap, useMap, defMap and this map together, so every node built here has
     * an entry in all four.
     */
    private Map<Graph.Node, Boolean> isMoveMap;
    private Map<Block, List<Graph.Node>> blockNodes =
        new Hashtable<Block, List<Graph.Node>>();

    /**
     * 
     * @param n  a node in this flow graph
     * @return   the RTL instruction that the node represents
     */
    public Object instr(Graph.Node n) {
        return instrMap.get(n);
    }

    /**
     * First and last node of each block, keyed by the block label.
     */
    private Map<Ident, Graph.Node> firstMap = new Hashtable<Ident, Graph.Node>();
    /**
     * A block's last node is always its end-instruction node; the first is its first instruction,
     * or the end node when the block has no instructions.
     */
    private Map<Ident, Graph.Node> lastMap = new Hashtable<Ident, Graph.Node>();

    
     public RtlCFG(Function f) {
   
        instrMap = new Hashtable<Graph.Node,Object>();
	useMap = new Hashtable<Graph.Node, Set<Ident>>();
	defMap = new Hashtable<Graph.Node, Set<Ident>>();
	isMoveMap = new Hashtable<Graph.Node, Boolean>();

       
       for (Block b : f.blocks) {
	 
           Graph.Node first = null;
            Graph.Node last = null;

            List<Graph.Node> blockNodesList = new ArrayList<>();
            blockNodes.put(b, blockNodesList);

            for (Instr s: b.instrs) {
	   
                Graph.Node current = buildNode(s);
                blockNodesList.add(current);

	
                
                if (last == null) {
                    first = current;
                } else {
                    addEdge(last, current);
                }
                last = current;
            }

            // The end instruction always gets a node, so an empty block still has one node serving
            // as both first and last.
            Graph.Node current = buildNode(b.getEnd());
            blockNodesList.add(current);

	
            if (last == null) {
                first = current;
            } else {
                addEdge(last, current);
            }
            last = current;

            firstMap.put(b.label, first);
            lastMap.put(b.label, last);
        }

       
        // Edges between blocks are added only after all blocks exist, because a Goto or Branch may
        // target a later block whose first node would not yet be in firstMap.
        for (Block b : f.blocks) {
            b.getEnd().accept(new AddEdgesEndInstr(b.label));
        }
    }

    /**
     * Runs a fresh UseDefInstr over the instruction and stores the sets it built under the new
     * node.
     */
    public Graph.Node buildNode(Instr s) {
        Graph.Node n = new Graph.Node();
        instrMap.put(n, s);

       
        UseDefInstr usedef = new UseDefInstr();
        s.accept(usedef);
        useMap.put(n, usedef.use);
        defMap.put(n, usedef.def);
        isMoveMap.put(n, usedef.isMove);
    
       return n;
    }

   
    
     /**
      * End instructions define nothing and are never moves, so only the use set comes from the
      * visitor; an empty def set is still stored so def never returns null here.
      */
     public Graph.Node buildNode(EndInstr s) {
       Graph.Node n = new Graph.Node();
        instrMap.put(n, s);

        
           UseDefEndInstr usedef = new UseDefEndInstr();
        useMap.put(n, s.accept(usedef));                                            
        defMap.put(n, new HashSet<Ident>());
        isMoveMap.put(n, false);
        return n;
    }
    
    

public Set<Ident> def(Graph.Node n) {
        return defMap.get(n);
        }

 public Set<Ident> use(Graph.Node n) {
        return useMap.get(n);
           }
    
/**
 * Unboxes the stored flag, so a node not built by this graph throws NullPointerException instead
 * of returning false.
 */
public boolean isMove(Graph.Node n) {
      return isMoveMap.get(n);
       }

    
    
class UseDefInstr implements InstrVisitor {
         public Set<Ident> use;
         public Set<Ident> def;
         public boolean isMove;

         public UseDefInstr() {
              use = new HashSet<Ident>();
               def = new HashSet<Ident>();
              isMove = false;
           }
    
          /**
           * x = y gives def {x}, use {y} and a move; an Assign with a non-Ident operand defines x,
           * uses nothing and is not a move.
           */
          public void visit(Assign s) {
                def.add(s.ident);
             if (s.operand instanceof Ident) {
                     use.add((Ident) s.operand);
                     isMove = true;
                }
            }

            /**
             * A null target defines nothing; only Ident arguments count as uses.
             */
            public void visit(BuiltIn s) {
                if (s.target != null) {
                    def.add(s.target);
                }
                for (Operand o : s.args) {
                    if (o instanceof Ident) {
                        use.add((Ident) o);
                    }
                }
            }

            public void visit(Call s) {
                // Like a BuiltIn, a Call may have no target.
                if (s.target != null) {
                    def.add(s.target);
                }
                for (Operand o : s.args) {
                    if (o instanceof Ident) {
                        use.add((Ident) o);
                    }
                }
            }

            public void visit(MemRead s) {
                def.add(s.ident);
                use.add(s.memRef.ident);
            }

            /**
             * Defines nothing: uses the stored operand when it is an Ident, and always the memory
             * reference's identifier.
             */
            public void visit(MemWrite s) {
                if (s.operand instanceof Ident) {
                    use.add((Ident) s.operand);
                }
                use.add(s.memRef.ident);
   }
        }
    
    
    

      /**
       * Each visit returns the instance's own use set, which buildNode stores directly.
       */
      class UseDefEndInstr implements EndInstrVisitor<Set<Ident>> {
         public Set<Ident> use;

        public UseDefEndInstr() {
           use = new HashSet<Ident>();
            }
    
           public Set<Ident> visit(Goto e) {
          return use;
           
        }

           public Set<Ident> visit(Branch e) {
            if (e.condition instanceof Ident) {
                use.add((Ident) e.condition);
            }

                   return use;
            }

            /**
             * A Return with no operand, or a non-Ident one, uses nothing.
             */
            public Set<Ident> visit(Return e) {
                if (e.operand != null) {
               if (e.operand instanceof Ident) {
                        use.add((Ident) e.operand);
                }
                    return use;
                } else {
                    return use;
               }
            }
       }

    /**
     * Adds edges from the last node of the block named by label to the first node of each target
     * block; firstMap and lastMap must already be complete.
     */
    class AddEdgesEndInstr implements EndInstrVisitor<Object> {
        Ident label;

              public AddEdgesEndInstr(Ident l) {
                label = l;
            }

        public Object visit(Goto e) {
          addEdge(lastMap.get(label), firstMap.get(e.target.label));
            return null;
        }

          public Object visit(Branch e) {
            addEdge(lastMap.get(label), firstMap.get(e.thenTarget.label));
            addEdge(lastMap.get(label), firstMap.get(e.elseTarget.label));
            return null;
          }
        public Object visit(Return e) {
            return null;
        }
    }

    /**
     * Writes the function as a dashed cluster holding one grey sub-cluster per block; each node's
     * label shows its node name in brackets, then the instruction text.
     */
    public void dotFunction(Function f, PrintStream out) {
        String fnName = f.name.toString().replaceAll("\\.", "_");
        out.println("");
        out.println("    subgraph cluster_" + fnName + " {");
        out.println("        label=\"" +
                f.headerToString().substring(5) + "\"");
        out.println("        style=dashed;");

        for (Block b: f.blocks) {
            out.println("        subgraph cluster_" +
                b.label.toString() + " {");
            out.println("            style=filled;");
            out.println("            color=lightgray;");
            out.println("            label=\"" +
                    b.label.toString() + "\";");
            for (Graph.Node n : blockNodes.get(b)) {
                out.println("            " + fnName + n.toString() +
                    " [label=\"[" + n.toString() +
                    "] " + this.instr(n).toString() + "\""
                    + " style=filled fillcolor=white"
                    + "]");
            }
            out.println("      }");
        }

        // Edges are written after all clusters, one line per node listing each successor, so edges
        // between blocks cross cluster borders.
        for (Node n : this.nodes()) {
            out.print("        " + fnName + n.toString() + " -> {");
            for (Node a : n.succ()) {
                out.print(fnName + a.toString() + " ");
            }
            out.println("}");
        }
        out.println("    }");
        }

        public static void dotProgram(Program program, PrintStream out) {
            out.println("digraph G {");
            out.println("    node [shape=record color=black]");
            for (Function f : program.functions) {
                new RtlCFG(f).dotFunction(f, out);
           }
            out.println("}");
        }

        public static void main(String[] args) {
            try {
                dotProgram(Parser.run(System.in), System.out);
            } catch (Throwable e) {
                System.out.println("RTL flow graph generator failed: " +
                        (e.getMessage()));
            }
        }
    }
