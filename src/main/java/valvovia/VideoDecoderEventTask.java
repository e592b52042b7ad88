/*
 * Runnable that forwards decoder counters to a video renderer event dispatcher: event type 0
 * reports the decoder as enabled, and any other type reports it as disabled.
 */
package valvovia;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoDecoderEventTask implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int eventType;
    public final DecoderCounters decoderCounters;

    public VideoDecoderEventTask(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.eventType = i;
        this.dispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void run() {
        int i = this.eventType;
        DecoderCounters decoderCounters = this.decoderCounters;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Only 0 selects enabled; 1 or any other value, including negatives, selects disabled.
        switch (i) {
            case 0:
                eventDispatcher.enabled(decoderCounters);
                return;
            default:
                eventDispatcher.disabled(decoderCounters);
                return;
        }
    }
}
