/*
 * Runs rtl.graph.RtlCFG as its own process and checks its DOT output: a cluster per function,
 * labelled with its header, holding one node per instruction numbered within the function, and
 * then an edge list per node.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RtlCFGTest {
    @Test
    void drawsTheFlowGraphOfEveryFunction() throws Exception {
        String output = Run.run("rtl.graph.RtlCFG", Run.exampleRtl());
        assertTrue(output.startsWith("digraph G {\n    node [shape=record color=black]\n\n"
                + "    subgraph cluster_Main {\n        label=\"Main(args)\"\n"), output);
        assertTrue(output.contains("    subgraph cluster_Arith_square {\n        label=\"Arith.square(this x)\"\n"), output);
        // In Table.fill node 9 is the loop test: the branch goes to node 10, first of the body,
        // and node 18, past the loop, while node 17 jumps back to node 8.
        assertTrue(output.contains("            Table_fill9 [label=\"[9] if t.3 goto while0_body else while0_end\""), output);
        assertTrue(output.contains("        Table_fill9 -> {Table_fill10 Table_fill18 }\n"), output);
        assertTrue(output.contains("        Table_fill17 -> {Table_fill8 }\n"), output);
        // A node with no successors still gets an edge line, with an empty list, as node 20 does.
        assertTrue(output.contains("        Table_fill20 -> {}\n"), output);
        assertTrue(output.endsWith("    }\n}\n"), output);
    }

    /** A block per cluster, its nodes in order; a branch has two successors, a goto one. */
    @Test
    void linksEveryJumpToTheFirstNodeOfItsBlock() throws Exception {
        String output = Run.run("rtl.graph.RtlCFG", LivenessTest.LOOP);
        assertTrue(output.contains("        subgraph cluster_body {\n            style=filled;\n"
                + "            color=lightgray;\n            label=\"body\";\n"
                + "            Main5 [label=\"[5] s = Add(s i)\" style=filled fillcolor=white]\n"
                + "            Main6 [label=\"[6] i = Sub(i 1)\" style=filled fillcolor=white]\n"
                + "            Main7 [label=\"[7] goto test\" style=filled fillcolor=white]\n      }\n"), output);
        // In LOOP the gotos of nodes 2 and 7 both lead to node 3, the first node of test; branch
        // node 4 leads to node 5, first of body, and node 8, first of end.
        assertTrue(output.contains("        Main2 -> {Main3 }\n        Main3 -> {Main4 }\n        Main4 -> {Main5 Main8 }\n"
                + "        Main5 -> {Main6 }\n        Main6 -> {Main7 }\n        Main7 -> {Main3 }\n"), output);
    }
}
