/*
 * Builds a register interference graph for one RTL function from its control-flow graph and
 * liveness, then prints it as text or as a Graphviz cluster. Each identifier gets one node,
 * created on first sight and recorded in two maps so lookups work both ways. Edges join each
 * identifier defined at an instruction with each identifier live after it. The defined identifier
 * itself and, for a move, its source are skipped.
 */
package rtl.graph;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Map;

import rtl.Assign;
import rtl.Function;
import rtl.Ident;
import rtl.Liveness;
import rtl.Parser;
import rtl.Program;

public class InterferenceGraph extends AbstractInterferenceGraph {
    /**
     * With a first argument of "dot", writes one Graphviz graph for the whole program; otherwise
     * prints each function header followed by its interference lines. Any failure, parse errors
     * included, becomes one message line.
     */
    public static void main(String[] args) {
        try {
            Program program = Parser.run(System.in);
            if (args.length > 0 && args[0].equals("dot"))
                dotProgram(program, System.out);
            else
                for (Function f : program.functions) {
                    System.out.println(f.headerToString());
                    RtlCFG flow = new RtlCFG(f);
                    Liveness live = new Liveness(flow);
                    live.build();
                    new InterferenceGraph(flow, live)
                            .show(System.out);
                }
        } catch (Throwable e) {
            System.out.println("Interference graph construction failed: " +
                (e.getMessage())
            );
        }
    }

    /**
     * nodeMap and identMap are always updated together in makeNode, so they stay exact inverses.
     */
    private Map<Ident,Graph.Node> nodeMap;
    private Map<Graph.Node, Ident> identMap;

    /**
     * Both callers build liveness before this runs, since liveOut is read here. Example: at x = y
     * with y and z live out, x gets an edge to z but not to y. Identifiers live out of a defining
     * instruction get nodes even when no edge reaches them.
     */
    public InterferenceGraph(RtlCFG flow, Liveness live) {
        nodeMap = new Hashtable<Ident,Graph.Node>();
        identMap = new Hashtable<Graph.Node, Ident>();
        for (Graph.Node n: flow.nodes()) {
            for (Ident i : flow.def(n)) {
                Graph.Node first = makeNode(i);
                for (Ident o : live.liveOut(n)) {
                    Graph.Node second = makeNode(o);
                    if (!isMove(i, o, flow.instr(n))
                        && !first.equals(second)) 
                        addEdge(first, second);
                }
            }
        }
    }

    public Ident ident(Node n) {
        return identMap.get(n);
    }

    private Graph.Node makeNode(Ident i) {
        if (nodeMap.containsKey(i))
            return nodeMap.get(i);

        Graph.Node n = new Graph.Node();
        nodeMap.put(i, n);
        identMap.put(n, i);
        return n;

    }

    /**
     * Counts as a move only when the instruction is an Assign whose target is the defined
     * identifier and whose operand equals the live identifier; for any other instruction the edge
     * is kept.
     */
    private boolean isMove(Ident i, Ident o, Object instr) {
        if (!(instr instanceof Assign))
            return false;  // Not a move instruction
        Assign moveInst = (Assign) instr;
        return moveInst.ident.equals(i) && o.equals(moveInst.operand);
    }

    public void show(PrintStream out) {
        for (Graph.Node n : this.nodes()) {
            out.print(this.ident(n).toString());
            out.print(": ");
            for (Node a: n.adj()) {
                out.print(this.ident(a).toString());
                out.print(" ");
            }
            out.println();

        }
    }

    public void dotFunction(Function f, PrintStream out) {
        // Dots are replaced so the prefixed node names are plain Graphviz identifiers, and the
        // prefix keeps nodes of different functions distinct in one file.
        String fnName = f.name.toString().replaceAll("\\.", "_");
        out.println("");
        out.println("    subgraph cluster_" + fnName + " {");
        out.println("        label=\"" +
                f.headerToString().substring(5) + "\"");
        out.println("        style=dashed;");
        for (Graph.Node n : this.nodes()) {
            out.println("        " + fnName + n.toString() +
                " [label=\"" + this.ident(n).toString() + "\""
                + " style=filled fillcolor=white"
                     + "]");
        }
        for (Graph.Node n : this.nodes()) {
            out.print("        " + fnName + n.toString() + " -- {");
            for (Graph.Node a: n.succ()) {
                // A successor that also goes back to n is written only from whichever node comes
                // first in nodes(), so each two-way link appears once as an undirected edge.
                if (!a.goesTo(n) || nodes().indexOf(n) < nodes().indexOf(a))
                out.print(fnName + a.toString() + " ");
            }
            out.println("}");
        }
        out.println("    }");
    }

    public static void dotProgram(Program program, PrintStream out) {
        out.println("graph G {");
        out.println("    node [shape=circle color=black]");
        for (Function f : program.functions) {
            RtlCFG flow = new RtlCFG(f);
            Liveness live = new Liveness(flow);
            live.build();
            new InterferenceGraph(flow, live)
                .dotFunction(f, out);
       }
        out.println("}");
    }

}
