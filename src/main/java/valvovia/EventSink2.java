/*
 * Receives events as a type code with a value, and a completion call.
 */
package valvovia;

public interface EventSink2 {
    void onComplete();

    void onEvent(int type, Object value);
}
