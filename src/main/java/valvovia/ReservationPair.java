/*
 * Immutable pair of a playback handler as key and an event sink as value; neither is checked.
 */
package valvovia;

public final class ReservationPair {
    public final PlaybackHandlerBase key;
    public final EventSink value;

    public ReservationPair(PlaybackHandlerBase playbackHandlerBase, EventSink eventSink) {
        this.key = playbackHandlerBase;
        this.value = eventSink;
    }
}
