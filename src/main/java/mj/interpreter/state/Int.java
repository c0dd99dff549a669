package mj.interpreter.state;

/**
 * Integer value; booleans are Ints too, 1 for true and 0 for false.
 */
public class Int extends Value {
    /**
     * Package-visible, so code in this package can read it without val().
     */
    int val;

    public Int(int val) {
	this.val = val;
    }

    public int val() {
	return val;
    }
}
