package valvovia;

/** Listens to a player's events; each has an empty default. */
public interface PlayerEventListener2 {
    default void onRenderedFirstFrame() {
    }
}
