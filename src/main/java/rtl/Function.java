package rtl;

import java.util.ArrayList;
import java.util.List;

/**
 * Function with its parameters and blocks; control starts at the entry block.
 */
public class Function {
    public final Ident name;
    public final List<Ident> params = new ArrayList<Ident>();
    public final List<Block> blocks = new ArrayList<Block>();
    /**
     * Held apart from blocks; printing ignores it and writes blocks in list order.
     */
    private Block entry;

    public Function(Ident name) {
        this.name = name;
    }

    public void addParam(Ident param) {
        params.add(param);
    }

    public void setEntry(Block entry) {
        this.entry = entry;
    }

    /**
     * "func Name(p1 p2)", the first line of the function in the RTL text.
     */
    public String headerToString() {
        // Copied into a List<Operand> because stringOfList takes operands; params a and b give
        // "func F(a b)".
        return "func " + name + "(" + Call.stringOfList(new ArrayList<Operand>(params)) + ")";
    }
}
