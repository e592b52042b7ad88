/*
 * Carries one load-error event and delivers it to a listener: a context object, load info, media
 * load data, the IOException and a flag. invoke picks the delivery path by $kind. accept always
 * targets a LoadErrorListener, taking the window index and media period from a ChannelBuffer held
 * in third.
 */
package valvovia;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class LoadEventNotifier implements ListenerSet.Event, EventConsumer2, EventInvoker, yads.ng1 {
    public final int $kind;
    public final boolean first;
    public final IOException second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Argument order differs from field order: the error comes fourth, the flag fifth, and i sets
     * $kind.
     */
    public LoadEventNotifier(Object obj, Object obj2, Object obj3, IOException iOException, boolean z, int i) {
        this.$kind = i;
        this.third = obj;
        this.fourth = obj2;
        this.fifth = obj3;
        this.second = iOException;
        this.first = z;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                // Kind 0 passes everything, listener last, to DefaultAnalyticsCollector.s rather
                // than calling the listener directly.
                DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.third, (LoadEventInfo) this.fourth, (MediaLoadData) this.fifth, this.second, this.first, (AnalyticsListener) obj);
                return;
            case 1:
                ((AnalyticsListener2) obj).onLoadError((TransitionSpec) this.third, (LoadInfo) this.fourth, (MediaLoadInfo) this.fifth, this.second, this.first);
                return;
            default:
                yads.kb0.a((yads.ye) this.third, (yads.wg1) this.fourth, (yads.in1) this.fifth, this.second, this.first, (yads.af) obj);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // accept ignores $kind, so third must be a ChannelBuffer whenever this path is used.
        ChannelBuffer channelBuffer = (ChannelBuffer) this.third;
        ((LoadErrorListener) obj).onLoadError(channelBuffer.windowIndex, (Timeline2) channelBuffer.mediaPeriodId, (LoadInfo) this.fourth, (MediaLoadInfo) this.fifth, this.second, this.first);
    }
}
