package valvovia;

/**
 * The event that EventHandler2.onEvent receives; it declares no members.
 */
public interface HandlerEvent {
}
