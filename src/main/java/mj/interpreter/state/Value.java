package mj.interpreter.state;

/**
 * Value that can be stored in a variable.
 */
public abstract class Value {
}
