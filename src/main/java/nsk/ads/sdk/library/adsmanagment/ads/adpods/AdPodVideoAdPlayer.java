package nsk.ads.sdk.library.adsmanagment.ads.adpods;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;

import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

/**
 * VideoAdPlayer of an ad pod: every ad of the pod is one item of the owner's player queue, so the
 * index in adItems and in the queue stay equal.
 */
public final class AdPodVideoAdPlayer implements VideoAdPlayer {

    public final AdPodsPlayer owner;

    public AdPodVideoAdPlayer(AdPodsPlayer owner) {
        this.owner = owner;
    }

    /**
     * Appends the ad to both the item list and the player queue. The first item prepares the
     * player.
     */
    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        String url = adMediaInfo.getUrl();
        DebugLog.appendAndLog(new StringBuilder("### AdPodsExoPlayer loadAd() ad ").append(adPodInfo.getAdPosition())
                .append("/").append(adPodInfo.getTotalAds()).append(" podMaxDur=").append(adPodInfo.getMaxDuration())
                .append("s url=").append(url).append(", "), owner.podId);
        owner.failedAd = null;
        owner.failedIndex = -1;
        ArrayList adItems = owner.adItems;
        adItems.add(adMediaInfo);
        // READY reports the loaded event only for a pod marked loaded.
        owner.podLoaded = true;
        ExoPlayer player = owner.exoPlayer;
        player.addMediaItem(MediaItem.fromUri(url));
        int playbackState = player.getPlaybackState();
        if (adItems.size() == 1) {
            player.prepare();
        } else if (playbackState == ExoPlayer.STATE_IDLE) {
            player.seekTo(adItems.size() - 1, 0L);
            player.prepare();
        } else if (playbackState == ExoPlayer.STATE_ENDED) {
            player.seekTo(adItems.size() - 1, 0L);
        }
        if (owner.adListener != null) {
            owner.adListener.onVideoLoaded(owner.podId, url, adPodInfo.getMaxDuration());
        }
    }

    /**
     * Plays the given ad. If it is queued at an index other than the player's current one, the
     * player seeks there first. A play while already displayed is a resume.
     */
    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        PlayerView playerView = owner.playerView;
        ExoPlayer player = owner.exoPlayer;
        DebugLog.appendAndLog(new StringBuilder("### AdPodsExoPlayer playAd() ").append(adMediaInfo.getUrl())
                .append(", adCurrentlyDisplayed=").append(owner.adDisplayed).append(", "), owner.podId);
        owner.currentAd = adMediaInfo;
        int indexOf = owner.adItems.indexOf(adMediaInfo);
        if (indexOf >= 0 && indexOf != player.getCurrentMediaItemIndex()) {
            Logger2.log("### AdPodsExoPlayer playAd() position mismatch: seeking to index " + indexOf
                    + " (current=" + player.getCurrentMediaItemIndex() + ")");
            player.seekTo(indexOf, 0L);
        }
        if (owner.adListener != null) {
            owner.adListener.onPlaying(owner.podId);
        }
        boolean wasDisplayed = owner.adDisplayed;
        if (wasDisplayed) {
            owner.resumePending = true;
        } else {
            owner.adDisplayed = true;
            owner.playStarted = false;
        }
        // The player is reattached to the view if it was detached.
        if (wasDisplayed && playerView.getPlayer() == null) {
            playerView.setPlayer(player);
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        DebugLog.appendAndLog(new StringBuilder("### AdPodsExoPlayer pauseAd() ").append(adMediaInfo.getUrl())
                .append(", "), owner.podId);
        owner.cancelPendingTimeout();
        owner.exoPlayer.setPlayWhenReady(false);
        if (owner.adListener != null) {
            owner.adListener.onPaused(owner.podId);
        }
        for (Object callback : owner.analyticsListeners) {
            ((VideoAdPlayerCallback) callback).onPause(adMediaInfo);
        }
    }

    /**
     * Stops playback and clears the displayed and resume flags, so the next play counts as a fresh
     * display.
     */
    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        Logger2.log("### AdPodsExoPlayer stopAd() " + adMediaInfo.getUrl() + ", " + owner.podId);
        owner.cancelPendingTimeout();
        owner.exoPlayer.setPlayWhenReady(false);
        owner.adDisplayed = false;
        owner.resumePending = false;
        if (owner.adListener != null) {
            owner.adListener.onStopped(owner.podId);
        }
    }

    @Override
    public void release() {
        Logger2.log("### AdPodsExoPlayer VideoAdPlayer.release(), " + owner.podId);
        owner.cancelPendingTimeout();
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        owner.analyticsListeners.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        owner.analyticsListeners.remove(callback);
    }
}
