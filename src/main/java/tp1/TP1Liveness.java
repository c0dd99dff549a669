package tp1;

import rtl.Liveness;
import rtl.LivenessDebug;
import rtl.graph.RtlCFG;

/**
 * Liveness step of tp1.Test: the analysis of rtl.Liveness.
 */
class TP1Liveness extends Liveness {
    /**
     * Adds nothing: runs the parent analysis, passing debug through unchanged.
     */
    TP1Liveness(RtlCFG cfg, LivenessDebug debug) {
        super(cfg, debug);
    }
}
