/*
 * Visitor with one callback for each ordinary instruction kind: assignment, built-in, call, memory
 * read and memory write.
 */
package rtl;

public interface InstrVisitor {
    public void visit(Assign assign);
    public void visit(BuiltIn builtIn);
    public void visit(Call call);
    public void visit(MemRead memread);
    public void visit(MemWrite memWrite);
}
