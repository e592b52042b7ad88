package valvovia;

/** Listens to the changes of a ProgressSource. */
public interface ProgressChangeListener {
}
