/*
 * Runs rtl.Liveness as its own process and checks the table it prints per function: a row per
 * instruction node with its USE and DEF sets, then an IN and OUT pair for each iteration, numbered
 * in the header. The iterations go on until one changes nothing, and that last pass is printed
 * too. LOOP is shared with the graph and tp1 tests.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LivenessTest {
    /** A loop: s, used after it, stays live around the back edge (node 7 to node 3). */
    static final String LOOP = "func Main()\nentry:\n  s = 0\n  i = 10\n  goto test\n"
            + "test:\n  c = Lt(0 i)\n  if c goto body else end\n"
            + "body:\n  s = Add(s i)\n  i = Sub(i 1)\n  goto test\n"
            + "end:\n  PrintInt(s)\n  ret\n";

    @Test
    void printsATablePerFunctionOfTheCompiledExample() throws Exception {
        String output = Run.run("rtl.Liveness", Run.exampleRtl());
        // Main has no loop, so iteration 2 already holds the final sets and iteration 3 repeats
        // them; node 1 uses t.1 and defines t.0.
        assertTrue(output.startsWith("func Main(args)\n"
                + "                     1          2          3     \n"
                + "    | USE  DEF |  IN  OUT |  IN  OUT |  IN  OUT |\n"
                + "  0 |      t.1 |          |      t.1 |      t.1 |\n"
                + "  1 | t.1  t.0 | t.1      | t.1  t.0 | t.1  t.0 |\n"
                + "  2 | t.0      | t.0      | t.0      | t.0      |\n"
                + "  3 |      t.3 |          |      t.3 |      t.3 |\n"
                + "  4 | t.3  t.2 | t.3      | t.3  t.2 | t.3  t.2 |\n"
                + "  5 | t.2      | t.2      | t.2      | t.2      |\n"
                + "  6 |          |          |          |          |\n"
                + "func Table.fill(this n)\n"), output);
        assertTrue(output.contains("\nfunc Table.sumBetween(this n limit)\n"), output);
        assertTrue(output.contains("\nfunc Arith.square(this x)\n"), output);
    }

    @Test
    void iteratesUntilNothingChanges() throws Exception {
        // Thirteen lines: the header, the iteration numbers, the column titles, and one row for
        // each of the ten nodes 0 to 9.
        String[] lines = Run.run("rtl.Liveness", LOOP).split("\n");
        assertEquals(13, lines.length);
        // The header numbers eleven iterations for LOOP, against three for Main, because the back
        // edge needs several passes.
        assertTrue(lines[1].trim().endsWith("10         11"), lines[1]);
        // Row 7 is node 4, the branch: it uses c, so c is live in but not out.
        assertTrue(lines[7].endsWith("| sci   si | sci   si |"), lines[7]);
        // Node 7, the goto back to test, has only i live out at first and ends with s and i both
        // in and out, s being carried around the loop.
        assertTrue(lines[10].startsWith("  7 |          |       i  |"), lines[10]);
        assertTrue(lines[10].endsWith("|  si   si |  si   si |"), lines[10]);
        assertTrue(lines[11].endsWith("|  s       |  s       |"), lines[11]);
    }

    @Test
    void hidesTheNamesGiven() throws Exception {
        // Extra arguments name what to leave out: register c disappears from every set and the row
        // of node 9 is dropped.
        String output = Run.run("rtl.Liveness", LOOP, "c", "9");
        assertTrue(output.contains("\n  4 |          |          |       si |  si   si |"), output);
        // Starts past the first line, because the header word func holds a c while the check is
        // about the table only.
        String table = output.substring(output.indexOf('\n'));
        assertFalse(table.contains("c"), output);
        assertFalse(table.contains("\n  9 |"), output);
    }

    /** A call whose result is dropped uses its arguments and defines nothing. */
    @Test
    void readsACallWithoutTarget() throws Exception {
        // call Main(x) has no target, so node 0 uses x and defines nothing; x is live into node 0
        // only, and the second iteration repeats the first.
        assertEquals("func Main(x)\n                     1          2     \n"
                + "    | USE  DEF |  IN  OUT |  IN  OUT |\n"
                + "  0 |  x       |  x       |  x       |\n"
                + "  1 |          |          |          |\n",
                Run.run("rtl.Liveness", "func Main(x)\nentry:\n  call Main(x)\n  ret\n"));
    }
}
