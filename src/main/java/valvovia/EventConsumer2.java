package valvovia;

/**
 * One event handed to each listener of a listener set; the implementer casts the listener to its
 * own listener type.
 */
public interface EventConsumer2 {
    void invoke(Object listener);
}
