package valvovia;

/**
 * An action of a catalogue screen, such as {@link VisibilityChangedEvent} (the screen shown or
 * hidden).
 */
public interface ViewEvent {
}
