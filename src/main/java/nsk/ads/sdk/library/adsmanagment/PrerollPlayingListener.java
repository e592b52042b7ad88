/*
 * Relays preroll callbacks to adsBlockListener and tracks preroll state on MainAdsManager with
 * streamStarted, prerollStarted and prerollRequested. onVastMuteChanged opens the block once and
 * hides content when mute is true. onVastAdPlayed reports playing once per block.
 * onVastPlayingChanged resets the flags, shows content again and closes the block, so the next
 * preroll goes through the same sequence.
 */
package nsk.ads.sdk.library.adsmanagment;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Слушатель проигрывания preroll-рекламы.
 */
class PrerollPlayingListener implements IVastPlaying {
    /**
     * Shared manager whose preroll flags this listener reads and writes directly; its
     * adsBlockListener may be null.
     */
    public final MainAdsManager mainAdsManager;

    public PrerollPlayingListener(MainAdsManager adsManager) {
        mainAdsManager = adsManager;
    }

    /**
     * Уведомляем игрок об отображении рекламы.
     *
     * @param adType - тип рекламы
     */
    @Override
    public void onVastAdStarted(AdType adType) {
        // вызывается при начале показа для каждого preroll блока
        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.onAdStarted(adType);
        }
        NLog.c("PREROLL -- MainAdsManager onPause NSK SDK");
        // Like midroll, every ad start calls setPaused(true), not just the first ad of the block.
        mainAdsManager.setPaused(true);
    }

    @Override
    public void onVastAdPlayed(AdType adType) {
        // prerollStarted makes the playing report one-shot until onVastPlayingChanged clears it,
        // so a block with two ads produces one onAdPlayingChanged(true).
        if (mainAdsManager.prerollStarted) {
            NLog.a(">>> MainAdsManager.PrerollAdsManager prerollVideo ALREADY Started!");
            return;
        }
        NLog.a(">>> MainAdsManager.PrerollAdsManager prerollVideo adVideoStarted() 2, " + adType);
        mainAdsManager.prerollStarted = true;
        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.onAdPlayingChanged(true, AdType.PRE_ROLL);
        }
    }

    @Override
    public void onVastPlayingChanged(boolean isNeedSentCloseAd) {
        // вызывается после завершения показа рекламы preroll
        NLog.b(">>> MainAdsManager.PrerollAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? " + isNeedSentCloseAd);
        if (mainAdsManager.adsBlockListener != null) {
            // The argument is only logged; the stop report and the flag resets always happen.
            mainAdsManager.adsBlockListener.onAdPlayingChanged(false, AdType.PRE_ROLL);
        }

        mainAdsManager.prerollStarted = false;
        // Both flags are cleared on every finish, even if no ad was reported as played.
        mainAdsManager.prerollRequested = false;

        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.setContentVisibility( 0);
        }

        NLog.b("Finish preroll.");

        // streamStarted makes block end fire once, pairing with the single block start in
        // onVastMuteChanged.
        if (mainAdsManager.streamStarted) {
            mainAdsManager.streamStarted = false;
            setPrerollBlockPlaying(false);
        }
    }

    /**
     * Уведомляет о смене состояния preroll-блока.
     */
    public final void setPrerollBlockPlaying(boolean blockPlaying) {
        // Logs and forwards only; callers manage streamStarted.
        NLog.b("Preroll block playing = " + blockPlaying);

        if (mainAdsManager.adsBlockListener != null) {
            mainAdsManager.adsBlockListener.onPrerollBlockPlaying(blockPlaying);
        }
    }

    @Override
    public void onVastMuteChanged(boolean mute) {
        // вызывается перед началом показа рекламы preroll
        if (!mainAdsManager.streamStarted) {
            // Unlike midroll, opening the block sends no onAdPlayingChanged; that report comes
            // from onVastAdPlayed.
            mainAdsManager.streamStarted = true;
            setPrerollBlockPlaying(true);
        }
        // Content is hidden on every call with mute true, separately from the one-time block
        // start.
        if (mute) {
            if (mainAdsManager.adsBlockListener != null) {
                mainAdsManager.adsBlockListener.setContentVisibility( 4);
            }

            NLog.b("Playing preroll.");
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
