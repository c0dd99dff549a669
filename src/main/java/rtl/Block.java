package rtl;

import java.util.ArrayList;
import java.util.List;

/**
 * Labelled basic block: a list of instructions closed by one end instruction.
 */
public class Block {
    public final Ident label;
    /**
     * Body in execution order; the end instruction is held apart and never stored here.
     */
    public final List<Instr> instrs = new ArrayList<Instr>();
    /**
     * Not final, unlike label and instrs, so setEnd can replace the closing instruction after
     * construction.
     */
    private EndInstr end;

    public Block(Ident label, EndInstr end) {
        this.label = label;
        this.end = end;
    }

    public void addInstr(Instr instr) {
        instrs.add(instr);
    }

    public EndInstr getEnd() {
        return end;
    }

    public void setEnd(EndInstr end) {
        this.end = end;
    }
}
