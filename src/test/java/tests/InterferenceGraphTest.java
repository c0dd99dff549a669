/*
 * Runs rtl.graph.InterferenceGraph as its own process on RTL text and checks what it prints: per
 * function its header, then one line per register listing the registers it interferes with, or a
 * DOT graph when given the dot argument.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InterferenceGraphTest {
    static final String GRAPH = "rtl.graph.InterferenceGraph";

    @Test
    void printsAGraphPerFunctionOfTheCompiledExample() throws Exception {
        String output = Run.run(GRAPH, Run.exampleRtl());
        // In Main each temporary is dead once it is used, so none of them meets another and every
        // line lists nothing after the colon.
        assertTrue(output.startsWith("func Main(args)\nt.1: \nt.0: \nt.3: \nt.2: \nfunc Table.fill(this n)\n"), output);
        assertTrue(output.endsWith("\nfunc Arith.square(this x)\nt.0: \n"), output);
        assertTrue(output.contains("\nt.4: this i t.5 n \n"), output);
    }

    /** b = a makes no edge between b and a; c = Add(a 0) does. */
    @Test
    void aMoveDoesNotMakeItsTargetInterfereWithItsSource() throws Exception {
        String rtl = "func Main()\nentry:\n  a = 1\n  b = a\n  c = Add(a 0)\n"
                + "  PrintInt(a)\n  PrintInt(b)\n  PrintInt(c)\n  ret\n";
        // Trace: a stays live until PrintInt(a), so c, defined while a and b are live, meets both;
        // b is defined by a move from a, so there is no a-b edge.
        assertEquals("func Main()\na: c \nb: c \nc: a b \n", Run.run(GRAPH, rtl));
    }

    /** s and i each interfere with the other's definition: the DOT graph draws that edge once. */
    @Test
    void drawsEachEdgeOnceInDot() throws Exception {
        // The edge between s and i appears once, in the line of Main0; Main1 lists none because
        // that edge is already drawn.
        assertEquals("graph G {\n    node [shape=circle color=black]\n\n"
                + "    subgraph cluster_Main {\n        label=\"Main()\"\n        style=dashed;\n"
                + "        Main0 [label=\"s\" style=filled fillcolor=white]\n"
                + "        Main1 [label=\"i\" style=filled fillcolor=white]\n"
                + "        Main2 [label=\"c\" style=filled fillcolor=white]\n"
                + "        Main0 -- {Main1 }\n        Main1 -- {}\n        Main2 -- {Main0 Main1 }\n    }\n}\n",
                Run.run(GRAPH, LivenessTest.LOOP, "dot"));
    }
}
