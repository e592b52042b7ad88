/*
 * Abstract sink for one float value, supplied by subclasses.
 */
package valvovia;

public abstract class FloatSetter {
    public abstract void set(float value);
}
