/*
 * Relays preroll ad events to the app's NskAdsListener and keeps preroll flags on the shared
 * MainAdsManager. Two flags bracket a block. streamStarted pairs the onPreRollBlockPlaying true
 * and false notices. prerollStarted makes onAdStateChanged send onAdsPlaying(true) only once.
 * onContentPlayingChanged ends the block: it clears prerollStarted and prerollRequested, shows the
 * player view, and stamps the finish time on NskAds when the block had been announced.
 */
package nsk.ads.sdk.library.adsmanagment;

import android.view.View;

import nsk.ads.sdk.NskAds;
import nsk.ads.sdk.NskAdsEventForwarder;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.ParentMarker;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class PrerollAdsListener implements AdEventListener {
    public final MainAdsManager manager;

    public PrerollAdsListener(MainAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdStarted(AdType adType) {
        // Set first, so it holds even when no holder or listener is present. The click is then
        // forwarded with its own adType, and the manager is paused.
        manager.pausedByAdClick = true;

        final ParentMarker playerHolder = manager.playerHolder;
        if (playerHolder != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onAdsClicked(adType);
            }
        }
        Logger2.logPause("PREROLL -- MainAdsManager " + "onPause NSK SDK");
        //todo why we pause player?
        manager.setPaused(true);
    }

    @Override
    public void adBlockFailure(AdType adType) {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).adBlockFailure(adType);
            }
        }
    }

    @Override
    public void adListEnded(AdType adType) {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).adListEnded(adType);
            }
        }
    }

    @Override
    public void onAdStateChanged(AdType adType) {

        final MainAdsManager manager = this.manager;

        // Guards against repeated start events: only the first one per block sends
        // onAdsPlaying(true, PRE_ROLL). onContentPlayingChanged clears the flag for the next
        // block.
        if (manager.prerollStarted) {
            Logger2.logAdState(">>> MainAdsManager.PrerollAdsManager " + "prerollVideo ALREADY " + "Started!");
        } else {
            Logger2.logAdState(">>> MainAdsManager.PrerollAdsManager " + "prerollVideo adVideoStarted" + "() 2, " + adType);
            manager.prerollStarted = true;
            final ParentMarker parentMarker = manager.playerHolder;
            if (parentMarker != null) {
                ((NskAdsEventForwarder) parentMarker).onAdsPlaying(true, AdType.PRE_ROLL);
            }
        }
    }

    @Override
    public void onContentPlayingChanged(boolean isNeedSentCloseAd) {

        Logger2.log(">>> MainAdsManager.PrerollAdsManager " + "vastAdsPlayingFinish(), isNeedSentCloseAd ? " + isNeedSentCloseAd);

        final MainAdsManager manager = this.manager;

        // The end notice to the forwarder is sent unconditionally, even if onAdStateChanged never
        // announced a start.
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            ((NskAdsEventForwarder) parentMarker).onAdsPlaying(false, AdType.PRE_ROLL);
        }

        // Both flags are reset here, so the next preroll block starts with neither flag set.
        manager.prerollStarted = false;
        manager.prerollRequested = false;

        manager.setPlayerViewVisibility2(View.VISIBLE);
        Logger2.log("Finish preroll.");

        if (isNeedSentCloseAd) {
            final PrerollVastManager vastAdsManager = manager.prerollAdsManager.vastManager;
        }
        // Only a block announced through onAdPlayingChanged gets the false notice and the finish
        // timestamp.
        if (manager.streamStarted) {
            manager.streamStarted = false;
            notifyPrerollBlockPlaying(false);
        }
        manager.midrollAdsManager.getClass();
    }

    public void notifyPrerollBlockPlaying(boolean value) {
        Logger2.log("Preroll block playing = " + value);
        ParentMarker playerHolder = manager.playerHolder;
        if (playerHolder != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            Logger2.log("onPrerollBlockPlaying(boolean " + value + ")");
            // The finish time is written only on false and before the listener check, so it is
            // kept even without a registered listener.
            if (!value) {
                NskAds.setTimeLastPrerollBlockFinish(nskAds, System.currentTimeMillis());
            }
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onPreRollBlockPlaying(value);
            }
        }
    }

    @Override
    public void onAdPaused() {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                // Pause and resume are always reported as PRE_ROLL.
                NskAds.getNskAdsListener(nskAds).onAdPaused(AdType.PRE_ROLL);
            }
        }
    }

    @Override
    public void onAdResumed() {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onAdResumed(AdType.PRE_ROLL);
            }
        }
    }

    @Override
    public void onAdPlayingChanged(boolean playing) {
        // The first call of a block announces the start even if playing is false. Later calls skip
        // this until onContentPlayingChanged clears streamStarted. Example: false then true sends
        // one onPreRollBlockPlaying(true).
        if (!manager.streamStarted) {
            manager.streamStarted = true;
            notifyPrerollBlockPlaying(true);
        }

        if (playing) {
            // Hides the content view only while the ad is actually playing.
            // onContentPlayingChanged makes it visible again.
            manager.setPlayerViewVisibility2(View.INVISIBLE);
            Logger2.log("Playing preroll.");
        }
    }
}
