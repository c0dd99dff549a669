package mj.interpreter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import mj.parser.MiniJavaParser;
import mj.syntaxtree.AllocationExpression;
import mj.syntaxtree.AndExpression;
import mj.syntaxtree.ArrayAllocationExpression;
import mj.syntaxtree.ArrayAssignmentStatement;
import mj.syntaxtree.ArrayLength;
import mj.syntaxtree.ArrayLookup;
import mj.syntaxtree.AssignmentStatement;
import mj.syntaxtree.BracketExpression;
import mj.syntaxtree.ClassDeclaration;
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
import mj.syntaxtree.Node;
import mj.syntaxtree.NodeListOptional;
import mj.syntaxtree.NotExpression;
import mj.syntaxtree.PlusExpression;
import mj.syntaxtree.PrimaryExpression;
import mj.syntaxtree.PrintStatement;
import mj.syntaxtree.Statement;
import mj.syntaxtree.ThisExpression;
import mj.syntaxtree.TimesExpression;
import mj.syntaxtree.TrueLiteral;
import mj.syntaxtree.Type;
import mj.syntaxtree.VarDeclaration;
import mj.syntaxtree.WhileStatement;
import mj.visitor.DepthFirstVisitor;
import mj.visitor.GJDepthFirst;

import rtl.Assign;
import rtl.Block;
import rtl.Branch;
import rtl.BuiltIn;
import rtl.Call;
import rtl.Function;
import rtl.Goto;
import rtl.Ident;
import rtl.LitInt;
import rtl.MemRead;
import rtl.MemRef;
import rtl.MemWrite;
import rtl.Operand;
import rtl.Parser;
import rtl.Program;
import rtl.Return;

// assumes that type checking has been performed
public class Compiler extends DepthFirstVisitor {
	public Program targetProg;

	FieldsTable fields;
	ClassesTable objectSizes;
	Map<String, Ident> identType;

	/**
	 * Reads MiniJava source from standard input and prints the RTL program; any failure is
	 * reported as one line instead of a stack trace.
	 */
	public static void main(String[] args) {
		try {
			new MiniJavaParser(System.in);
			Goal goal = MiniJavaParser.Goal();
			Compiler c = new Compiler();
			goal.accept(c);
			c.targetProg.print();
		} catch (Throwable t) {
			System.out.println("Compiler failed: " + t.getMessage());
		}
	}

	/**
	 * Maps "Class.method" to the class returned by that method, filled only for methods whose
	 * return type is a class name; used to resolve the receiver of chained calls.
	 */
	Map<String, Ident> returnType = new Hashtable<String, Ident>();

	// 
	// Instructions are added to the current block,
	// and a new current block is started after
	// each branch or jump.
	//
	// lastOperandExpr gives the operand of the last compiled expression.
	//
	List<Block> currentblocks;
	Block currentblock;
	/**
	 * When non-null, the next expression writes its result straight into this variable instead of
	 * a fresh temporary; every composite expression clears it before compiling its operands so
	 * that only the outermost result lands there.
	 */
	Ident nextTargetExpr;
	Operand lastOperandExpr;

	private String currentClass;
	private List<Ident> currentParams;
	private List<Ident> currentLocals = new ArrayList<Ident>();
	private List<Operand> currentOperands;

	public String toString() {
		return "lastOperandExpr = " + lastOperandExpr;
	}

	//
	// STATEMENTS
	//

	// fresh identifiers for intermediate results of computation
	private static int identCounter = -1;

	/**
	 * Temporaries are named t.0, t.1, ... and the counter is reset per function, so names are
	 * unique within one function only.
	 */
	Ident freshIdent() {
		identCounter = identCounter + 1;
		return new Ident("t." + identCounter);
	}

	//
	// FIELDS, CURRENT OBJECT CLASS, this and super
	// Translate field "f" in method body into "this.f"

	// Table of offsets for fields in current class
	static class FieldsTable extends DepthFirstVisitor {
		Hashtable<String, Integer> table = new Hashtable<String, Integer>();
		/**
		 * Starts at -1 so the first field gets offset 0.
		 */
		int next = -1; // offset of the last declared field

		static String hash(Identifier i) {
			return i.nodeToken.toString();
		}

		public FieldsTable() {
		}

		public FieldsTable(ClassDeclaration n) {
			n.accept(this);
		}

		public Integer get(Identifier i) {
			return table.get(hash(i));
		};

		public boolean isField(Identifier i) {
			return table.containsKey(hash(i));
		}

		// don't visit methods

		public void visit(ClassDeclaration n) {
			n.nodeListOptional.accept(this);
		}

		public void visit(VarDeclaration n) {
			next = next + 1;
			table.put(hash(n.identifier), next);
		}
	}

	// Table of sizes of objects, used for initializing allocated objects
	static class ClassesTable extends DepthFirstVisitor {
		Hashtable<String, Integer> table = new Hashtable<String, Integer>();
		int size;
		String currentClass;
		Map<String, Ident> returnType;

		static String hash(Identifier n) {
			return n.nodeToken.toString();
		}

		public ClassesTable(NodeListOptional body, Map<String, Ident> returnType) {
			this.returnType = returnType;
			body.accept(this);
		}

		public Integer get(Identifier i) {
			return table.get(hash(i));
		}

		//
		// All the classes (including Main, which we ignore)
		//
		// OUT: returnType
		//
		public void visit(ClassDeclaration n) {
			// Fields are counted before currentClass is set and methods visited, so returnType
			// keys carry the right class prefix.
			size = 0;
			n.nodeListOptional.accept(this);
			currentClass = n.identifier.nodeToken.toString();
			n.nodeListOptional1.accept(this);
			table.put(hash(n.identifier), size);
		}

		//
		// OUT: returnType
		//
		public void visit(MethodDeclaration n) {
			// look if type is Identifier
			Node c = n.type.nodeChoice.choice;
			if (c instanceof Identifier) {
				Identifier ident = (Identifier) c;
				returnType.put(currentClass + "." + hash(n.identifier), new Ident(ident.nodeToken.toString()));
			}
		}

		public void visit(VarDeclaration n) {
			size = size + 1;
		}
	}

	// A parameter or local of the current method hides the field of the same name.
	boolean isField(Identifier i) {
		Ident name = new Ident(i.nodeToken.toString());
		return fields.isField(i) && !currentParams.contains(name) && !currentLocals.contains(name);
	}

	//
	//
	// VISITOR FUNCTIONS
	//
	//

	@Override
	public void visit(Goal n) {
		// The size and return-type tables are built over all classes first, so allocations and
		// calls can refer to classes declared later in the source.
		targetProg = new Program();
		objectSizes = new ClassesTable(n.nodeListOptional, returnType);
		this.visit(n.mainClass);
		this.visit(n.nodeListOptional);
		// Calls in method bodies name their callee by a placeholder Function; links are resolved
		// once every function has been added.
		Parser.completeLinks(targetProg);
	}

	/**
	 * Starts a function with an "entry" block and resets the temporary and label counters, so
	 * numbering restarts for each function; the statements in vds are then compiled into it.
	 */
	void visitFunctionBody(Function fct, NodeListOptional vds) {
		targetProg.addFunction(fct);
		currentblocks = fct.blocks;
		currentblock = new Block(new Ident("entry"), null);
		currentblocks.add(currentblock);
		identCounter = -1;
		ifCounter = -1;
		whileCounter = -1;
		visit(vds);
	}

	//
	// involves statements: inits locals
	// OUT: currentblocks/currentblock
	//
	@Override
	public void visit(MainClass n) {
		// An empty field table, so no identifier in main is compiled as a memory access.
		fields = new FieldsTable(); // no fields
		identType = new Hashtable<String, Ident>();
		n.nodeListOptional.accept(this);
		Function fct = new Function(new Ident("Main"));
		visitFunctionBody(fct, n.nodeListOptional1);
		// The parameter is added after the body setup has run, so it follows any parameters
		// already present.
		fct.addParam(new Ident(n.identifier1.nodeToken.toString()));
		currentblock.setEnd(new Return(null));
	}

	//
	// OUT: fields, identType
	//
	@Override
	public void visit(ClassDeclaration n) {
		currentClass = n.identifier.nodeToken.toString();
		// Built fresh per class, so field lookups in one class never see another class's fields.
		fields = new FieldsTable(n); // TODO: add inherited fields
		identType = new Hashtable<String, Ident>();
		// Lets GetType resolve the class of "this" as a receiver.
		identType.put("this", new Ident(currentClass));
		n.nodeListOptional.accept(this);
		n.nodeListOptional1.accept(this);
	}

	//
	// involves statements: inits locals
	//
	@Override
	public void visit(MethodDeclaration n) {
		Function fct = new Function(new Ident(currentClass + "." + n.identifier.nodeToken.toString()));
		// Parameters are appended to the function's own list through currentParams while the
		// formal parameters are visited; "this" is always first.
		currentParams = fct.params;
		currentLocals = new ArrayList<Ident>();
		// The class's identifier types are restored at the end, so locals do not outlive the method.
		Map<String, Ident> classIdentType = identType;
		identType = new Hashtable<String, Ident>(identType);
		fct.addParam(new Ident("this"));
		n.nodeOptional.accept(this);
		n.nodeListOptional.accept(this);
		visitFunctionBody(fct, n.nodeListOptional1);
		// The return expression gets a fresh temporary or its own operand rather than reusing a
		// target left by the last statement.
		nextTargetExpr = null;
		n.expression.accept(this);
		Return ret = new Return(lastOperandExpr);
		currentblock.setEnd(ret);
		identType = classIdentType;
	}

	// Statements

	@Override
	public void visit(AssignmentStatement n) {
		Identifier id = n.identifier;
		Expression expr = n.expression;
		Ident target = new Ident(id.nodeToken.toString());
		// Locals are computed straight into their variable; a field value goes to a temporary and
		// is then stored at this + 1 + offset.
		nextTargetExpr = isField(id) ? null : target;
		expr.accept(this);
		Operand val = this.lastOperandExpr;
		if (isField(id)) {
			MemRef memref = new MemRef(new Ident("this"), 1 + fields.get(id).intValue());
			currentblock.addInstr(new MemWrite(memref, val));
		}
	}

	@Override
	public void visit(ArrayAssignmentStatement n) {
		Identifier id = n.identifier;
		// A field array is first loaded into a temporary; a local array is used directly.
		Ident oldArray = isField(id) ? freshIdent() : new Ident(n.identifier.nodeToken.toString());
		Expression index = n.expression;
		Expression expr = n.expression1;
		// index
		nextTargetExpr = null;
		index.accept(this);
		Operand indexOperand = this.lastOperandExpr;
		// value expression
		nextTargetExpr = null;
		expr.accept(this);
		Operand val = this.lastOperandExpr;
		// get array from heap
		if (isField(id)) {
			MemRef memref = new MemRef(new Ident("this"), 1 + fields.get(id).intValue());
			currentblock.addInstr(new MemRead(oldArray, memref));
		}
		// assign to oldArray[index]
		Ident addrInHeap = freshIdent();
		// compute the address oldArray + index
		List<Operand> ops = new ArrayList<Operand>();
		ops.add(oldArray);
		ops.add(indexOperand);
		// the cell is one past that address, after the length cell
		currentblock.addInstr(new BuiltIn("Add", addrInHeap, ops));
		MemRef newMem = new MemRef(addrInHeap, 1);
		currentblock.addInstr(new MemWrite(newMem, val));
	}

	// When testing the if condition, we need to jump to a node whose
	// nodes contain the then or else list of statements.

	static private int ifCounter = -1;

	@Override
	public void visit(IfStatement n) {
		// Evaluates the condition before any block is created, so its instructions stay in the
		// block that ends with the branch.
		nextTargetExpr = null;
		n.expression.accept(this);
		Operand val = this.lastOperandExpr;
		// The counter gives unique labels, e.g. the first if of a function gets if0_then, if0_else
		// and if0_end.
		ifCounter++;
		String f = "if" + ifCounter;
		Ident thenLabel = new Ident(f + "_then");
		Ident elseLabel = new Ident(f + "_else");
		Ident endLabel = new Ident(f + "_end");

		Block thenNode = new Block(thenLabel, null);
		Block elseNode = new Block(elseLabel, null);
		Block endNode = new Block(endLabel, null);
		currentblocks.add(thenNode);
		currentblocks.add(elseNode);
		currentblocks.add(endNode);
		// The current block is closed by the branch; both arms end with a jump to the end block,
		// which becomes current afterwards.
		currentblock.setEnd(new Branch(val, thenNode, elseNode));

		Statement stm = n.statement;
		currentblock = thenNode;
		stm.accept(this);
		currentblock.setEnd(new Goto(endNode));

		stm = n.statement1;
		currentblock = elseNode;
		stm.accept(this);
		currentblock.setEnd(new Goto(endNode));

		currentblock = endNode;
	}

	// TODO: We have inserted a node dedicated to the
	// evaluation of the expression (in case it is a field).
	// Show how to avoid that.

	static private int whileCounter = -1;

	@Override
	public void visit(WhileStatement n) {
		whileCounter++;
		String f = "while" + whileCounter;
		Ident testLabel = new Ident(f + "_test");
		Ident bodyLabel = new Ident(f + "_body");
		Ident endLabel = new Ident(f + "_end");

		Block testNode = new Block(testLabel, null);
		Block bodyNode = new Block(bodyLabel, null);
		Block endNode = new Block(endLabel, null);
		// The current block jumps to a separate test block, because the test must run again from
		// the loop body's back edge.
		currentblocks.add(testNode);
		currentblocks.add(bodyNode);
		currentblocks.add(endNode);
		currentblock.setEnd(new Goto(testNode));

		currentblock = testNode;
		nextTargetExpr = null;
		n.expression.accept(this);
		Operand val = this.lastOperandExpr;
		currentblock.setEnd(new Branch(val, bodyNode, endNode));

		currentblock = bodyNode;
		Statement stm = n.statement;
		stm.accept(this);
		currentblock.setEnd(new Goto(testNode));
		currentblock = endNode;
	}

	// Print the value of the expression
	@Override
	public void visit(PrintStatement n) {
		nextTargetExpr = null;
		n.expression.accept(this);
		List<Operand> ops = new ArrayList<Operand>();
		ops.add(this.lastOperandExpr);
		currentblock.addInstr(new BuiltIn("PrintInt", null, ops));
	}

	//
	// EXPRESSIONS
	//

	public void visitBinop(PrimaryExpression left, PrimaryExpression right, String op) {
		// The target is claimed before the operands are compiled, since they reset it; operands
		// therefore use their own temporaries or leaf operands.
		Ident intermediate = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;
		nextTargetExpr = null;
		left.accept(this);
		Operand lhs = this.lastOperandExpr;
		right.accept(this);
		Operand rhs = this.lastOperandExpr;
		List<Operand> ops = new ArrayList<Operand>();
		ops.add(lhs);
		ops.add(rhs);
		currentblock.addInstr(new BuiltIn(op, intermediate, ops));
		this.lastOperandExpr = intermediate;
	}

	@Override
	public void visit(AndExpression n) {
		visitBinop(n.primaryExpression, n.primaryExpression1, "And");
	}

	@Override
	public void visit(CompareExpression n) {
		// Lt is the only comparison in the language, so every comparison maps to it.
		visitBinop(n.primaryExpression, n.primaryExpression1, "Lt");
	}

	@Override
	public void visit(PlusExpression n) {
		visitBinop(n.primaryExpression, n.primaryExpression1, "Add");
	}

	@Override
	public void visit(MinusExpression n) {
		visitBinop(n.primaryExpression, n.primaryExpression1, "Sub");
	}

	@Override
	public void visit(TimesExpression n) {
		visitBinop(n.primaryExpression, n.primaryExpression1, "Mul");
	}

	@Override
	public void visit(ArrayLookup n) {
		Ident intermediate = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;
		nextTargetExpr = null;
		n.primaryExpression.accept(this);
		Operand array = this.lastOperandExpr;
		// array is a value returned by a previous statement, so it cannot be a constant
		assert array instanceof Ident;
		nextTargetExpr = null;
		n.primaryExpression1.accept(this);
		Operand index = this.lastOperandExpr;
		Ident addrInHeap = freshIdent();
		List<Operand> ops = new ArrayList<Operand>();
		ops.add(array);
		ops.add(index);
		currentblock.addInstr(new BuiltIn("Add", addrInHeap, ops));
		// Offset 1 skips the length cell: element i of array a is at a + i + 1.
		MemRef memref = new MemRef(addrInHeap, 1);
		// read array cell
		currentblock.addInstr(new MemRead(intermediate, memref));
		this.lastOperandExpr = intermediate;
	}

	@Override
	public void visit(ArrayLength n) {
		// get array size
		Ident intermediate = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;
		nextTargetExpr = null;
		n.primaryExpression.accept(this);
		Operand arrayAddress = this.lastOperandExpr;
		assert arrayAddress instanceof Ident;
		// The length is stored in the array's first cell.
		MemRef memref = new MemRef((Ident) arrayAddress, 0);
		currentblock.addInstr(new MemRead(intermediate, memref));
		this.lastOperandExpr = intermediate;
	}

	@Override
	public void visit(MessageSend n) {
		Ident intermediate = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;
		nextTargetExpr = null;
		n.primaryExpression.accept(this);
		// class of the receiver
		Ident thisIdent = new GetType().visit(n.primaryExpression, identType);

		List<Operand> ops = new ArrayList<Operand>();
		// Saved and restored because an argument can itself contain a call that collects its own
		// operand list.
		List<Operand> currentOperandsSaved = currentOperands;
		currentOperands = ops;
		// first argument of any method call is "this"
		currentOperands.add(lastOperandExpr); // add "this"
		n.nodeOptional.accept(this); // ExpressionList add the remaining arguments
		String s = thisIdent.toString() + "." + n.identifier.nodeToken.toString();
		Function callee = new Function(new Ident(s));
		currentblock.addInstr(new Call(intermediate, callee, ops));
		lastOperandExpr = intermediate;
		currentOperands = currentOperandsSaved;
	}

	@Override
	public void visit(ExpressionList n) {
		nextTargetExpr = null;
		n.expression.accept(this);
		currentOperands.add(lastOperandExpr);
		n.nodeListOptional.accept(this);
	}

	@Override
	public void visit(ExpressionRest n) {
		nextTargetExpr = null;
		n.expression.accept(this);
		currentOperands.add(lastOperandExpr);
	}

	//
	// OUT: identType
	//
	// TODO: we should also add the type for arrays
	//
	public void updateIdentTypes(Type type, Identifier identifier) {
		// look if type is Identifier (n.type -> NodeChoice -> Identifier)
		Node c = type.nodeChoice.choice;
		if (c instanceof Identifier) {
			Identifier ident = (Identifier) c;
			identType.put(identifier.nodeToken.toString(), new Ident(ident.nodeToken.toString()));
		}
	}

	//
	// OUT: identType
	//
	@Override
	public void visit(FormalParameter n) {
		currentParams.add(new Ident(n.identifier.nodeToken.toString()));
		updateIdentTypes(n.type, n.identifier);
	}

	//
	// OUT: identType
	//
	@Override
	public void visit(VarDeclaration n) {
		currentLocals.add(new Ident(n.identifier.nodeToken.toString()));
		updateIdentTypes(n.type, n.identifier);
	}

	//
	// LEAF NODES
	//

	//
	// The expression being compiled is a leaf of the expression tree.
	// It can be either:
	// - a literal, or
	// - a variable
	// We choose not to keep the leaf value in a dedicated node.
	// This means that a compiled expression consists in:
	// - the list of instructions computing the value of the expression
	// (except for the case of leaves), and
	// - a variable or a constant holding the result value.
	// In other words, for leaf expressions without a target variable,
	// the result is given by the field lastOperandExpr.
	//
	void visitInt(int i) {
		if (nextTargetExpr == null)
			lastOperandExpr = new LitInt(i);
		else
			currentblock.addInstr(new Assign(nextTargetExpr, new LitInt(i)));
	}

	@Override
	public void visit(IntegerLiteral n) {
		visitInt(Integer.parseInt(n.nodeToken.toString()));
	}

	@Override
	public void visit(TrueLiteral n) {
		visitInt(1);
	}

	@Override
	public void visit(FalseLiteral n) {
		visitInt(0);
	}

	@Override
	public void visit(Identifier n) {
		// Fields are read from this + 1 + offset; other identifiers are used by name.
		if (isField(n)) {
			Ident target = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;
			MemRef memref = new MemRef(new Ident("this"), 1 + fields.get(n).intValue());
			currentblock.addInstr(new MemRead(target, memref));
			lastOperandExpr = target;
		} else {
			Ident source = new Ident(n.nodeToken.toString());
			if (nextTargetExpr == null)
				lastOperandExpr = source;
			else
				currentblock.addInstr(new Assign(nextTargetExpr, source));
		}
	}

	@Override
	public void visit(ThisExpression n) {
		Ident source = new Ident("this");
		if (nextTargetExpr == null)
			lastOperandExpr = source;
		else
			currentblock.addInstr(new Assign(nextTargetExpr, source));
	}

	//
	// NEW EXPRESSIONS
	//
	// Array of size n is represented in memory by the sequence
	// [ n, A[0], ..., A[n - 1] ].
	//
	// TODO: check that n >= 0.
	//

	@Override
	public void visit(ArrayAllocationExpression n) {
		// The result variable is claimed before compiling the length, which clears the target.
		Ident ret = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;

		nextTargetExpr = null;
		n.expression.accept(this);
		// alloc n + 1 cells
		Ident nPlus1 = freshIdent();
		List<Operand> ops = new ArrayList<Operand>();
		ops.add(new LitInt(1));
		ops.add(this.lastOperandExpr);
		Operand n_ = this.lastOperandExpr;
		currentblock.addInstr(new BuiltIn("Add", nPlus1, ops));
		// Alloc(i) -> j : allocate a block of i cells at address j
		List<Operand> ops1 = new ArrayList<Operand>();
		ops1.add(nPlus1);
		currentblock.addInstr(new BuiltIn("Alloc", ret, ops1));
		lastOperandExpr = ret;
		// store the length in the first cell
		MemRef memref = new MemRef(ret, 0);
		currentblock.addInstr(new MemWrite(memref, n_));
	}

	@Override
	public void visit(AllocationExpression n) {
		Ident intermediate = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;
		Identifier id = n.identifier;
		// The object gets one cell beyond its fields; field k is accessed at offset 1 + k.
		int size = objectSizes.get(id); // number of fields of class id
		List<Operand> ops = new ArrayList<Operand>();
		ops.add(new LitInt(1 + size));
		currentblock.addInstr(new BuiltIn("Alloc", intermediate, ops));
		lastOperandExpr = intermediate;
	}

	@Override
	public void visit(NotExpression n) {
		// Booleans are 0 or 1, so not x is computed as 1 - x.
		Ident intermediate = (nextTargetExpr == null) ? freshIdent() : nextTargetExpr;
		nextTargetExpr = null;
		n.expression.accept(this);
		List<Operand> ops = new ArrayList<Operand>();
		ops.add(new LitInt(1));
		ops.add(this.lastOperandExpr);
		currentblock.addInstr(new BuiltIn("Sub", intermediate, ops));
		lastOperandExpr = intermediate;
	}

	//
	//
	// Getting the type
	//
	//

	// Computes the class of an expression, looking up variables
	// in the given identTable.
	class GetType extends GJDepthFirst<Ident, Map<String, Ident>> {

		public Ident visit(PrimaryExpression n, Map<String, Ident> identTable) {
			return n.nodeChoice.accept(this, identTable);
		}

		public Ident visit(IntegerLiteral n, Map<String, Ident> identTable) {
			assert false;
			return null;
		}

		public Ident visit(TrueLiteral n, Map<String, Ident> identTable) {
			assert false;
			return null;
		}

		public Ident visit(FalseLiteral n, Map<String, Ident> identTable) {
			assert false;
			return null;
		}

		/**
		 * Returns null for identifiers without a recorded class type, which makes a call on them
		 * fail when building the callee name.
		 */
		public Ident visit(Identifier n, Map<String, Ident> identTable) {
			return identTable.get(n.nodeToken.toString());
		}

		public Ident visit(ThisExpression n, Map<String, Ident> identTable) {
			return identTable.get("this");
		}

		public Ident visit(ArrayAllocationExpression n, Map<String, Ident> identTable) {
			assert false;
			return null;
		}

		public Ident visit(AllocationExpression n, Map<String, Ident> identTable) {
			return new Ident(n.identifier.nodeToken.toString());
		}

		public Ident visit(NotExpression n, Map<String, Ident> identTable) {
			assert false;
			return null;
		}

		public Ident visit(BracketExpression n, Map<String, Ident> identTable) {
			return n.expression.accept(this, identTable);
		}

		/**
		 * For a chained call, the receiver's class gives the key into returnType; null when that
		 * method does not return a class.
		 */
		public Ident visit(MessageSend n, Map<String, Ident> p) {
			Ident objectClass = n.primaryExpression.accept(this, p);
			String s = objectClass.toString() + "." + n.identifier.nodeToken.toString();
			return returnType.get(s);
		}

		public Ident visit(Expression n, Map<String, Ident> identTable) {
			return n.nodeChoice.accept(this, identTable);
		}

	}
}
