package valvovia;

/**
 * Something that can be observed (Observable2 adds the listener setter).
 */
public interface Observable {
}
