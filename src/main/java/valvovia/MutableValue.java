package valvovia;

/**
 * A State whose value can also be written.
 */
public interface MutableValue extends androidx.compose.runtime.State {
    void setValue(Object obj);
}
