package valvovia;

/**
 * An event of the showcase screen (a banner click and the other screen events its view model handles).
 */
public interface ShowcaseEvent {
}
