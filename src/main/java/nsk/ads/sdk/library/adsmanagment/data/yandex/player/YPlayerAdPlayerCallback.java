/*
 * Each callback logs with the player's ad tag, then updates state on the shared YPlayerEasy and
 * usually notifies its listener. The adPrepared flag is set on prepare and cleared on error, and
 * adCompleted is set on completion.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

/**
 * Package-private implementation of the ad player callback declared by YandexExoPlayer. It passes
 * the ad player's states on to its YPlayerEasy, the way YandexExoPlayerListener does through
 * skipController for YandexInstreamAdPlayer. The quartiles are only logged, as there.
 */
class YPlayerAdPlayerCallback implements YandexExoPlayer.AdPlayerCallback {
    /**
     * Must not be null, since every callback reads its adTag first; it is fixed by the
     * constructor.
     */
    public final YPlayerEasy player;

    YPlayerAdPlayerCallback(YPlayerEasy player) {
        this.player = player;
    }

    @Override
    public void onAdPrepared() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy onAdPrepared(): 1, "), player.adTag);
        // Set before the listener is told, so a listener that reads adPrepared already sees true.
        player.adPrepared = true;
        YPlayerListener listener = player.listener;
        // With no listener attached, only the flag changes.
        if (listener != null) {
            listener.onPlayerAdPrepared();
        }
    }

    @Override
    public void onAdStarted() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy onAdStarted(): "), player.adTag);
        player.adContainer.bringToFront();
        player.listener.onAdStarted2();
    }

    @Override
    public void onAdResumed() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy onAdResumed(): "), player.adTag);
        YPlayerListener listener = player.listener;
        if (listener != null) {
            listener.onResumed();
        }
    }

    @Override
    public void onAdSkipped() {
        Logger2.log("YPlayerEasy onAdSkipped(): " + player.adTag);
        // No listener is called here: playback is paused on the player, then event 50 is
        // dispatched through it.
        player.pauseVideo3();
        player.dispatchEvent(50);
    }

    @Override
    public void onAdCompleted() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy onAdCompleted(): "), player.adTag);
        // The flag is set before the view is hidden and the listener told; hiding runs only when
        // an adView exists.
        player.adCompleted = true;
        if (player.adView != null) {
            player.hideView2();
        }
        YPlayerListener listener = player.listener;
        if (listener != null) {
            listener.onAdCompleted2();
        }
    }

    @Override
    public void onAdError() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy onAdSourceError(): "), player.adTag);
        // After a source error the ad counts as unprepared until onAdPrepared runs again.
        player.adPrepared = false;
        YPlayerListener listener = player.listener;
        if (listener != null) {
            listener.onAdSourceError2();
        }
    }

    @Override
    public void onFirstQuartile() {
        // Quartile progress is only logged through Logger2.x and changes no state.
        Logger2.x("YPlayerEasy onFirstQuartile(): " + player.adTag);
    }

    @Override
    public void onMidpoint() {
        Logger2.x("YPlayerEasy onMidpoint(): " + player.adTag);
    }

    @Override
    public void onThirdQuartile() {
        Logger2.x("YPlayerEasy onThirdQuartile(): " + player.adTag);
    }
}
