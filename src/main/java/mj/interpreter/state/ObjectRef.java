/*
 * Pairs an object's class name with a LocalVar holding its fields, built from the class's field
 * declarations. Field reads, writes and type checks all go through that scope, and the class name
 * drives method lookup.
 */
package mj.interpreter.state;

import mj.syntaxtree.Identifier;
import mj.syntaxtree.NodeListOptional;
import mj.syntaxtree.Type;

/**
 * Reference to an object in the heap.
 */
public class ObjectRef extends Value {
    LocalVar ref;
    Identifier classname;

    public ObjectRef(Identifier id, NodeListOptional fields) {
	classname = id;
	ref = new LocalVar(fields);
    }

    public Value lookup (Identifier id) {
	return ref.read(id);
    }

    public void update (Identifier id, Value value) {
	ref.store(id, value);
    }

    public Type type (Identifier id) {
	return ref.type(id);
    }

    public Identifier classname() {
	return classname;
    }
}
