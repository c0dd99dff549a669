/*
 * Checks that tp1.Test prints, per function, its header once, then the Liveness table and the
 * interference graph under their own titles, each matching what the tool prints when run alone.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Tp1Test {
    /** Per function: header, then the table of rtl.Liveness and the graph of InterferenceGraph. */
    @Test
    void printsLivenessThenInterference() throws Exception {
        String table = Run.run("rtl.Liveness", LivenessTest.LOOP);
        String graph = Run.run("rtl.graph.InterferenceGraph", LivenessTest.LOOP);
        String header = "func Main()\n";
        assertEquals(header + "-- Analyse de liveness --\n" + table.substring(header.length())
                + "-- Graphe d'interference --\n" + graph.substring(header.length()),
                Run.run("tp1.Test", LivenessTest.LOOP));
        // A program without Main fails with a single line, under the flow graph generator's
        // prefix.
        assertEquals("RTL flow graph generator failed: no Main function\n",
                Run.run("tp1.Test", "func F()\nentry:\n  ret\n"));
    }
}
