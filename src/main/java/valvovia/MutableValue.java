package valvovia;

/**
 * A FloatStateSource whose value can also be written.
 */
public interface MutableValue extends FloatStateSource {
    void setValue(Object obj);
}
