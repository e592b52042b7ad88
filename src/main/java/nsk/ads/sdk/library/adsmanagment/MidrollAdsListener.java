/*
 * Turns midroll ad events into calls on the app's NskAdsListener and into state on the shared
 * MainAdsManager. Each forwarding method casts manager.playerHolder to NskAdsEventForwarder and
 * takes its NskAds. It calls the listener only when both holder and listener are non-null, so
 * otherwise events drop silently. The midrollPending flag brackets a block. onAdPlayingChanged
 * sets it and announces the start. onContentPlayingChanged clears it, announces the end, resets
 * timing, shows the player view and asks the manifest manager for the next cue.
 */
package nsk.ads.sdk.library.adsmanagment;

import android.view.View;

import nsk.ads.sdk.NskAds;
import nsk.ads.sdk.NskAdsEventForwarder;
import nsk.ads.sdk.interfaces.NskAdsExtendedListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.MidrollManifestManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.ParentMarker;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class MidrollAdsListener implements AdEventListener {
    public final MainAdsManager manager;

    public MidrollAdsListener(MainAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdStarted(AdType adType) {
        // The flag is set before anything else, so it stays set even when no holder or listener
        // exists to hear about the click.
        manager.pausedByAdClick = true;

        final ParentMarker playerHolder = manager.playerHolder;
        if (playerHolder != null) {
            // The cast assumes the holder is an NskAdsEventForwarder. Any other ParentMarker would
            // throw ClassCastException here and in every sibling method.
            final NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                // Always reports MID_ROLL, whatever adType came in.
                NskAds.getNskAdsListener(nskAds).onAdsClicked(AdType.MID_ROLL);
            }
        }
        Logger2.logPause("MIDROLL -- MainAdsManager " + "onPause NSK SDK");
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
    public void onContentPlayingChanged(boolean isNeedSentCloseAd) {
        final MainAdsManager manager = this.manager;
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            ((NskAdsEventForwarder) parentMarker).onAdsPlaying(false, AdType.MID_ROLL);
        }
        // Zeroing both values marks that no midroll is being timed. onAdPlayingChanged fills them
        // again when the next block starts playing.
        manager.midrollStartTime = 0L;
        manager.midrollDuration = 0L;
        Logger2.log("Midroll timing data reset");

        manager.setPlayerViewVisibility2(View.VISIBLE);
        Logger2.log("Finish midroll.");
        if (isNeedSentCloseAd) {
            manager.midrollAdsManager.getClass();
        }
        // Only a block that was announced as started gets an end notice, so the app does not see
        // false from this method without an earlier true.
        if (manager.midrollPending) {
            manager.midrollPending = false;
            notifyMidrollBlockPlaying(false);
        }

        // requestNextCue runs last, after the flags and timing are reset. The next cue therefore
        // starts from a cleared state. It is skipped when manifestManager is null.
        final MidrollManifestManager midrollManager = manager.midrollAdsManager.manifestManager;
        if (midrollManager != null) {
            midrollManager.requestNextCue();
        }
    }

    /**
     * Logs the value first, then forwards it only when a holder and a registered listener both
     * exist.
     */
    public void notifyMidrollBlockPlaying(boolean value) {
        Logger2.log("Midroll block playing = " + value);
        ParentMarker playerHolder = manager.playerHolder;
        if (playerHolder != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onMidrollBlockPlaying(value);
            }
        }
    }

    @Override
    public void onAdCompleted() {
        // Acts once per preparation. adsEnabled must be true; it is cleared here while adsReady is
        // set. A second completion therefore does nothing until adsEnabled is set again.
        if (manager.playerHolder != null && manager.adsEnabled) {
            Logger2.log("midrollReadyToPlay");
            manager.adsEnabled = false;
            manager.adsReady = true;
            final NskAds nskAds = ((NskAdsEventForwarder) manager.playerHolder).ads;
            // Only listeners that also implement NskAdsExtendedListener get the ready notice.
            // Plain NskAdsListener implementations are skipped.
            if (NskAds.getNskAdsListener(nskAds) != null && NskAds.getNskAdsListener(nskAds) instanceof NskAdsExtendedListener) {
                ((NskAdsExtendedListener) NskAds.getNskAdsListener(nskAds)).onFirstMediaReady();
            }
        }
    }

    @Override
    public void onAdPaused() {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onAdPaused(AdType.MID_ROLL);
            }
        }
    }

    @Override
    public void onAdResumed() {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onAdResumed(AdType.MID_ROLL);
            }
        }
    }

    @Override
    public void onAdProgress(long remainingTimeMs) {
        final ParentMarker playerHolder = manager.playerHolder;
        if (playerHolder != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onInsufficientAdLeadTime(remainingTimeMs, 8000L);
            }
        }
    }

    @Override
    public void onAdPlayingChanged(boolean playing) {
        final MainAdsManager manager = this.manager;

        // Latch for the block: repeated play/pause changes within one block announce the start
        // only once. Example: the calls true, false, true give one onMidrollBlockPlaying(true).
        if (!manager.midrollPending) {
            manager.midrollPending = true;
            notifyMidrollBlockPlaying(true);

            // Store midroll start time for timing tracking
            if (playing) {
                // The start is wall-clock milliseconds. The duration is copied from the VAST
                // manager at this moment, so it reflects that manager's value when the block
                // began.
                manager.midrollStartTime = System.currentTimeMillis();
                manager.midrollDuration = manager.midrollAdsManager.vastManager.midrollDuration;
                Logger2.log("Midroll started: duration=" + manager.midrollDuration + "ms, start_time=" + manager.midrollStartTime);
            }

            final ParentMarker parentMarker = manager.playerHolder;
            // If the first call of a block has playing false, the latch is still set. Neither the
            // start time nor onAdsPlaying(true) is then recorded for that block.
            if (parentMarker != null && playing) {
                ((NskAdsEventForwarder) parentMarker).onAdsPlaying(true, AdType.MID_ROLL);
            }
        }

        if (playing) {
            // The content view is hidden while the ad plays. onContentPlayingChanged makes it
            // visible again.
            manager.setPlayerViewVisibility2(View.INVISIBLE);
            Logger2.log("Playing midroll.");
        }
    }

    @Override
    public void onAdClicked() {
        final MainAdsManager manager = this.manager;
        // Clearing both flags cancels a pending preparation. A later onAdCompleted is ignored
        // until adsEnabled is set again.
        manager.adsEnabled = false;
        manager.adsReady = false;
        Logger2.log("Midroll preparation cancelled");
    }

    @Override
    public void onScheduledAdBreakEnd() {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onScheduledAdBreakEnd();
            }
        }
    }

    @Override
    public void onScheduledAdBreakStart(long leadTimeMs, long timestamp) {
        final ParentMarker parentMarker = manager.playerHolder;
        if (parentMarker != null) {
            final NskAds nskAds = ((NskAdsEventForwarder) parentMarker).ads;
            if (NskAds.getNskAdsListener(nskAds) != null) {
                NskAds.getNskAdsListener(nskAds).onScheduledAdBreakStart(leadTimeMs, timestamp);
            }
        }
    }
}
