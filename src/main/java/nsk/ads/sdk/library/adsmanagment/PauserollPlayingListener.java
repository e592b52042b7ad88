/*
 * Relays pauseroll callbacks to adsBlockListener and tracks pauseroll state on MainAdsManager
 * through adsLoaded, pauserollStarted and pauserollPending. onPauserollPlayingChanged opens a
 * block once through adsLoaded and marks playback as started. onPauserollAdsPlayingFinish clears
 * all three flags, restores content visibility and reports that the block ended. Unlike midroll
 * and preroll, an ad start here does not pause the manager.
 */
package nsk.ads.sdk.library.adsmanagment;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPauserollPlaying;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Слушатель проигрывания pauseroll-рекламы.
 */
class PauserollPlayingListener implements IPauserollPlaying {
    /**
     * Shared manager whose pauseroll flags this listener reads and writes directly; its
     * adsBlockListener may be null.
     */
    public final MainAdsManager mainAdsManager;

    public PauserollPlayingListener(MainAdsManager adsManager) {
        mainAdsManager = adsManager;
    }

    @Override
    public void onPauserollVastAdStarted(AdType adType) {
        // вызывается при начале показа для каждого pauseroll блока
        if (mainAdsManager.adsBlockListener != null) {
            // Only forwards the event; there is no setPaused call, unlike the other two listeners.
            mainAdsManager.adsBlockListener.onAdStarted(adType);
        }
    }

    @Override
    public void onPauserollAdsPlayingFinish(boolean isNeedSentCloseAd) {
        // вызывается после завершения показа рекламы pauseroll
        NLog.b(">>> MainAdsManager.PauserollAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? " + isNeedSentCloseAd);
        if (mainAdsManager.adsBlockListener != null) {
            // isNeedSentCloseAd is only logged; the stop notification is sent whatever its value.
            mainAdsManager.adsBlockListener.onAdPlayingChanged(false, AdType.PAUSE_ROLL);
        }

        // Clearing both flags reopens the load gates.
        mainAdsManager.pauserollStarted = false;
        mainAdsManager.pauserollPending = false;

        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.setContentVisibility( 0);
        }

        NLog.b("Finish pauseroll.");
        // adsLoaded makes block end fire once, pairing with the single block start in
        // onPauserollPlayingChanged; a second finish call skips it.
        if (mainAdsManager.adsLoaded) {
            mainAdsManager.adsLoaded = false;
            setPauserollBlockPlaying(false);
        }
    }

    /**
     * Уведомляем игрок об проигрывании рекламы.
     *
     * @param vastPlaying - true я проигрываю рекламу, иначе false
     */
    @Override
    public void onPauserollPlayingChanged(boolean vastPlaying) {
        // вызывается перед началом показа рекламы pauseroll
        if (!mainAdsManager.adsLoaded) {
            // The first call opens the block and reports playing whatever vastPlaying is, unlike
            // midroll, where the playing report depends on the argument.
            mainAdsManager.adsLoaded = true;
            setPauserollBlockPlaying(true);
            if (mainAdsManager.adsBlockListener != null) {
                mainAdsManager.adsBlockListener.onAdPlayingChanged(true, AdType.PAUSE_ROLL);
            }
        }
        // A call with false opens the block but leaves content visible and pauserollStarted unset;
        // only true hides the content and marks playback started.
        if (vastPlaying) {
            if (mainAdsManager.adsBlockListener != null) {
                mainAdsManager.adsBlockListener.setContentVisibility( 4);
            }
            mainAdsManager.pauserollStarted = true;
            NLog.b("Playing pauseroll.");
        }
    }

    /**
     * Уведомляет о смене состояния pauseroll-блока.
     */
    public final void setPauserollBlockPlaying(boolean blockPlaying) {
        // Logs and forwards only; adsLoaded is managed by the callers.
        NLog.b("Pauseroll block playing = " + blockPlaying);
        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.onPauseRollBlockPlaying(blockPlaying);
        }
    }

    /**
     * Уведомляем игрок о готовности pauseroll к показу.
     */
    @Override
    public void onPauserollVideoReady() {
        // Readiness is forwarded on every call with no one-shot gate, unlike the adsEnabled check
        // in the midroll listener.
        NLog.b("pauserollVideoReadyToPlay");

        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.onPauseRollReadyToPlay();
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

}
