/*
 * Final, empty subclass of PlaybackState that inherits all of its state and behavior unchanged.
 */
package valvovia;

public final class PlaybackState3 extends PlaybackState {
}
