package rtl.graph;

import java.io.PrintStream;
import java.util.Set;

import rtl.Ident;

/**
 * Flow graph whose nodes are instructions, each carrying its defined and used registers and a move
 * flag.
 */
public abstract class FlowGraph extends Graph {
    public abstract Set<Ident> def(Graph.Node n);

    public abstract Set<Ident> use(Graph.Node n);

    public abstract boolean isMove(Graph.Node n);

    /**
     * Prints the flow graph in a compact form
     *
     * @param out  the print stream for output
     */

    public void show(PrintStream out) {

        // Prints one line per node as defs, "<=" for a move or "<-" otherwise, uses, then
        // successor nodes.
        for (Graph.Node n: this.nodes()) {
            out.print("  " + n.toString());
            out.print(": " + this.def(n).toString() + " ");
            out.print(this.isMove(n) ? "<=" : "<-");
            out.print(this.use(n).toString() + "; goto ");
            out.print(n.succ().toString());
            out.println();
        }
    }
}
