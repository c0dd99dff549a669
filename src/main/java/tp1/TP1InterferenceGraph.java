package tp1;

import rtl.Liveness;
import rtl.graph.InterferenceGraph;
import rtl.graph.RtlCFG;

/**
 * Interference step of tp1.Test: the graph of rtl.graph.InterferenceGraph.
 */
class TP1InterferenceGraph extends InterferenceGraph {
    /**
     * Adds nothing: builds the parent graph from the same cfg and liveness.
     */
    TP1InterferenceGraph(RtlCFG cfg, Liveness live) {
        super(cfg, live);
    }
}
