package rtl.graph;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Directed graph; a node belongs to the graph that makes it, and is numbered in creation order.
 */
public abstract class Graph {
    private final List<Node> nodes = new ArrayList<Node>();

    /**
     * Inner class: a Node can only be built from a Graph, and the constructor adds it to that
     * graph's nodes.
     */
    public class Node {
        private final int number;
        private final List<Node> succ = new ArrayList<Node>();
        private final List<Node> pred = new ArrayList<Node>();

        public Node() {
            // The number equals the node's index in nodes, so the first node is 0.
            number = nodes.size();
            nodes.add(this);
        }

        public List<Node> succ() {
            // Returns the live list; add edges through addEdge so that pred stays in step.
            return succ;
        }

        /**
         * Successors and predecessors, each once.
         */
        public List<Node> adj() {
            // Copy of succ, so adding predecessors leaves the node's successor list untouched.
            List<Node> adj = new ArrayList<Node>(succ);
            for (Node n : pred) {
                // A node that is both successor and predecessor appears once: with a -> b and b ->
                // a, a.adj() is [b].
                if (!adj.contains(n))
                    adj.add(n);
            }
            return adj;
        }

        public boolean goesTo(Node n) {
            return succ.contains(n);
        }

        @Override
        public String toString() {
            return Integer.toString(number);
        }
    }

    public List<Node> nodes() {
        return nodes;
    }

    /**
     * Adds the edge from -> to, unless the graph has it already.
     */
    public void addEdge(Node from, Node to) {
        // Keeps succ and pred free of duplicates.
        if (!from.goesTo(to)) {
            from.succ.add(to);
            to.pred.add(from);
        }
    }

    public abstract void show(PrintStream out);
}
