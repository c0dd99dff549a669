/*
 * Wraps whichever alternative node matched, plus its index in which. All four accept methods
 * forward to the wrapped node, so a visitor never receives the NodeChoice itself.
 */
package rtl.syntaxtree;

public class NodeChoice implements Node {
    public NodeChoice(Node node) {
        // which defaults to -1 when no index is given.
        this(node, -1);
    }

    public NodeChoice(Node node, int i) {
        choice = node;
        which = i;
    }

    public void accept(rtl.visitor.Visitor v) {
        choice.accept(v);
    }

    public <R,A> R accept(rtl.visitor.GJVisitor<R,A> v, A argu) {
        return choice.accept(v,argu);
    }
    public <R> R accept(rtl.visitor.GJNoArguVisitor<R> v) {
        return choice.accept(v);
    }
    public <A> void accept(rtl.visitor.GJVoidVisitor<A> v, A argu) {
        choice.accept(v,argu);
    }

    public Node choice;
    public int which;
}
