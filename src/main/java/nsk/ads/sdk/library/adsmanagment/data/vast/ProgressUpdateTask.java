/*
 * Periodic TimerTask that pushes ad progress to every IMA callback of a VastView. Each run picks
 * one of three sources for each callback: the ad pod controller if there is one, otherwise the
 * player's position and duration, otherwise VIDEO_TIME_NOT_READY. The callback list and currentAd
 * come from the view this task holds. The progress source is the view reached through its
 * videoAdPlayer.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.TimerTask;

import nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsPlayer;
import nsk.ads.sdk.library.common.logs.NLog;

import valvovia.DebugLog;

class ProgressUpdateTask extends TimerTask {
    public final VastView vastView;

    public ProgressUpdateTask(final VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public final void run() {
        // With no ad player, the tick is skipped and no callback hears anything.
        if (vastView.videoAdPlayer == null) {
            return;
        }
        ArrayList<VideoAdPlayerCallback> callbacks = vastView.callbacks;
        VideoProgressUpdate vpu;

        for (VideoAdPlayerCallback cb : callbacks) {
            AdMediaInfo mediaInfo = vastView.currentAd;
            // Progress is read from the view held by videoAdPlayer, not from the view passed to
            // the constructor.
            VastView playerView = vastView.videoAdPlayer.vastView;
            AdPodsPlayer adPodsPlayer = playerView.adPodsController;

            // An ad pod reports its own progress. Otherwise progress is only reported once the ad
            // is shown and its duration is known
            if (adPodsPlayer != null) {
                vpu = adPodsPlayer.getAdProgress();
            } else if (playerView.player != null && playerView.adDisplayed && playerView.player.getDuration() > 0) {
                NLog.log("### VideoAdPlayer Position = " + playerView.player.getCurrentPosition() + ", Duration = "
                        + playerView.player.getDuration() + ", " + playerView.name);
                // The position and duration are passed on unchanged, so a position of 5000 and a
                // duration of 30000 give a progress of 5000 of 30000.
                vpu = new VideoProgressUpdate(playerView.player.getCurrentPosition(), playerView.player.getDuration());
            } else {
                DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer VIDEO_TIME_NOT_READY ! "), playerView.name);
                vpu = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }

            cb.onAdProgress(mediaInfo, vpu);
        }
    }
}
