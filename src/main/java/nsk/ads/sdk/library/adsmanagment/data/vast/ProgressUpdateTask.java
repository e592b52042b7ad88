package nsk.ads.sdk.library.adsmanagment.data.vast;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.TimerTask;

import nsk.ads.sdk.library.common.logs.NLog;

import valvovia.DebugLog;

/**
 * Sends one progress update to every ad callback on each Timer tick, on the timer's thread.
 */
class ProgressUpdateTask extends TimerTask {
    public final VastView vastView;

    public ProgressUpdateTask(final VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public final void run() {
        // Once VastView.release clears videoAdPlayer, ticks do nothing.
        if (vastView.videoAdPlayer == null) {
            return;
        }
        ArrayList<VideoAdPlayerCallback> callbacks = vastView.adCallbacks;
        VideoProgressUpdate vpu;

        for (VideoAdPlayerCallback cb : callbacks) {
            AdMediaInfo mediaInfo = vastView.currentMediaInfo;
            // Assumes videoAdPlayer is a VastVideoAdPlayer, as the view's constructor sets it; any
            // other type throws ClassCastException.
            VastView playerView = ((VastVideoAdPlayer) vastView.videoAdPlayer).vastView;

            // Progress is only reported once the ad is shown and its duration is known
            if (playerView.adDisplayed && playerView.videoPlayer.getDuration() > 0) {
                NLog.log("### VideoAdPlayer Position = " + playerView.videoPlayer.getCurrentPosition() + ", Duration = "
                        + playerView.videoPlayer.getDuration() + ", " + playerView.name);
                // Values in milliseconds, e.g. position 5000 of 15000 gives
                // VideoProgressUpdate(5000, 15000).
                vpu = new VideoProgressUpdate(playerView.videoPlayer.getCurrentPosition(), playerView.videoPlayer.getDuration());
            } else {
                DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer VIDEO_TIME_NOT_READY ! "), playerView.name);
                vpu = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }

            cb.onAdProgress(mediaInfo, vpu);
        }
    }
}
