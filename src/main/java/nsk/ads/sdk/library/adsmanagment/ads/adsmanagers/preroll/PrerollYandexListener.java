/*
 * Adapts Yandex player callbacks to PrerollVastManager. A start consumes one unit of stubRetries
 * the same way decrementAdsCount does for VAST, and also tracks a creative start. A prepared ad
 * either stops the stub, replaces a playing Yandex slot or starts the block. Completion, skip and
 * pause all advance through suspendAndShowNext. Buffering start, stop and buffering end are
 * tracked as the first, second and third quartile events, and clicks as an advert click.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll;

import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerListener;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class PrerollYandexListener implements YPlayerListener {

    public final PrerollVastManager vastManager;

    public PrerollYandexListener(PrerollVastManager vastManager) {
        this.vastManager = vastManager;
    }

    @Override
    public void onAdStarted2() {
        Logger2.log("YPlayerEasy.YandexInstreamListener onAdStarted()");
        // With stubRetries at 2, the start leaves 1 and requests the next load; at 1 it leaves 0
        // and no load follows. Clearing isYandexManagerLoaded stops canPlayAd from restarting this
        // manager.
        if (vastManager.autoStartEnabled) {
            vastManager.firstAllowed = false;
            vastManager.isYandexManagerLoaded = false;
            vastManager.stubRetries--;
            Logger2.log("### adsCount -1 Y");
            if (vastManager.stubRetries > 0) {
                vastManager.attemptLoadAfterShow();
            }
            vastManager.setPlaybackEnabled(true);
            vastManager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_START);
        } else {
            vastManager.destroyAll();
            vastManager.destroyLoaders();
        }
    }

    @Override
    public void onAdSkipped2() {
        Logger2.log("YPlayerEasy.YandexInstreamListener onAdSkipped()");
        vastManager.suspendAndShowNext();
    }

    /**
     * Mirrors PrerollVastManager.onReleased, but with the VAST and Yandex roles reversed: here a
     * playing Yandex slot is replaced.
     */
    @Override
    public void onPlayerAdPrepared() {
        Logger2.log("### PrerollVastManager TAKES onAdPrepared YPlayerEasy");
        PrerollVastManager p = vastManager;
        if (p.stubPlayer.resumed) {
            Logger2.log("### Stub Player -- stopped");
            p.removeStub();
            p.yandexAdStarted2();
        } else {
            // If any VAST slot is already playing, the state is left untouched.
            if (p.isFirstVastPlaying() || p.isSecondVastPlaying()) {
                Logger2.log("### PrerollVastManager -- nothing to change");
            } else if (p.isFirstYandexPlaying() || p.isSecondYandexPlaying()) {
                Logger2.log("### Stub Player -- WAS NOT started, time to switch screen");
                p.stubPlayer.firstLoad = false;
                p.suspendAndShowNext();
            } else {
                Logger2.log("### PrerollVastManager -- Starting PREROLL");
                p.stubPlayer.firstLoad = false;
                p.yandexAdStarted2();
            }
        }
    }

    @Override
    public void onPaused() {
        vastManager.suspendAndShowNext();
    }

    @Override
    public void onAdSourceError2() {
        // Tears down only while firstAllowed is still true, that is, before any ad start has
        // cleared it.
        if (vastManager.firstAllowed) {
            vastManager.destroyAll();
            vastManager.destroyLoaders();
        }
    }

    @Override
    public void onVideoNotReady() {
        // Unlike onAdSourceError2, this teardown does not depend on firstAllowed.
        vastManager.destroyAll();
        vastManager.destroyLoaders();
    }

    @Override
    public void onResumed() {
        Logger2.log("YPlayerEasy.YandexInstreamListener onAResumed()");
    }

    @Override
    public void onAdReleased() {
    }

    @Override
    public void onAdStopped() {
        vastManager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_2Q);
    }

    @Override
    public void onAdCompleted2() {
        Logger2.log("YPlayerEasy.YandexInstreamListener onAdCompleted()");
        // The next creative is shown and the spot advanced before the creative end event is
        // tracked.
        vastManager.suspendAndShowNext();
        vastManager.spotIndex++;
        Logger2.log("### SPOT_ID +1 Y");
        vastManager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_END);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onBufferingStarted() {
        vastManager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_1Q);
    }

    @Override
    public void onBufferingEnded() {
        vastManager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_3Q);
    }

    @Override
    public void onAdClicked() {
        vastManager.sendYandexEvent(TrackerEnum.ADVERT_CLICK);
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdClicked()");
    }
}
