package valvovia;

/**
 * An event of a connection, passed to ConnectionListener.onEvent.
 */
public interface ConnectionEvent {
}
