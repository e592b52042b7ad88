/*
 * Turns Yandex player callbacks into actions on a PauseRollVastManager. Clicks and player states
 * become tracker events. Completion, skip and preparation move on to the next ad, and source
 * errors tear the ad block down. onAdStarted2 carries the block's state: it reports the block
 * start once, counts down stubRetries and preloads the following ad while retries remain.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll;

import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerListener;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class PauseRollPlayerListener implements YPlayerListener {

    public final PauseRollVastManager manager;

    public PauseRollPlayerListener(PauseRollVastManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
        manager.sendYandexEvent(TrackerEnum.ADVERT_CLICK);
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdClicked()");
    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdStopped() {
        // Quartile events follow player states, not playback position: buffering start sends 1Q, a
        // stop sends 2Q and buffering end sends 3Q.
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_2Q);
    }

    @Override
    public final void onAdCompleted2() {
        // playNextAd runs before CREATIVE_END is sent. So the next ad, or the block end when no
        // retries are left, is requested before this ad's end is tracked.
        manager.playNextAd();
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_END);
    }

    @Override
    public final void onAdSourceError2() {
        // Clears the whole block with destroyAll and then destroyLoaders. The same pair runs when
        // autostart is off and on a pause while firstAllowed is set.
        manager.destroyAll();
        manager.destroyLoaders();
    }

    @Override
    public final void onVideoNotReady() {

    }

    @Override
    public final void onBufferingStarted() {
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_1Q);

    }

    @Override
    public final void onBufferingEnded() {
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_3Q);

    }

    @Override
    public final void onAdStarted2() {
        // Block start and content end are tracked only for a start that finds firstLoadAllowed
        // true. The flag is then cleared, so later starts skip both events.
        if (manager.firstLoadAllowed.get()) {
            manager.firstLoadAllowed.set(false);
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_START, null, null);
            NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, null);
        }
        if (manager.autoStartEnabled) {
            manager.adBlockActive = true;
            manager.firstAllowed = false;
            manager.isYandexManagerLoaded = false;
            manager.spotIndex++;
            // Each start uses one retry, and the next ad is preloaded only while some remain.
            // Example: stubRetries 2 becomes 1 and a preload starts; the next start takes it to 0
            // and no preload starts.
            manager.stubRetries--;
            if (manager.stubRetries > 0) {
                manager.attemptLoadAfterShow();
            }
            manager.setPlaybackEnabled(true);
            manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_START);
        } else {
            // Without autostart, a started ad is not kept and the block is torn down at once.
            manager.destroyAll();
            manager.destroyLoaders();
        }
    }

    @Override
    public final void onPaused() {

        // A pause tears the block down only while firstAllowed is true. onAdStarted2 clears it
        // when an autostarted ad begins, so later pauses leave the block alive.
        if (manager.firstAllowed) {
            manager.destroyAll();
            manager.destroyLoaders();
        }
    }

    @Override
    public final void onResumed() {

    }

    @Override
    public final void onAdReleased() {

    }

    @Override
    public final void onAdSkipped2() {
        // Skip and preparation both go through playNextAd, which calls canPlayAd again while
        // stubRetries is positive.
        manager.playNextAd();
    }

    @Override
    public final void onPlayerAdPrepared() {
        manager.playNextAd();
    }
}
