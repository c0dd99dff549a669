package rtl;

import java.util.ArrayList;
import java.util.List;

/**
 * RTL program: its functions, one of which is Main.
 */
public class Program {
    public final List<Function> functions = new ArrayList<Function>();
    private Function main;

    public void addFunction(Function function) {
        functions.add(function);
    }

    public void setMain(Function main) {
        this.main = main;
    }

    /**
     * Writes the program as RTL text on standard output, which RtlParser reads back.
     */
    public void print() {
        // Functions and blocks print in the order they were added; main is not printed apart.
        for (Function function : functions) {
            System.out.println(function.headerToString());
            for (Block block : function.blocks) {
                // Label line, unindented and followed by a colon, e.g. "entry:".
                System.out.println(block.label + ":");
                for (Instr instr : block.instrs) {
                    System.out.println("  " + instr);
                }
                // The end instruction always closes each block, indented like the body lines.
                System.out.println("  " + block.getEnd());
            }
        }
    }
}
