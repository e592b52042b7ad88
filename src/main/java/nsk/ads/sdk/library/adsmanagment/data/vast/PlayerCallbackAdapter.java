/*
 * Relays events from the player to the IMA ad callbacks held by one VastView. Each handler reads
 * the callback list, the adDisplayed flag, currentAd and name from that view at the moment it is
 * called, so it always acts on the view's current state. Pause, resume and error are forwarded
 * only while an ad is shown, and are otherwise dropped. Completion is the one event that still
 * reaches the callbacks when no ad is shown, where it is reported as the end of content instead.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;

import java.util.ArrayList;

import nsk.ads.sdk.library.common.logs.NLog;

import valvovia.DebugLog;

class PlayerCallbackAdapter implements VideoPlayer.PlayerCallback {
    /**
     * The view whose callbacks, flags and current ad every handler reads. It is set once, at
     * construction.
     */
    public final VastView vastView;

    public PlayerCallbackAdapter(final VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public final void onPaused() {
        final ArrayList<VideoAdPlayerCallback> callbacks = (ArrayList<VideoAdPlayerCallback>) vastView.callbacks;
        // Outside ad playback a pause has no ad to report, so nothing is sent. One log line is
        // written for each callback, so three callbacks give three lines.
        if (vastView.adDisplayed) {
            for (VideoAdPlayerCallback adPlayCallback : callbacks) {
                DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onPause() "), vastView.name);
                adPlayCallback.onPause(vastView.currentAd);
            }
        }
    }


    @Override
    public final void onResumed() {
        final ArrayList<VideoAdPlayerCallback> callbacks = (ArrayList<VideoAdPlayerCallback>) vastView.callbacks;
        if (vastView.adDisplayed) {
            for (VideoAdPlayerCallback adPlayCallback : callbacks) {
                DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onResume() "), vastView.name);
                adPlayCallback.onResume(vastView.currentAd);
            }
        }

    }

    @Override
    public final void onCompleted() {
        final ArrayList<VideoAdPlayerCallback> callbacks = (ArrayList<VideoAdPlayerCallback>) vastView.callbacks;
        // While an ad is shown, completion means the ad ended and is reported with currentAd.
        if (vastView.adDisplayed) {
            for (VideoAdPlayerCallback adPlayCallback : callbacks) {
                DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onEnded() "), vastView.name);
                adPlayCallback.onEnded(vastView.currentAd);
            }
        } else {
            for (VideoAdPlayerCallback adPlayCallback : callbacks) {
                NLog.log("### VideoAdPlayer onContentComplete() " + vastView.name);
                adPlayCallback.onContentComplete();
            }
        }

    }

    @Override
    public final void onStarted() {
        final ArrayList<VideoAdPlayerCallback> callbacks = (ArrayList<VideoAdPlayerCallback>) vastView.callbacks;
        // Only logs, once for each registered callback, while an ad is shown.
        if (vastView.adDisplayed) {
            for (VideoAdPlayerCallback adPlayCallback : callbacks) {
                NLog.log("### VideoAdPlayer onPlay() " + vastView.name);
            }
        }

    }

    @Override
    public final void onError() {
        final ArrayList<VideoAdPlayerCallback> callbacks = (ArrayList<VideoAdPlayerCallback>) vastView.callbacks;
        // Errors are passed on only during ad playback, and each callback gets the current ad.
        if (vastView.adDisplayed) {
            for (VideoAdPlayerCallback adPlayCallback : callbacks) {
                DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onError() "), vastView.name);
                adPlayCallback.onError(vastView.currentAd);
            }
        }

    }

}
