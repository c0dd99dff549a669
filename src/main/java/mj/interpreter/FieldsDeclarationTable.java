/*
 * Builds, once in the constructor, a map from each class name to the node list of its field
 * declarations, for lookup by class Identifier.
 */
package mj.interpreter;

import java.util.Hashtable;

import mj.syntaxtree.ClassDeclaration;
import mj.syntaxtree.Goal;
import mj.syntaxtree.Identifier;
import mj.syntaxtree.NodeListOptional;
import mj.visitor.DepthFirstVisitor;

class FieldsDeclarationTable extends DepthFirstVisitor {
	Hashtable<String, NodeListOptional> table = new Hashtable<String, NodeListOptional>();

	static String hash(Identifier n) {
		return n.nodeToken.toString();
	}

	public FieldsDeclarationTable(Goal n) {
		n.accept(this);
	}

	public NodeListOptional get(Identifier n) {
		return table.get(hash(n));
	}

	/**
	 * The class body is not visited further, and a later class with the same name replaces the
	 * earlier entry.
	 */
	public void visit(ClassDeclaration n) {
		table.put(hash(n.identifier), n.nodeListOptional);
	}

}
