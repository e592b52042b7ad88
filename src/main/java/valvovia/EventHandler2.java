/*
 * A handler that tests two objects with matches and receives HandlerEvents.
 */
package valvovia;

public interface EventHandler2 {
    boolean matches(Object obj, Object obj2);

    void onEvent(HandlerEvent event);
}
