/*
 * Runs the MiniJava interpreter as its own process on MiniJava source and compares everything it
 * prints, standard error included, with the expected text.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MiniJavaInterpreterTest {
    static final String INTERPRETER = "mj.interpreter.MiniJavaInterpreter";

    @Test
    void printsWhatTheExamplePrints() throws Exception {
        // Squares prints fill(5), the array length 5, then the sum of the squares that are at
        // least 5 and below 20: 9 + 16 = 25.
        assertEquals("5\n25\n", Run.run(INTERPRETER, Run.example()));
    }

    /** Recursion gets a frame per call; fields live in the object, across its calls. */
    @Test
    void callsKeepFramesApartAndFieldsInTheObject() throws Exception {
        String program = """
            class Main {
                public static void main(String[] args) {
                    System.out.println(new Fac().compute(5));
                    System.out.println(new Counter().twice());
                }
            }
            class Fac {
                public int compute(int n) {
                    int r;
                    if (n < 1) r = 1;
                    else r = n * (this.compute(n - 1));
                    return r;
                }
            }
            class Counter {
                int count;
                public int add(int k) { count = count + k; return count; }
                public int twice() { int x; x = this.add(3); x = this.add(4); return count; }
            }
            """;
        // compute(5) is 5*4*3*2*1 = 120, which needs each call's n kept apart; twice adds 3 then 4
        // to the same count field, which starts at 0, giving 7.
        assertEquals("120\n7\n", Run.run(INTERPRETER, program));
    }

    /** A parameter or local hides the field of the same name. */
    @Test
    void localsHideFields() throws Exception {
        String program = """
            class Main {
                public static void main(String[] args) { System.out.println(new Box().run(7)); }
            }
            class Box {
                int x;
                int n;
                public int set(int n) { x = n; return x; }
                public int run(int x) { int n; int y; n = 5; y = this.set(100); return x + n; }
            }
            """;
        // run(7) sets its local n to 5, and set(100) writes the field x from its parameter n,
        // leaving run's parameter x at 7, so x + n = 12.
        assertEquals("12\n", Run.run(INTERPRETER, program));
    }

    /** The right operand of && is not evaluated when the left one is false. */
    @Test
    void andStopsAtFalse() throws Exception {
        // With both cells at 1, i reaches 2 and the left test turns false; reading t[2] would then
        // fail, so printing 2 shows the right side was skipped.
        assertEquals("2\n", Run.run(INTERPRETER, "class A { public static void main(String[] a) {"
                + " int[] t; int i; t = new int[2]; t[0] = 1; t[1] = 1; i = 0;"
                + " while ((i < (t.length)) && (0 < (t[i]))) i = i + 1; System.out.println(i); } }"));
    }

    @Test
    void failuresPrintOneLine() throws Exception {
        assertEquals("Interpreter failed: Encountered \";\" at line 2, column 7.\n",
                Run.run(INTERPRETER, "class A { public static void main(String[] a) {\n  x = ; } }"));
        // A failure at run time, here an index past the end of the array, prints one line under
        // the same prefix.
        assertEquals("Interpreter failed: Index 2 out of bounds for length 2\n",
                Run.run(INTERPRETER, "class A { public static void main(String[] a) {"
                        + " int[] t; t = new int[2]; t[2] = 1; } }"));
    }
}
