/*
 * Abstract class with no members; subclasses inherit no state or behaviour.
 */
package valvovia;

public abstract class EmptyBase2 {
}
