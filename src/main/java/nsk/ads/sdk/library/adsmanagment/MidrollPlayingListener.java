/*
 * Relays midroll playback callbacks from the ad player to the adsBlockListener held by
 * MainAdsManager, and keeps midroll state in that manager's public fields. onVastMuteChanged opens
 * a block once through midrollPending. onVastPlayingChanged closes it, makes content visible again
 * and asks the manifest manager for the next cue. Every listener call is null-checked, so the
 * midrollPending changes still happen when no listener is set.
 */
package nsk.ads.sdk.library.adsmanagment;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Слушатель проигрывания midroll-рекламы.
 */
class MidrollPlayingListener implements IVastPlaying {
    /**
     * Shared manager whose flags and listener this class reads and writes directly; its
     * adsBlockListener may be null.
     */
    public final MainAdsManager mainAdsManager;

    public MidrollPlayingListener(MainAdsManager adsManager) {
        mainAdsManager = adsManager;
    }

    /**
     * Уведомляем игрок об отображении рекламы.
     *
     * @param adType - тип рекламы
     */
    @Override
    public void onVastAdStarted(AdType adType) {
        // вызывается при начале показа для каждого midroll блока
        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.onAdStarted(adType);
        }
        NLog.c("MIDROLL -- MainAdsManager onPause NSK SDK");
        // Runs on every ad start, not once per block, so a block with three ads calls
        // setPaused(true) three times.
        mainAdsManager.setPaused(true);
    }

    /**
     * Уведомляем игрок о завершении показа рекламы.
     */
    @Override
    public void onVastPlayingChanged(boolean vastPlaying) {
        // вызывается после завершения показа рекламы midroll
        if (mainAdsManager.adsBlockListener != null) {
            // Always reports MID_ROLL as stopped; the vastPlaying argument is not used anywhere in
            // this method.
            mainAdsManager.adsBlockListener.onAdPlayingChanged(false, AdType.MID_ROLL);
        }

        if (mainAdsManager.adsBlockListener != null) {
            // The 0 here pairs with the 4 passed in onVastMuteChanged when the ad begins playing.
            mainAdsManager.adsBlockListener.setContentVisibility( 0);
        }

        NLog.b("Finish midroll.");
        // midrollPending makes the block-end notification fire once per block, matching the single
        // block start in onVastMuteChanged; a repeated finish callback skips it.
        if (mainAdsManager.midrollPending) {
            mainAdsManager.midrollPending = false;
            setMidrollBlockPlaying(false);
        }
        // The next cue is requested on every finish, even when no block was pending; it is skipped
        // only if manifestManager is null.
        if (mainAdsManager.midrollAdsManager.manifestManager != null) {
            mainAdsManager.midrollAdsManager.manifestManager.requestNextCue();
        }
    }

    @Override
    public void onVastMuteChanged(boolean mute) {
        // вызывается перед началом показа рекламы midroll
        if (!mainAdsManager.midrollPending) {
            // Only the first call of a block gets here; later calls, such as mute toggles, leave
            // the block state and notifications alone.
            mainAdsManager.midrollPending = true;
            setMidrollBlockPlaying(true);

            if (mainAdsManager.adsBlockListener != null) {
                // onAdPlayingChanged(true) is sent only if the first call carries mute true; if it
                // carries false, the block never reports playing because midrollPending is already
                // set.
                if (mute) {
                    mainAdsManager.adsBlockListener.onAdPlayingChanged(true, AdType.MID_ROLL);
                }
            }
        }
        // Content is hidden on every call with mute true, whether or not the block was already
        // pending.
        if (mute) {
            if (mainAdsManager.adsBlockListener != null) {
                mainAdsManager.adsBlockListener.setContentVisibility( 4);
            }

            NLog.b("Playing midroll.");
        }
    }

    @Override
    public void onVastPaused() {
        if (mainAdsManager.adsBlockListener != null) {
            // adsEnabled works as a one-shot gate: clearing it and setting adsReady means the
            // ready notification fires once until adsEnabled is set again. With a null listener,
            // neither flag changes.
            if (mainAdsManager.adsEnabled) {
                NLog.b("midrollReadyToPlay");
                mainAdsManager.adsEnabled = false;
                mainAdsManager.adsReady = true;
                mainAdsManager.adsBlockListener.onMidrollReadyToPlay();
            }
        }
    }

    @Override
    public void adBlockFailure(AdType adType) {
        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.adBlockFailure(adType);
        }
    }

    @Override
    public void adListEnded(AdType adType) {
        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.adListEnded(adType);
        }
    }

    /**
     * Уведомляет о смене состояния midroll-блока.
     */
    public final void setMidrollBlockPlaying(boolean blockPlaying) {
        // Logs and forwards only; callers manage the midrollPending flag themselves.
        NLog.b("Midroll block playing = " + blockPlaying);
        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.onMidrollBlockPlaying(blockPlaying);
        }
    }

}
