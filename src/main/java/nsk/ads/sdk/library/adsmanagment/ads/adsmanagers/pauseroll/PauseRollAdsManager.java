/*
 * Connects the pause-roll ad flow to the host. It waits for an EPG or config result before
 * starting the first ad load, then passes playback changes and ad events on to the listener.
 * onEpgLoaded, onUrlFailed and onConfigLoaded (through onUrlFailed) all end in scheduleUpdate, so
 * the load starts whether or not EPG data arrived.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll;

import android.os.Handler;
import android.os.Looper;

import nsk.ads.sdk.library.adsmanagment.ads.parent.AdContainer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.net.interfaces.ConfigCallback;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class PauseRollAdsManager extends AdContainer implements AdEventListener, ConfigCallback {

    /**
     * Must be non-null when the posted runnable runs, because the runnable calls loadFirstAds on
     * it without a check.
     */
    public PauseRollVastManager vastManager;
    /**
     * Arms scheduleUpdate. While it is false, EPG and config callbacks only log.
     */
    public boolean refreshPending;

    // One-shot: posts the pending check to the main thread and detaches from the EPG source.
    public final void scheduleUpdate() {
        if (refreshPending) {
            refreshPending = false;
            // The handler and runnable are created once and reused. A re-armed refresh posts the
            // same runnable, and loadFirstAds(false) always runs on the main looper rather than on
            // the callback's thread.
            if (handler == null)
                handler = new Handler(Looper.getMainLooper());
            if (checkRunnable == null)
                checkRunnable = () -> vastManager.loadFirstAds(false);
            handler.post(checkRunnable);
            NskConfigurator.epgDownloader.removeListener(this);
        }
    }

    @Override
    public final void onConfigLoaded(final String msg) {
        onUrlFailed(msg);
    }

    @Override
    public final void onEpgLoaded(final EpgData data) {
        Logger2.log("### EPG data for PauserollAdsManager updated, time = " + System.currentTimeMillis() + ", EPG = " + data);
        scheduleUpdate();
    }

    @Override
    public final void onUrlFailed(final String msg) {
        Logger2.log("### EPG data NOT updated!!! Message = " + msg);
        scheduleUpdate();
    }

    @Override
    public final void onAdPlayingChanged(final boolean isPlaying) {
        // The two flags stay opposite: while an ad plays, isVisible is true and isBlocked is
        // false, and the reverse when it stops.
        isVisible = isPlaying;
        isBlocked = !isPlaying;
        if (listener != null) {
            listener.onAdPlayingChanged(isPlaying);
        }
    }

    @Override
    public final void onAdStarted(AdType adType) {
        // Reports PAUSE_ROLL whatever type arrives. adListEnded does the same, while
        // adBlockFailure passes the received type through.
        listener.onAdStarted(AdType.PAUSE_ROLL);
        Logger2.log(">>> PauserollAdsManager DUMB Interface");
    }

    @Override
    public final void adBlockFailure(AdType adType) {
        listener.adBlockFailure(adType);
    }

    @Override
    public final void adListEnded(AdType adType) {
        listener.adListEnded(AdType.PAUSE_ROLL);
    }
}
