package valvovia;

/**
 * The listener that an Observable2 is given through setListener.
 */
public interface ObservableListener {
}
