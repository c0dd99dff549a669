package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CompilerTest {
    /** What the compiler prints, rtl.Parser reads and prints again unchanged. */
    @Test
    void compilesTheExampleToRtlThatReadsBack() throws Exception {
        String rtl = Run.exampleRtl();
        // Round trip: the parser prints the compiled text back unchanged, so the compiler writes
        // exactly the reader's plain form.
        assertEquals(rtl, Run.run("rtl.Parser", rtl));
        // The receiver is passed first, as in Table.fill(t.1 5); && becomes And, and !e becomes
        // Sub(1 e), which swaps 1 and 0.
        for (String line : new String[] {
                "func Main(args)", "  t.0 = call Table.fill(t.1 5)", "func Table.sumBetween(this n limit)",
                "  size = call Table.fill(this n)", "  if t.3 goto while0_body else while0_end",
                "if0_then:", "  sum = Add(sum square)", "  t.5 = Sub(1 t.6)", "  t.3 = And(t.4 t.5)" }) {
            assertTrue(rtl.contains(line + "\n"), line);
        }
    }

    /** An object takes one cell more than its fields, field k at this + 1 + k; an array holds its length first. */
    @Test
    void laysOutObjectsAndArrays() throws Exception {
        String rtl = Run.exampleRtl();
        // Table has two fields, so it allocates 3 cells, with arith at this + 2. new int[n]
        // allocates n + 1 cells with n first, cells[i] is at address + i + 1, and length reads
        // cell 0.
        for (String line : new String[] {
                "  t.1 = Alloc(3)", "  t.2 = Alloc(1)", "  [this + 2] = t.2",
                "  t.1 = Add(1 n)\n  t.0 = Alloc(t.1)\n  [t.0] = n\n  [this + 1] = t.0",
                "  t.4 = [this + 1]\n  t.8 = Add(t.4 i)\n  [t.8 + 1] = t.5",
                "  t.10 = [this + 1]\n  t.9 = [t.10]\n  ret t.9" }) {
            assertTrue(rtl.contains(line + "\n"), line);
        }
    }

    /** A local of main holds an object whose methods are called on it. */
    @Test
    void callsMethodsOnLocalsOfMain() throws Exception {
        String rtl = Run.run("mj.interpreter.Compiler", "class A { public static void main(String[] a) {"
                + " C c; c = new C(); System.out.println(c.get()); } }"
                + " class C { public int get() { return 1; } }");
        // C has no fields, so it allocates 1 cell; the local c itself is passed as the receiver.
        assertTrue(rtl.contains("  c = Alloc(1)\n  t.0 = call C.get(c)\n"), rtl);
    }

    /** A parameter or local hides the field of the same name, and its class stays in its method. */
    @Test
    void localsHideFields() throws Exception {
        String rtl = Run.run("mj.interpreter.Compiler", "class A { public static void main(String[] a) {"
                + " System.out.println(new H().use(1)); } }"
                + " class H { B x; int n;"
                + " public int other(int n) { C x; x = new C(); n = 5; return x.get(); }"
                + " public int use(int k) { return x.get(); } }"
                + " class B { public int get() { return 2; } } class C { public int get() { return 1; } }");
        // In other, x and n are the local and the parameter, with no [this + k] access; in use, x
        // is field 0, read at this + 1 and called as B.get.
        for (String line : new String[] {
                "  x = Alloc(1)\n  n = 5\n  t.0 = call C.get(x)", "  t.1 = [this + 1]\n  t.0 = call B.get(t.1)" }) {
            assertTrue(rtl.contains(line + "\n"), rtl);
        }
    }
}
