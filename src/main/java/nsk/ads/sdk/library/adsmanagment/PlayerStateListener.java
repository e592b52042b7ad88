/*
 * Listens to a media3 ExoPlayer on behalf of a MainAdsManager. It reports content end to the
 * tracker and each timeline change to the manager's parent callback. Its overrides skip the
 * Player.Listener default bodies and read the player and callback at call time.
 */
package nsk.ads.sdk.library.adsmanagment;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.TimedEventListener;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * Same behaviour as ExoPlayerListener, but for the media3 ExoPlayer through Player.Listener.
 */
public final class PlayerStateListener implements Player.Listener {
    public final MainAdsManager manager;
    public final ExoPlayer player;

    public PlayerStateListener(MainAdsManager manager, ExoPlayer player) {
        this.manager = manager;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {

        // Any other playback state is ignored.
        if (playbackState == Player.STATE_ENDED) {
            NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, null);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

        // When the parent callback is null, the timeline change is dropped without reading the
        // player.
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
