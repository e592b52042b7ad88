package valvovia;

/**
 * Base of the holders that keep one source value fixed at construction (ValueHolder, ValueHolder2).
 */
public abstract class ValueHolderBase {
}
