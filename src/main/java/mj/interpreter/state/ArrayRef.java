package mj.interpreter.state;

/**
 * Reference to an array in the heap.
 */
public class ArrayRef extends Value {
    /**
     * Every element is an int; the array never grows or shrinks.
     */
    int[] ref;

    public ArrayRef(int len) {
	ref = new int[len];
    }

    public int length() {
	return ref.length;
    }

    public int lookup (int i) {
	return ref[i];
    }

    public void update (int i, int val) {
	ref[i] = val;
    }
}
