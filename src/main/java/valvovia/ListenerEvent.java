/*
 * Holds one analytics event, made of its event time, an int value and a kind, and replays it on a
 * listener passed to invoke. Kind 0 calls the timeline-change callback, kind 1 calls the
 * playback-state callback, and any other kind calls the audio-session-id callback, each with the
 * stored time and value.
 */
package valvovia;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ListenerEvent implements EventConsumer2 {
    public final int eventType;

    public final AnalyticsListener.EventTime source;

    public final int value;

    public ListenerEvent(AnalyticsListener.EventTime source, int value, int eventType) {
        this.eventType = eventType;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        int eventType = this.eventType;
        int value = this.value;
        AnalyticsListener.EventTime source = this.source;

        // The listener is cast to AnalyticsListener in every branch, so any other object throws
        // ClassCastException.
        switch (eventType) {
            case 0:
                ((AnalyticsListener) listener).onTimelineChanged(source, value);
                break;
            case 1:
                ((AnalyticsListener) listener).onPlaybackStateChanged(source, value);
                break;
            default:
                ((AnalyticsListener) listener).onAudioSessionIdChanged(source, value);
                break;
        }
    }
}
