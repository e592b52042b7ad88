package valvovia;

/**
 * An action of a screen with tabs, such as {@link TabSelectEvent2} (a tab chosen by its index).
 */
public interface TabEvent {
}
