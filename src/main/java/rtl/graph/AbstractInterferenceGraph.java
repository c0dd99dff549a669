/*
 * Prints an interference graph as text, one line per node: its identifier, a colon, then each
 * adjacent node's identifier followed by a space; subclasses supply the identifier lookup.
 */
package rtl.graph;

import java.io.PrintStream;

import rtl.Ident;

public abstract class AbstractInterferenceGraph extends Graph {
    public abstract Ident ident(Graph.Node node);

    @Override
    public void show(PrintStream out) {
        for (Graph.Node node : nodes()) {
            out.print(ident(node).toString());
            out.print(": ");
            for (Graph.Node adj : node.adj()) {
                out.print(ident(adj).toString());
                out.print(" ");
            }
            out.println();
        }
    }
}
