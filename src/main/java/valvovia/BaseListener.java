package valvovia;

/** The common supertype of the listeners. */
public interface BaseListener {
}
