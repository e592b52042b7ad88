package valvovia;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Forwards one stored event time and load data pair to each listener. caseId 0 calls p (onUpstreamDiscarded), and any
 * other value calls D (onDownstreamFormatChanged).
 */
public final class AnalyticsEventLambda implements ListenerSet.Event {
    // Selects which collector callback is forwarded.
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public AnalyticsEventLambda(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.caseId = i;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ((AnalyticsListener) obj).onUpstreamDiscarded(this.eventTime, this.mediaLoadData);
                break;
            default:
                ((AnalyticsListener) obj).onDownstreamFormatChanged(this.eventTime, this.mediaLoadData);
                break;
        }
    }
}
