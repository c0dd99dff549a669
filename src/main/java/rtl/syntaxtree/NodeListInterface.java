/*
 * Common contract for list-shaped nodes: adding, enumerating, indexing and sizing children, plus
 * the four accept overloads restated from Node.
 */
package rtl.syntaxtree;

import java.util.Enumeration;

public interface NodeListInterface extends Node {
    public void addNode(Node n);
    public Enumeration<Node> elements();
    public Node elementAt(int i);
    public int size();
    public void accept(rtl.visitor.Visitor v);
    public <R,A> R accept(rtl.visitor.GJVisitor<R,A> v, A argu);
    public <R> R accept(rtl.visitor.GJNoArguVisitor<R> v);
    public <A> void accept(rtl.visitor.GJVoidVisitor<A> v, A argu);
}
