/*
 * Runs rtl.Parser as its own process, which reads RTL text and prints it back, and checks both the
 * printed program and its one-line error reports.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RtlParserTest {
    static String parse(String rtl) throws Exception {
        return Run.run("rtl.Parser", rtl);
    }

    /** Every instruction form, read with blank lines and tabs, printed in the plain form. */
    @Test
    void printsWhatItReads() throws Exception {
        String rtl = "\n\nfunc Main(args)\n\nentry:\n\tx = [args]\n  [args - 8] = -3\n  y = [x + 2]\n"
                + "  z = y\n  [x] = z\n  call F(x 1)\n  y = call F(y)\n  PrintInt(y)\n  if y goto a else entry\n"
                + "a:\n  goto entry\n\nfunc F(a)\nentry:\n  ret a\n";
        // The output drops the blank lines, turns the tab into two spaces, and keeps [args - 8]
        // with the sign outside the number, as MemRef prints a negative offset.
        assertEquals("func Main(args)\nentry:\n  x = [args]\n  [args - 8] = -3\n  y = [x + 2]\n"
                + "  z = y\n  [x] = z\n  call F(x 1)\n  y = call F(y)\n  PrintInt(y)\n  if y goto a else entry\n"
                + "a:\n  goto entry\nfunc F(a)\nentry:\n  ret a\n", parse(rtl));
    }

    /** Link errors and syntax errors print one line, with the place in the RTL text. */
    @Test
    void reportsWhereTheProgramIsWrong() throws Exception {
        // The column points at the missing label: in "  goto nowhere" the name starts at column 8.
        assertEquals("Interpreter failed: targeted block nowhere does not exist at line 3, column 8\n",
                parse("func Main()\nentry:\n  goto nowhere\n"));
        // In "  if x goto entry else b" the b sits at column 24.
        assertEquals("Interpreter failed: targeted block b does not exist at line 3, column 24\n",
                parse("func Main()\nentry:\n  if x goto entry else b\n"));
        // A missing callee is placed at column 3, where the target x starts, not at Foo.
        assertEquals("Interpreter failed: called function Foo does not exist at line 3, column 3\n",
                parse("func Main()\nentry:\n  x = call Foo()\n  ret\n"));
        // Without an entry block the error points at the function name: Main starts at column 6 of
        // "func Main()".
        assertEquals("Interpreter failed: function Main should contain a block entry at line 1, column 6\n",
                parse("func Main()\nstart:\n  ret\n"));
        // With no Main function there is no place to point at, so the message ends without a
        // position.
        assertEquals("Interpreter failed: no Main function\n", parse("func F()\nentry:\n  ret\n"));
        // The second = is the unexpected token, at column 7 of "  x = = 3".
        assertEquals("Interpreter failed: Encountered \"=\" at line 3, column 7.\n",
                parse("func Main()\nentry:\n  x = = 3\n  ret\n"));
    }
}
