/*
 * Handles MediaPlayer errors for the same two kinds of player as CompletionHandler, chosen by the
 * same type code. For a StubPlayer it clears the loading flag, reports the stub to the listener
 * and cancels the set-URI timeout. For non-preroll stubs with a non-empty stub map, it also calls
 * onAdEvent and onAdsLoaded. For an EasyVideoPlayer it switches to STOPPED and tells each
 * forwarder, unless playback had already stopped. Both branches return true, which tells
 * MediaPlayer the error was handled, so no completion callback follows.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import android.media.MediaPlayer;

import java.util.ArrayList;

import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.PlaybackState;
import nsk.ads.sdk.library.adsmanagment.data.vast.PlayerEventForwarder;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class ErrorHandler implements MediaPlayer.OnErrorListener {
    /**
     * 0 selects the StubPlayer branch; any other value selects EasyVideoPlayer. The target must
     * match the code, or the cast throws.
     */
    public final int type;
    public final Object target;

    public ErrorHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        EasyVideoPlayer easyPlayer;
        switch (this.type) {
            case (byte) 0:
                StubPlayer stubPlayer = (StubPlayer) this.target;
                Logger2.debug("### STUB Player onErrorListener() -> " + stubPlayer.videoView.getDuration());
                // Clearing isLoading lets hasLinks return false once links is empty, because
                // hasLinks counts a loading stub as a remaining one.
                stubPlayer.isLoading = false;
                if (stubPlayer.listener != null) {
                    stubPlayer.listener.onAdTracking(stubPlayer.currentStubId, stubPlayer.currentUrl);
                }
                stubPlayer.stopTimeout();
                if (stubPlayer.timeoutArmed) {
                    stubPlayer.timeoutArmed = false;
                }
                Logger2.debug("### STUB " + new StringBuilder("StubPlayer Error").toString());
                // Unlike completion, this path leaves the failed link at the head of links and
                // does not call playNextLink; it only reports.
                if (StubMap.stabMapIsNotEmpty(stubPlayer.stubMap)) {
                    if (!(stubPlayer.isPreroll)) {
                        if (stubPlayer.listener != null) {
                            stubPlayer.listener.onAdEvent(stubPlayer.currentStubId, stubPlayer.currentUrl);
                        }
                        if (stubPlayer.listener != null) {
                            stubPlayer.listener.onAdsLoaded();
                        }
                    }
                }
                return true;
            default:
                easyPlayer = (EasyVideoPlayer) this.target;
                DebugLog.appendAndLog(new StringBuilder("### EasyVideoPlayer ERROR!!! what=").append(i).append(" extra=").append(i2).append(", "), easyPlayer.tag);
                synchronized (easyPlayer.lock) {
                    // STOPPED here means completion or an earlier error already ended playback. In
                    // that case the forwarders are not notified a second time.
                    if (easyPlayer.playbackState == PlaybackState.STOPPED) {
                        Logger2.log(">>> ALARM!!! Error at the end of playing!" + easyPlayer.tag);
                    } else {
                        easyPlayer.playbackState = PlaybackState.STOPPED;
                        for (PlayerEventForwarder forwarder : (ArrayList<PlayerEventForwarder>) easyPlayer.listeners) {
                            forwarder.onError2();
                        }
                    }
                }
                return true;
        }
    }
}
