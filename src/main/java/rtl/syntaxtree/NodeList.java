/*
 * Ordered, growable list of child nodes backed by a public Vector. The constructor taking a first
 * node starts it with one element, addNode appends, and elements, elementAt and size read the
 * children in insertion order.
 */
package rtl.syntaxtree;

import java.util.Enumeration;
import java.util.Vector;

public class NodeList implements NodeListInterface {
    public NodeList() {
        nodes = new Vector<Node>();
    }

    public NodeList(Node firstNode) {
        nodes = new Vector<Node>();
        addNode(firstNode);
    }

    public void addNode(Node n) {
        nodes.addElement(n);
    }

    public Enumeration<Node> elements() {
        return nodes.elements();
    }

    public Node elementAt(int i) {
        // Vector throws ArrayIndexOutOfBoundsException when i is negative or not below size().
        return nodes.elementAt(i);
    }

    public int size() {
        return nodes.size();
    }

    /**
     * Unlike NodeChoice, the list itself is visited; walking its children is left to the visitor.
     */
    public void accept(rtl.visitor.Visitor v) {
        v.visit(this);
    }

    public <R,A> R accept(rtl.visitor.GJVisitor<R,A> v, A argu) {
        return v.visit(this,argu);
    }

    public <R> R accept(rtl.visitor.GJNoArguVisitor<R> v) {
        return v.visit(this);
    }

    public <A> void accept(rtl.visitor.GJVoidVisitor<A> v, A argu) {
        v.visit(this,argu);
    }

    public Vector<Node> nodes;
}
