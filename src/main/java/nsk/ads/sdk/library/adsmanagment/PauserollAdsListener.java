/*
 * Relays pause-roll ad events to the app's NskAdsListener and keeps pause-roll flags on the shared
 * MainAdsManager. The adsLoaded flag brackets a block. The first onAdPlayingChanged sets it and
 * announces the start. onContentPlayingChanged clears it and announces the end, which also stamps
 * the finish time on NskAds. Unlike the preroll and midroll listeners, a click here only sets
 * pausedByAdClick and does not pause the manager.
 */
package nsk.ads.sdk.library.adsmanagment;

import android.view.View;

import nsk.ads.sdk.NskAds;
import nsk.ads.sdk.NskAdsEventForwarder;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.ParentMarker;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class PauserollAdsListener implements AdEventListener {
    public final MainAdsManager manager;

    public PauserollAdsListener(MainAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdStarted(AdType adType) {
        manager.pausedByAdClick = true;

        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                // Forwards the adType it received rather than a fixed PAUSE_ROLL.
                NskAds.getNskAdsListener(nskAds).onAdsClicked(adType);
            }
        }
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
    public void onContentPlayingChanged(boolean isNeedSentCloseAd) {

        Logger2.log(">>> MainAdsManager.PauserollAdsManager " + "vastAdsPlayingFinish(), " + "isNeedSentCloseAd ? " + isNeedSentCloseAd);

        final MainAdsManager manager = this.manager;

        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            ((NskAdsEventForwarder) parentMarker).onAdsPlaying(false, AdType.PAUSE_ROLL);
        }

        // Both flags return to false, so the next pause-roll is seen as neither started nor
        // pending.
        manager.pauserollStarted = false;
        manager.pauserollPending = false;

        manager.setPlayerViewVisibility2(View.VISIBLE);
        Logger2.log("Finish pauseroll.");

        if (isNeedSentCloseAd) {
            final PauseRollVastManager vastAdsManager = manager.pauserollAdsManager.vastManager;
        }
        // The end is announced only for a block whose start was announced, which keeps the true
        // and false notices paired.
        if (manager.adsLoaded) {
            manager.adsLoaded = false;
            notifyPauserollBlockPlaying(false);
        }
        manager.midrollAdsManager.getClass();
    }

    public void notifyPauserollBlockPlaying(boolean value) {
        Logger2.log("Pauseroll block playing = " + value);
        ParentMarker playerHolder = manager.playerHolder;
        if (playerHolder != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            // The finish time is stored only on false, before and apart from the listener check.
            // It is recorded even when no listener is registered.
            if (!value) {
                NskAds.setTimeLastPauserollBlockFinish(nskAds, System.currentTimeMillis());
            }
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onPauseRollBlockPlaying(value);
            }
        }
    }

    @Override
    public void onAdSkipped() {
        // Reports readiness to the app through onPauseRollBlockReadyToPlay. No manager state
        // changes here.
        Logger2.log("pauserollVideoReadyToPlay");
        final ParentMarker playerHolder = manager.playerHolder;
        if (playerHolder != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onPauseRollBlockReadyToPlay();
            }
        }
    }

    @Override
    public void onAdPlayingChanged(boolean playing) {
        final MainAdsManager manager = this.manager;

        // The start notices go out on the first call of a block even when playing is false. The
        // midroll listener, by contrast, needs playing true before it sends onAdsPlaying.
        if (!manager.adsLoaded) {
            manager.adsLoaded = true;
            notifyPauserollBlockPlaying(true);

            final ParentMarker parentMarker = manager.playerHolder;
            if (parentMarker != null) {
                ((NskAdsEventForwarder) parentMarker).onAdsPlaying(true, AdType.PAUSE_ROLL);
            }
        }

        if (playing) {
            manager.setPlayerViewVisibility2(View.INVISIBLE);
            // pauserollStarted is set only when playing is true. onContentPlayingChanged clears
            // it.
            manager.pauserollStarted = true;
            Logger2.log("Playing pauseroll.");
        }
    }
}
