/*
 * Turns ExoPlayer events for one pod into IMA VideoAdPlayerCallback events and VastViewListener
 * calls, working only through the public state of the AdPodsPlayer it is given. The start of
 * playback fires onPlay or onResume and starts the 200 ms progress loop; an automatic move to the
 * next item pauses the player and ends the previous ad; STATE_ENDED ends the last ad; a player
 * error tears the whole pod down. When an ad ends or fails, the code cancels the progress loop and
 * resets podLoaded, resumePending, vastNotified and playStarted, so the next ad starts from the
 * same flag state.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adpods;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;

import java.util.ArrayList;
import java.util.Iterator;

import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

/**
 * Player.Listener для ad-пода: события loaded/play, окончание item'ов и всего пода,
 * ошибки воспроизведения.
 */
public final class AdPodPlayerListener implements Player.Listener {

    public final AdPodsPlayer player;

    public AdPodPlayerListener(AdPodsPlayer player) {
        this.player = player;
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        DebugLog.appendAndLog(
                new StringBuilder("### AdPodsExoPlayer onIsPlayingChanged: ").append(playing).append(", "),
                player.podId);
        // Only a start of playback with a current ad counts; a pause changes nothing here, so a
        // running progress loop keeps reporting while paused.
        if (playing && player.currentAd != null) {
            // A resume only tells the tracking listeners and skips the first-start path.
            if (player.resumePending) {
                player.resumePending = false;
                Iterator itResume = player.analyticsListeners.iterator();
                while (itResume.hasNext()) {
                    VideoAdPlayerCallback listener = (VideoAdPlayerCallback) itResume.next();
                    AdMediaInfo ad = player.currentAd;
                    listener.onResume(ad);
                }
            } else {
                // playStarted limits onPlay to once per ad; it is cleared when the ad ends or
                // fails, so the next item gets its own onPlay.
                if (!player.playStarted) {
                    player.playStarted = true;
                    Iterator it = player.analyticsListeners.iterator();
                    while (it.hasNext()) {
                        VideoAdPlayerCallback listener = (VideoAdPlayerCallback) it.next();
                        listener.onPlay(player.currentAd);
                    }
                }
                // If STATE_READY has not already sent onReleased, the first start sends it here;
                // vastNotified keeps it to once until the flags are reset.
                if (!player.vastNotified && player.adListener != null) {
                    player.vastNotified = true;
                    player.adListener.onReleased(player.podId);
                }
            }
            // Cancel before posting, so at most one progress report is pending. The first runs
            // 200 ms after playback starts.
            player.cancelPendingTimeout();
            Runnable timeout = player::reportProgress;
            player.pendingTimeout = timeout;
            // reportProgress reposts pendingTimeout every 200 ms, so this single post starts a
            // loop that only cancelPendingTimeout ends.
            player.handler.postDelayed(timeout, 200L);
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        ExoPlayer exo = player.exoPlayer;
        // Reason 1 is Player.MEDIA_ITEM_TRANSITION_REASON_AUTO; transitions from seeks, repeats or
        // playlist changes are ignored.
        if (reason == 1) {
            // AUTO: boundary в single window.
            // ExoPlayer уже переключился и будет грузить следующий в background.
            // Переключили `playWhenReady=false` — следующий item загрузится, но играть не начнёт.
            exo.setPlayWhenReady(false);
            int currentIndex = exo.getCurrentMediaItemIndex();
            // The player has already moved on, so the ad that just finished sits one before the
            // current index; moving from item 0 to item 1 gives prevIndex 0.
            int prevIndex = currentIndex - 1;
            if (prevIndex >= 0 && prevIndex < player.adItems.size()) {
                AdMediaInfo endedAd = (AdMediaInfo) player.adItems.get(prevIndex);
                // getDuration now refers to the newly current item and stays C.TIME_UNSET until
                // its media is loaded.
                long nextDuration = exo.getDuration();
                String nextDurStr = nextDuration == -9223372036854775807L
                        ? "UNSET (next item not yet loaded, e.g. 404)"
                        : (nextDuration / 1000) + "s (" + nextDuration + "ms)";
                Logger2.log(new StringBuilder("### AdPodsExoPlayer onMediaItemTransition AUTO: ended #")
                        .append(prevIndex).append(" \u2192 queued #").append(currentIndex)
                        .append(", nextDuration=").append(nextDurStr)
                        .append(", url=").append(endedAd.getUrl())
                        .append(", ").append(player.podId)
                        .toString());

                // Item закончился — сбрасываем таймаут, флаги, вызываем onAdError
                // (тот же путь что при STATE_ENDED).
                player.cancelPendingTimeout();
                player.podLoaded = false;
                player.resumePending = false;
                player.vastNotified = false;
                player.playStarted = false;

                // The listener's onAdError is called here on a normal item end, the same call
                // STATE_ENDED makes, and before the tracking callbacks get onEnded.
                if (player.adListener != null) {
                    player.adListener.onAdError(player.podId, endedAd.getUrl());
                }

                Iterator it = player.analyticsListeners.iterator();
                while (it.hasNext()) {
                    VideoAdPlayerCallback listener = (VideoAdPlayerCallback) it.next();
                    listener.onEnded(endedAd);
                }
            } else {
                // An out-of-range prevIndex, such as -1 when the current index is 0, is only
                // logged; no flags are reset and no callbacks fire.
                Logger2.log("### AdPodsExoPlayer onMediaItemTransition: unexpected prevIndex="
                        + prevIndex
                        + ", " + player.podId);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        DebugLog.appendAndLog(
                new StringBuilder("### AdPodsExoPlayer onPlaybackStateChanged: ").append(state).append(", "),
                player.podId);
        // The loaded event is sent only when the pod is marked loaded and an ad
        // is current, and only once until the flags are reset.
        if (state == Player.STATE_READY) {
            // onLoaded and onReleased go out only while podLoaded is true; this listener clears
            // podLoaded but never sets it.
            if (player.podLoaded && !player.vastNotified && player.currentAd != null) {
                player.vastNotified = true;
                Iterator it = player.analyticsListeners.iterator();
                while (it.hasNext()) {
                    VideoAdPlayerCallback listener = (VideoAdPlayerCallback) it.next();
                    AdMediaInfo ad = player.currentAd;
                    listener.onLoaded(ad);
                }

                if (player.adListener != null) {
                    player.adListener.onReleased(player.podId);
                    return;
                }
                return;
            }
            return;
        }
        if (state == Player.STATE_ENDED) {
            // STATE_ENDED = весь под (все items) завершён.
            // Boundary между items ловит onMediaItemTransition(AUTO), тут — только финал.
            player.cancelPendingTimeout();
            // With an empty adItems, for example after onPlayerError cleared it, only the progress
            // loop is cancelled and no ad is reported.
            if (!player.adItems.isEmpty()) {
                // The pod ends on its last item, so the last entry of adItems is reported as the
                // ended ad.
                AdMediaInfo lastAd = (AdMediaInfo) player.adItems.get(player.adItems.size() - 1);
                Logger2.log("### AdPodsExoPlayer STATE_ENDED (pod complete), last=" + lastAd.getUrl()
                        + ", " + player.podId);

                player.podLoaded = false;
                player.resumePending = false;
                player.vastNotified = false;
                player.playStarted = false;

                if (player.adListener != null) {
                    player.adListener.onAdError(player.podId, lastAd.getUrl());
                }

                Iterator it2 = player.analyticsListeners.iterator();
                while (it2.hasNext()) {
                    VideoAdPlayerCallback listener = (VideoAdPlayerCallback) it2.next();
                    listener.onEnded(lastAd);
                }
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        PlayerView pv = player.playerView;
        ArrayList adItems = player.adItems;
        ExoPlayer innerExo = player.exoPlayer;
        player.cancelPendingTimeout();
        int failedIdx = -1;
        AdMediaInfo failedAd = null;
        // A 4xx stored by AdPodLoadErrorListener takes priority over the current index, since the
        // failing load's window can differ from the playing item; the fields are cleared so a
        // later error does not reuse them.
        if (player.failedAd != null) {
            failedAd = player.failedAd;
            failedIdx = player.failedIndex;
            player.failedAd = null;
            player.failedIndex = -1;
        } else {
            // Without a stored failure, the current item index is used, and currentAd is the
            // fallback when that index is outside adItems.
            failedIdx = innerExo.getCurrentMediaItemIndex();
            if (failedIdx >= 0 && failedIdx < adItems.size()) {
                failedAd = (AdMediaInfo) adItems.get(failedIdx);
            } else {
                failedAd = player.currentAd;
            }
        }
        String failedUrl = failedAd != null ? failedAd.getUrl() : "?";
        Logger2.log("### AdPodsExoPlayer onPlayerError: " + error.getMessage()
                + " failedIndex=" + failedIdx + " url=" + failedUrl + ", " + player.podId);
        // Teardown order: stop playback, detach the view, pass the failed URL (or "?") to
        // onCompleted, then clear the player's items and adItems and reset the flags, after which
        // a STATE_ENDED reports nothing.
        innerExo.setPlayWhenReady(false);
        if (pv.getPlayer() != null) {
            pv.setPlayer(null);
        }
        if (player.adListener != null) {
            player.adListener.onCompleted(failedUrl);
        }
        innerExo.clearMediaItems();
        adItems.clear();
        player.currentAd = null;
        player.podLoaded = false;
        player.resumePending = false;
        player.vastNotified = false;
        player.playStarted = false;
    }
}
