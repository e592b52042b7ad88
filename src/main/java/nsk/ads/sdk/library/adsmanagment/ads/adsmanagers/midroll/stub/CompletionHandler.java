/*
 * Handles the end of playback for two kinds of player. The type code given to the constructor,
 * together with the target object, chooses which kind. Type 0 treats the target as a StubPlayer:
 * it drops the finished link from the head of its chain, tries to load the next link through
 * playNextLink, and reports to the player's listener. Any other type treats the target as an
 * EasyVideoPlayer: it marks playback STOPPED under the player's lock, calls the ended or
 * content-complete callback of each forwarder's view, and then notifies the view of the player's
 * state listener.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;

import java.util.ArrayList;
import java.util.Iterator;

import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.PlaybackState;
import nsk.ads.sdk.library.adsmanagment.data.vast.PlayerEventForwarder;
import nsk.ads.sdk.library.adsmanagment.data.vast.PlayerStateListener;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastVideoAdPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastViewListener;
import nsk.ads.sdk.library.configurator.data.StubLink;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    /**
     * Chooses the branch in onCompletion: 0 for a StubPlayer target, anything else for an
     * EasyVideoPlayer. The target must match the code, or the cast in that branch throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public CompletionHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        EasyVideoPlayer easyPlayer;
        Iterator it;
        switch (this.type) {
            case (byte) 0:
                StubPlayer stubPlayer = (StubPlayer) this.target;
                Logger2.debug("### STUB Player onCompletionListener() -> " + stubPlayer.videoView.getDuration());
                // Cancels the pending set-URI timeout, so PlayerTask cannot fire for a stub that
                // has already played to its end.
                stubPlayer.stopTimeout();
                ArrayList<StubLink> links = stubPlayer.links;
                // The head of links is the stub that just finished, because playNextLink always
                // loads links.get(0) without removing it. Removing the head makes the next stub
                // current, and the guard keeps an empty list from throwing.
                if (!links.isEmpty()) {
                    links.remove(0);
                }
                // The flag is cleared so that a timeout run cannot act for the finished stub.
                // playNextLink sets it again if it starts another load.
                if (stubPlayer.timeoutArmed) {
                    stubPlayer.timeoutArmed = false;
                }
                // Taken before playNextLink replaces them with the next link's.
                String finishedStubId = stubPlayer.currentStubId;
                String finishedUrl = stubPlayer.currentUrl;
                // If a link remains, playNextLink loads it and arms a fresh timeout, and
                // pendingStart is set. When the chain is empty it returns false, and the
                // listener's onAdsLoaded is called instead.
                if (stubPlayer.playNextLink()) {
                    Logger2.debug("### STUB Player links in chain: " + links.size());
                    stubPlayer.pendingStart = true;
                } else {
                    stubPlayer.pendingStart = false;
                    if (stubPlayer.listener != null) {
                        stubPlayer.listener.onAdsLoaded();
                    }
                }
                // This runs after playNextLink, so the finished stub's id and URL taken above are
                // reported, not those of the new head.
                if (!(stubPlayer.isPreroll || stubPlayer.listener == null)) {
                    stubPlayer.listener.onAdEvent(finishedStubId, finishedUrl);
                    return;
                }
                return;
            default:
                // Every type code other than 0 arrives here.
                easyPlayer = (EasyVideoPlayer) this.target;
                Logger2.log("### EasyVideoPlayer COMPLETED!!!");
                // playbackState is written under the same lock that ErrorHandler holds when it
                // reads the state. So an error that arrives after completion sees STOPPED and only
                // logs.
                synchronized (easyPlayer.lock) {
                    easyPlayer.playbackState = PlaybackState.STOPPED;
                }
                it = easyPlayer.listeners.iterator();
                while (it.hasNext()) {
                    VastView vastView;
                    PlayerEventForwarder next = (PlayerEventForwarder) it.next();
                    // With an ad displayed, every tracking callback gets onEnded for the current
                    // ad. Otherwise each gets onContentComplete.
                    if (next.vastView.adDisplayed) {
                        for (VideoAdPlayerCallback trackingListener : (ArrayList<VideoAdPlayerCallback>) next.vastView.callbacks) {
                            StringBuilder sb = new StringBuilder("### VideoAdPlayer onEnded() ");
                            DebugLog.appendAndLog(sb, next.vastView.name);
                            trackingListener.onEnded(next.vastView.currentAd);
                        }
                    } else {
                        for (VideoAdPlayerCallback trackingListener2 : (ArrayList<VideoAdPlayerCallback>) next.vastView.callbacks) {
                            vastView = next.vastView;
                            StringBuilder sb2 = new StringBuilder("### VideoAdPlayer onContentComplete() ");
                            DebugLog.appendAndLog(sb2, vastView.name);
                            trackingListener2.onContentComplete();
                        }
                    }
                }
                // The state listener is cast to VastVideoAdPlayer, so that is the only
                // implementation this branch accepts. onAdError is called only when that view has
                // a listener and a current ad; otherwise the method simply returns.
                PlayerStateListener playerStateListener = easyPlayer.stateListener;
                if (playerStateListener != null) {
                    VastVideoAdPlayer vastVideoAdPlayer = (VastVideoAdPlayer) playerStateListener;
                    StringBuilder sb3 = new StringBuilder("### VastView Got message about 'onPlayerCompleted', ");
                    VastView playerView = vastVideoAdPlayer.vastView;
                    DebugLog.appendAndLog(sb3, playerView.name);
                    VastViewListener viewListener = playerView.listener;
                    if (viewListener != null) {
                        AdMediaInfo currentAd = playerView.currentAd;
                        if (currentAd != null) {
                            viewListener.onAdError(playerView.name, currentAd.getUrl());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
