package valvovia;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Runs one of six callbacks for a stored event time, chosen by eventType. Any type outside 0 to 4
 * falls to the default branch. The listener must be an AnalyticsListener, or the cast throws.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime time, int eventType) { this.eventType = eventType; this.eventTime = time; }

    @Override
    public final void invoke(Object listener) {
        int type = eventType;
        AnalyticsListener.EventTime time = eventTime;
        AnalyticsListener listenerTyped = (AnalyticsListener) listener;
        switch (type) {
            case 0: DefaultAnalyticsCollector.m0(time, listenerTyped); break;
            case 1: DefaultAnalyticsCollector.H(time, listenerTyped); break;
            case 2: DefaultAnalyticsCollector.y(time, listenerTyped); break;
            case 3: DefaultAnalyticsCollector.B(time, listenerTyped); break;
            case 4: DefaultAnalyticsCollector.a0(time, listenerTyped); break;
            default: DefaultAnalyticsCollector.M(time, listenerTyped);
        }
    }
}
