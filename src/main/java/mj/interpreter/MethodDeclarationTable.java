/*
 * Indexes the methods of each plain class under the key "ClassName.methodName". One traversal in
 * the constructor builds the index, so a method declaration can later be found from a class
 * identifier and a method identifier.
 */
package mj.interpreter;

import java.util.Hashtable;

import mj.syntaxtree.ClassDeclaration;
import mj.syntaxtree.ClassExtendsDeclaration;
import mj.syntaxtree.Goal;
import mj.syntaxtree.Identifier;
import mj.syntaxtree.MethodDeclaration;
import mj.visitor.DepthFirstVisitor;

class MethodDeclarationTable extends DepthFirstVisitor {
	Hashtable<String, MethodDeclaration> methTable = new Hashtable<String, MethodDeclaration>();
	Identifier currentClass;

	static String hash(Identifier id, Identifier m) {
		return id.nodeToken.toString() + "." + m.nodeToken.toString();
	}

	public MethodDeclarationTable(Goal n) {
		n.accept(this);
	}

	public MethodDeclaration get(Identifier id, Identifier m) {
		return methTable.get(hash(id, m));
	}

	@Override
	public void visit(ClassDeclaration n) {
		// This must be set before the method list is visited, because each MethodDeclaration visit
		// builds its key from it.
		currentClass = n.identifier;
		n.nodeListOptional1.accept(this);
	}

	// inheritance is not supported
	@Override
	public void visit(ClassExtendsDeclaration n) {
		assert false;
	}

	@Override
	public void visit(MethodDeclaration n) {
		methTable.put(hash(currentClass, n.identifier), n);
	}

}
