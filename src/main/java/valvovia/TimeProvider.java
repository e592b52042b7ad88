package valvovia;

/**
 * The clock that event ids and sessions are stamped with.
 */
public interface TimeProvider {
    long currentTimeMillis();
}
