/*
 * Holds one name-to-value scope, used both for a method's locals and for an object's fields.
 * Declared types are collected from VarDeclaration nodes when the scope is built, and values
 * arrive later through store and init. A name with no stored value reads as Int(0).
 */
package mj.interpreter.state;

import java.util.Hashtable;

import mj.syntaxtree.Identifier;
import mj.syntaxtree.NodeListOptional;
import mj.syntaxtree.Type;
import mj.syntaxtree.VarDeclaration;
import mj.visitor.DepthFirstVisitor;

/**
 * Collection of local variables.
 */
public class LocalVar extends DepthFirstVisitor {
    static String idToString(Identifier id) {
	return id.nodeToken.toString();
    }

    // maps variable names to values
    Hashtable<String,Value> values = new Hashtable<String,Value>();
    /**
     * A name has a type only if it was declared or bound by init; store never adds one.
     */
    Hashtable<String,Type> types = new Hashtable<String,Type>();

    public Type type(Identifier id) {
	return types.get(idToString(id));
    }

    public Value read(Identifier id) {
	String var = idToString(id);

	if (values.containsKey(var))
	    return values.get(var);
	else return new Int(0);
    }

    public void store(Identifier id, Value val) {
	values.put(idToString(id), val);
    }

    public void init(Identifier id, Type t, Value val) {
	types.put(idToString(id), t);
	values.put(idToString(id), val);
    }

    public LocalVar(NodeListOptional node) {
	node.accept(this);
    }

    public void visit(VarDeclaration n) {
	Type t = n.type;
	Identifier id = n.identifier;

	types.put(idToString(id), t);
    }
}
