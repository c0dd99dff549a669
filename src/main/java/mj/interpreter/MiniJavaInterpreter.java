/*
 * Executes a parsed MiniJava program by walking its syntax tree: each visit returns the value of
 * an expression, or null for a statement. Evaluation starts from the main class, and method calls
 * are dispatched through the method table using the receiver's class name. Integers and booleans
 * are both Int values, with booleans stored as 1 and 0. The current receiver, the current local
 * scope and the argument list being built are shared state, and each method call saves and
 * restores all three around the callee's body.
 */
package mj.interpreter;

import java.util.LinkedList;

import mj.interpreter.state.ArrayRef;
import mj.interpreter.state.Int;
import mj.interpreter.state.LocalVar;
import mj.interpreter.state.ObjectRef;
import mj.interpreter.state.Value;
import mj.parser.MiniJavaParser;
import mj.syntaxtree.AllocationExpression;
import mj.syntaxtree.AndExpression;
import mj.syntaxtree.ArrayAllocationExpression;
import mj.syntaxtree.ArrayAssignmentStatement;
import mj.syntaxtree.ArrayLength;
import mj.syntaxtree.ArrayLookup;
import mj.syntaxtree.AssignmentStatement;
import mj.syntaxtree.BracketExpression;
import mj.syntaxtree.CompareExpression;
import mj.syntaxtree.Expression;
import mj.syntaxtree.ExpressionList;
import mj.syntaxtree.ExpressionRest;
import mj.syntaxtree.FalseLiteral;
import mj.syntaxtree.FormalParameter;
import mj.syntaxtree.Goal;
import mj.syntaxtree.Identifier;
import mj.syntaxtree.IfStatement;
import mj.syntaxtree.IntegerLiteral;
import mj.syntaxtree.MainClass;
import mj.syntaxtree.MessageSend;
import mj.syntaxtree.MethodDeclaration;
import mj.syntaxtree.MinusExpression;
import mj.syntaxtree.NotExpression;
import mj.syntaxtree.PlusExpression;
import mj.syntaxtree.PrimaryExpression;
import mj.syntaxtree.PrintStatement;
import mj.syntaxtree.Statement;
import mj.syntaxtree.ThisExpression;
import mj.syntaxtree.TimesExpression;
import mj.syntaxtree.TrueLiteral;
import mj.syntaxtree.Type;
import mj.syntaxtree.WhileStatement;
import mj.visitor.GJNoArguDepthFirst;

/**
 * MiniJava interpreter.
 */
public class MiniJavaInterpreter extends
	GJNoArguDepthFirst<Value> {
    /**
     * Built once per Goal before the main class runs. MessageSend looks methods up by class and
     * method name, and AllocationExpression gets field declarations by class name.
     */
    MethodDeclarationTable methDecl;
    FieldsDeclarationTable fieldsDecl;

    /**
     * Receiver of the running method. It is null while the main class body runs, so every name
     * there resolves as a local.
     */
    ObjectRef currentObject;

    LocalVar currentLocalVar;

    /**
     * Argument values of the call being set up, in source order. FormalParameter consumes them
     * from the front.
     */
    LinkedList<Value> nextParamValues;

    /**
     * Reads the program text from standard input. Any parse or runtime error, such as a bad array
     * index, is caught and reported on one line, whose message part prints as null when the
     * throwable has none.
     */
    public static void main(String args[]) {
	try {
	    Goal goal = new MiniJavaParser(System.in).Goal();
	    
	    goal.accept(new MiniJavaInterpreter());
	}
	catch (Throwable t) {
            System.out.println("Interpreter failed: " + t.getMessage());
	}
    }

    /**
     * A name is a field only if the current object's class declares it and no parameter or local
     * variable of the same name hides it.
     */
    boolean isField(Identifier var) {
	// The declared type is tested rather than a stored value, so a local that is declared but
	// never assigned still hides a field.
	if (currentObject == null || currentLocalVar.type(var) != null) return false;
	return (currentObject.type(var) != null);
    }

    public Value visit(Goal n) {
	methDecl = new MethodDeclarationTable(n);
	fieldsDecl = new FieldsDeclarationTable(n);

	// Only the main class is visited directly; other classes run only through message sends.
	n.mainClass.accept(this);

	return null;
    }

    public Value visit(MainClass n) {
	// Main gets a fresh scope of its declared locals, and no receiver is set.
	currentLocalVar = new LocalVar(n.nodeListOptional);
	n.nodeListOptional1.accept(this);

	return null;
    }

    public Value visit(AssignmentStatement n) {
	Identifier id = n.identifier;
	Expression e = n.expression;

	LocalVar locVar = currentLocalVar;

	// The right-hand side is evaluated before the target is resolved, so any call inside it has
	// already restored the caller's scope by then.
	Value val = e.accept(this);

	if (isField(id)) currentObject.update(id, val);
	else locVar.store(id, val);

	return null;
    }

    public Value visit(ArrayAssignmentStatement n) {
	Identifier id = n.identifier;
	Expression i = n.expression;
	Expression e = n.expression1;

	LocalVar locVar = currentLocalVar;

	// The array variable is resolved like any identifier, as a field unless a local shadows it.
	// The update mutates the shared ArrayRef, so every variable holding the same reference sees
	// the change.
	ArrayRef ar = (ArrayRef)
	    (isField(id)
	     ? currentObject.lookup(id)
	     : locVar.read(id));

	// The index is evaluated before the value. An index outside 0..length-1 throws from the
	// underlying int array.
	ar.update(((Int)i.accept(this)).val(),
		  ((Int)e.accept(this)).val());

	return null;
    }

    public Value visit(IfStatement n) {
	Expression e = n.expression;
	Statement s1 = n.statement;
	Statement s2 = n.statement1;

	// Any condition value other than 1 takes the else branch.
	if (((Int)e.accept(this)).val() == 1) {
	    visit(s1);
	}
	else {
	    visit(s2);
	}

	return null;
    }

    public Value visit(WhileStatement n) {
	Expression e = n.expression;
	Statement s = n.statement;

	// The condition is evaluated again before each iteration, and the loop ends on any value other
	// than 1.
	while (((Int)e.accept(this)).val() == 1) {
	    visit(s);
	}

	return null;
    }

    public Value visit(PrintStatement n) {
	Expression e = n.expression;

	int val = ((Int)e.accept(this)).val();

	System.out.println(val);

	return null;
    }

    public Value visit(Expression n) {
	return n.nodeChoice.accept(this);
    }

    /**
     * The right operand is evaluated only when the left one is not false; with 0/1 operands the
     * bitwise AND gives the boolean result, e.g. 1 & 0 = 0.
     */
    public Value visit(AndExpression n) {
	int e1 = ((Int) visit(n.primaryExpression)).val();
	if (e1 == 0) return new Int(0);
	int e2 = ((Int) visit(n.primaryExpression1)).val();

	return new Int(e1 & e2);
    }

    public Value visit(CompareExpression n) {
	int e1 = ((Int) visit(n.primaryExpression)).val();
	int e2 = ((Int) visit(n.primaryExpression1)).val();

	// Only less-than exists, giving 1 or 0; for example, 3 < 5 gives 1.
	return new Int(e1 < e2 ? 1 : 0);
    }

    public Value visit(PlusExpression n) {
	int e1 = ((Int) visit(n.primaryExpression)).val();
	int e2 = ((Int) visit(n.primaryExpression1)).val();

	// Uses Java int arithmetic, so overflow wraps: 2147483647 + 1 gives -2147483648.
	return new Int(e1 + e2);
    }

    public Value visit(MinusExpression n) {
	int e1 = ((Int) visit(n.primaryExpression)).val();
	int e2 = ((Int) visit(n.primaryExpression1)).val();

	return new Int(e1 - e2);
    }

    public Value visit(TimesExpression n) {
	int e1 = ((Int) visit(n.primaryExpression)).val();
	int e2 = ((Int) visit(n.primaryExpression1)).val();

	return new Int(e1 * e2);
    }

    public Value visit(ArrayLookup n) {
	ArrayRef lhs = (ArrayRef) visit(n.primaryExpression);
	int index = ((Int) visit(n.primaryExpression1)).val();

	// An index out of range throws ArrayIndexOutOfBoundsException.
	return new Int(lhs.lookup(index));
    }

    public Value visit(ArrayLength n) {
	ArrayRef lhs = (ArrayRef) visit(n.primaryExpression);

	return new Int(lhs.length());
    }

    public Value visit(MessageSend n) {
	// The receiver is evaluated first, in the caller's scope.
	ObjectRef obj = (ObjectRef) visit(n.primaryExpression);

	Identifier mid = n.identifier;
	Identifier cid = obj.classname();

	// The lookup keys on the receiver's runtime class name.
	MethodDeclaration m = methDecl.get(cid, mid);

	// argument list of an enclosing call that may still be under construction
	LinkedList<Value> paramValues = nextParamValues;

	// Arguments are evaluated in the caller's scope, before currentObject and currentLocalVar
	// switch. ExpressionList replaces nextParamValues with a fresh list; a call with no arguments
	// leaves it unchanged.
	n.nodeOptional.accept(this);

	LocalVar locVar = currentLocalVar;
	ObjectRef receiver = currentObject;

	currentObject = obj;

	// The callee gets a fresh scope holding only the types declared in m.nodeListOptional. The
	// formals visited next add themselves with their values.
	currentLocalVar = new LocalVar(m.nodeListOptional);

	// Visiting the parameter list takes one argument per formal, in order. For example, f(int a,
	// int b) called as f(7, 9) binds a=7 and b=9.
	m.nodeOptional.accept(this);
	m.nodeListOptional1.accept(this);
	Value retVal = m.expression.accept(this);

	// Restoring all three makes nested calls work. In a.f(1, b.g(2)), the inner call swaps in its
	// own list. Restoring the outer list lets the remaining arguments of a.f be appended to it.
	currentLocalVar = locVar;
	currentObject = receiver;
	nextParamValues = paramValues;

	return retVal;
    }

    public Value visit(ExpressionList n) {
	// A new list per call keeps an enclosing call's arguments separate.
	nextParamValues = new LinkedList<Value>();
	nextParamValues.add(n.expression.accept(this));
	n.nodeListOptional.accept(this);

	return null;
    }

    public Value visit(ExpressionRest n) {
	nextParamValues.add(n.expression.accept(this));

	return null;
    }

    public Value visit(FormalParameter n) {
	Type t = n.type;
	Identifier id = n.identifier;

	// Arguments are bound by position. More formals than arguments makes removeFirst throw
	// NoSuchElementException.
	Value value = nextParamValues.removeFirst();

	currentLocalVar.init(id, t, value);

	return null;
    }

    public Value visit(PrimaryExpression n) {
	return n.nodeChoice.accept(this);
    }

    public Value visit(IntegerLiteral n) {
	// Literal text beyond int range makes parseInt throw NumberFormatException.
	return new Int(Integer.parseInt(n.nodeToken.toString()));
    }

    public Value visit(TrueLiteral n) {
	return new Int(1);
    }

    public Value visit(FalseLiteral n) {
	return new Int(0);
    }

    public Value visit(Identifier n) {
	// Names with no stored value read as Int(0) instead of failing.
	if (isField(n)) return currentObject.lookup(n);
	else return currentLocalVar.read(n);
    }

    public Value visit(ThisExpression n) {
	// Checked only when assertions are enabled.
	assert(currentObject != null);

	return currentObject;
    }

    public Value visit(ArrayAllocationExpression n) {
	// A negative length throws NegativeArraySizeException, and the elements start at 0.
	int len = ((Int) visit(n.expression)).val();

	return new ArrayRef(len);
    }

    public Value visit(AllocationExpression n) {
	// Each allocation gets its own field scope from the class's declarations, and unassigned
	// fields read as Int(0).
	return new ObjectRef(n.identifier, fieldsDecl.get(n.identifier));
    }

    public Value visit(NotExpression n) {
	int e = ((Int) visit(n.expression)).val();

	assert(e == 0 || e == 1);

	// Boolean negation on 0/1: 1 - 1 = 0 and 1 - 0 = 1.
	return new Int(1 - e);
    }

    public Value visit(BracketExpression n) {
	return n.expression.accept(this);
    }
}
