/*
 * Adapts one decoder enable or disable notification to the listener-set event interface. The
 * constructor captures the event time, the decoder counters and an integer selector. invoke casts
 * each target to AnalyticsListener and calls the callback that the selector picks.
 */
package valvovia;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsDispatcher implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsDispatcher(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object target) {
        int eventType = this.eventType;
        DecoderCounters counters = this.counters;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener listener = (AnalyticsListener) target;
        // Selector 0 is video disabled, 1 is audio enabled and 2 is audio disabled; any other
        // value, such as 3 or -1, falls through to video enabled.
        switch (eventType) {
            case 0:
                listener.onVideoDisabled(eventTime, counters);
                return;
            case 1:
                listener.onAudioEnabled(eventTime, counters);
                return;
            case 2:
                listener.onAudioDisabled(eventTime, counters);
                return;
            default:
                listener.onVideoEnabled(eventTime, counters);
                return;
        }
    }
}
