/*
 * Holds a MainAdsManager and an exoplayer2 ExoPlayer and reacts to just two player events. Neither
 * override keeps state of its own. Each reads the player or the manager when it is called, so the
 * manager's callback may be set or replaced after this listener is built.
 */
package nsk.ads.sdk.library.adsmanagment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.TimedEventListener;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * Bridges exoplayer2 events to the SDK. The end of playback is tracked as content end. Each
 * timeline change sends the current position and manifest to the manager's parent callback.
 */
public final class ExoPlayerListener implements Player.Listener {
    public final MainAdsManager manager;
    public final ExoPlayer player;

    public ExoPlayerListener(MainAdsManager manager, ExoPlayer player) {
        this.manager = manager;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        // Only STATE_ENDED is tracked. Buffering, ready and idle transitions pass through without
        // effect.
        if (playbackState == Player.STATE_ENDED) {
            NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, null);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);

        // The callback is read on every change rather than cached. When it is null, the event is
        // dropped and the player is not queried.
        final TimedEventListener timedEventListener = manager.parentCallback;
        if (timedEventListener != null) {
            final Object currentManifest = player.getCurrentManifest();
            timedEventListener.onTimedEvent(
                    player.getCurrentPosition(),
                    currentManifest
            );
        }
    }
}
