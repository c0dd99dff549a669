/*
 * Computes, for each flow-graph node, the identifiers live on entry and on exit by repeating the
 * backward dataflow equations until no set changes. build gives every node empty sets, then calls
 * onePass until isFixedPoint finds that a pass left every set as it was. onePass saves copies of
 * the previous sets, and isFixedPoint compares against those copies. Results are read through
 * liveIn and liveOut after build; for a node not in the graph these return null.
 */
package rtl;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import rtl.graph.FlowGraph;
import rtl.graph.Graph;
import rtl.graph.RtlCFG;

public class Liveness {
    /**
     * Each function gets its own control-flow graph and debug recorder, with the arguments as
     * names to hide. Any throwable stops the whole run with a single message.
     */
    public static void main(String[] args) {
        try {
            Program program = Parser.run(System.in);
            for (Function function : program.functions) {
                System.out.println(function.headerToString());

                RtlCFG rtlcfg = new RtlCFG(function);
                LivenessDebug debug = new LivenessDebug(rtlcfg, args);
                Liveness liveness = new Liveness(rtlcfg, debug);
                liveness.build();
                debug.show(System.out);
            }
        } catch (Throwable e) {
            System.out.println("Liveness analysis failed: " + e.getMessage());
	}
    }
    
    // liveIn.get(n) is the live-in of node n
    private Map<Graph.Node, Set<Ident>> liveIn = new Hashtable<Graph.Node, Set<Ident>>();
    private Map<Graph.Node, Set<Ident>> liveOut = new Hashtable<Graph.Node, Set<Ident>>();
    private Map<Graph.Node, Set<Ident>> liveInPrevious = new Hashtable<Graph.Node, Set<Ident>>();
    private Map<Graph.Node, Set<Ident>> liveOutPrevious = new Hashtable<Graph.Node, Set<Ident>>();
    private final LivenessDebug debug;
    private FlowGraph flowGraph;

    public Liveness(FlowGraph flowGraph, LivenessDebug debug) {
        this.flowGraph = flowGraph;
        this.debug = debug;
    }

    public Liveness(FlowGraph flowGraph) {
        this.flowGraph = flowGraph;
        debug = null;
    }
    
    /**
     * Seeding every node with empty sets is required because onePass reads liveOut and the
     * successors' liveIn before writing them.
     */
    public void build() {
        for (Graph.Node node : flowGraph.nodes()) {
            liveIn.put(node, new HashSet<Ident>());
            liveOut.put(node, new HashSet<Ident>());
        }
        // The first pass always runs, because the previous-value maps that isFixedPoint compares
        // against are filled only by onePass.
        onePass(flowGraph);
        // The loop ends because, starting from empty sets, each pass can only add identifiers to a
        // set, and the identifiers are finitely many.
        while (!isFixedPoint(flowGraph)) {
            // update previous values
            onePass(flowGraph);
        }
    }

    /**
     * Applies in = use ∪ (out − def) and out = union of the successors' in sets to each node once,
     * in nodes() order. A node's in set is computed from its out set of the previous pass. Updates
     * happen in place, so a successor already visited in this pass contributes its new in set.
     * Example: use {a}, def {b}, old out {b, c} gives in {a, c}.
     */
    public void onePass(FlowGraph flowGraph_) {
        for (Graph.Node node : flowGraph_.nodes()) {
            // update previous
            // note that we create a copy of each hashset to keep values in a new location in memory
            liveInPrevious.put(node, new HashSet<Ident>(liveIn.get(node)));
            liveOutPrevious.put(node, new HashSet<Ident>(liveOut.get(node)));

            Set<Ident> newLiveIn = new HashSet<Ident>(liveOut.get(node));
            // def is removed before use is added, so an identifier both read and written by the
            // node, as in x = x + 1, stays live on entry.
            newLiveIn.removeAll(flowGraph_.def(node));
            newLiveIn.addAll(flowGraph_.use(node));
            liveIn.put(node, newLiveIn);

            Set<Ident> newLiveOut = new HashSet<Ident>();
            // A node with no successors gets an empty out set.
            for (Graph.Node succ : node.succ()) {
                newLiveOut.addAll(liveIn.get(succ));
            }
            liveOut.put(node, newLiveOut);
        }
        // The recorder gets one snapshot per pass, including the last pass, which only confirms
        // the fixed point.
        if (debug != null)
            debug.recordCurrentLivenessValues(liveIn, liveOut);
    }

    // Check if A[] == Aprevious[]
    public boolean isFixedPoint(FlowGraph flowGraph_) {
        // A difference in any node's in or out set means another pass is needed.
        for (Graph.Node node : flowGraph_.nodes()) {
            if (!liveIn.get(node).equals((liveInPrevious.get(node))))
                return false;
            if (!liveOut.get(node).equals(liveOutPrevious.get(node)))
                return false;
        }
        return true;
    }
    
    public Set<Ident> liveIn(Graph.Node node) {
        return liveIn.get(node);
    }

    public Set<Ident> liveOut(Graph.Node node) {
        return liveOut.get(node);
    }
}
