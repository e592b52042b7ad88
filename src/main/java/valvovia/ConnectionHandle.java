package valvovia;

/**
 * The connection that ConnectionListener.onConnected hands to its listener.
 */
public interface ConnectionHandle {
}
