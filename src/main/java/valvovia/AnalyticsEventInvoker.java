/*
 * Wraps one analytics event, an integer code plus the EventTime it refers to, so a ListenerSet can
 * hand the same instance to each registered listener; invoke casts the listener to
 * AnalyticsListener and calls the single callback the code selects.
 */
package valvovia;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime time, int eventType) { this.eventType = eventType; this.eventTime = time; }

    @Override
    public final void invoke(Object listener) {
        int type = eventType;
        AnalyticsListener.EventTime time = eventTime;
        AnalyticsListener listenerTyped = (AnalyticsListener) listener;
        // Codes 0 to 4 each map to one specific callback; any other code, negative ones included,
        // falls through to onDrmKeysRemoved.
        switch (type) {
            case 0: listenerTyped.onPlayerReleased(time); break;
            case 1: listenerTyped.onDrmKeysRestored(time); break;
            case 2: listenerTyped.onSeekStarted(time); break;
            case 3: listenerTyped.onDrmKeysLoaded(time); break;
            case 4: listenerTyped.onDrmSessionReleased(time); break;
            default: listenerTyped.onDrmKeysRemoved(time);
        }
    }
}
