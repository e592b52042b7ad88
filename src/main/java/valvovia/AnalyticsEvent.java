/*
 * Wraps one long-valued analytics callback as a ListenerSet event. The constructor stores the
 * event time, the value and a type code. Each invoke call casts the listener to AnalyticsListener
 * and passes both stored values to the callback that the code picks.
 */
package valvovia;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final long value;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, long value, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0: {
                long value = this.value;
                // This cast throws ClassCastException if the ListenerSet hands over anything other
                // than an AnalyticsListener.
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onAudioPositionAdvancing(this.eventTime, value);
                return;
            }
            case 1: {
                long value = this.value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onSeekBackIncrementChanged(this.eventTime, value);
                return;
            }
            case 2: {
                long value = this.value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onSeekForwardIncrementChanged(this.eventTime, value);
                return;
            }
            // Every code other than 0, 1 or 2 lands here, so a code such as 7 still calls
            // onMaxSeekToPreviousPositionChanged instead of failing.
            default: {
                long value = this.value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onMaxSeekToPreviousPositionChanged(this.eventTime, value);
                return;
            }
        }
    }
}
