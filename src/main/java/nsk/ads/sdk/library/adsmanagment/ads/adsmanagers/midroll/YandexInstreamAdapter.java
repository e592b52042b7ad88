/*
 * Turns Yandex instream player callbacks into state changes and tracking events on a
 * MidrollVastManager. Start moves the manager into an active ad block, or tears it down when auto
 * start is off. Skip, pause and completion all hand over to suspendAndShowNext. Buffering start,
 * stop and buffering end send the first, second and third quarter creative events. A video that is
 * not ready destroys the manager's players and loaders and completes the midroll in forced mode.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import nsk.ads.sdk.library.adsmanagment.ads.parent.AdContainer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerListener;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Yandex instream listener bound to a MidrollVastManager.
 */
public final class YandexInstreamAdapter implements YPlayerListener {

    public final MidrollVastManager manager;

    public YandexInstreamAdapter(MidrollVastManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdStarted2() {
        MidrollVastManager m = this.manager;
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdStarted()");

        // firstLoadAllowed works as a one-shot gate: the first start clears it, resets
        // blockEndSent and tracks content end, and later starts skip this step until it is set
        // again.
        if (m.firstLoadAllowed.get()) {
            // CONTENT_END is sent only once
            m.firstLoadAllowed.set(false);
            m.blockEndSent.set(false);
            NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, null);
        }
        // With auto start on, the block is marked active, the spot index advances by one and the
        // next load is attempted before playback is enabled and the creative start is tracked.
        if (m.autoStartEnabled) {
            m.adBlockActive = true;
            m.firstAllowed = false;
            m.isYandexManagerLoaded = false;
            m.spotIndex++;
            m.attemptLoadAfterShow();
            m.setPlaybackEnabled(true);
            m.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_START);


        } else {
            m.destroyAll();
            m.destroyLoaders();
        }
    }

    @Override
    public void onAdSkipped2() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdSkipped()");
        manager.suspendAndShowNext();
    }

    @Override
    public void onPlayerAdPrepared() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onYPlayerAdPrepared()");
        MidrollVastManager m = this.manager;
        AdContainer manager = m.midrollAdsManager;
        // The listener's onAdCompleted fires only for the first prepare after creativeLoadPending
        // is set, because the flag is cleared here.
        if (manager != null && m.creativeLoadPending) {
            m.creativeLoadPending = false;
            AdEventListener listener = manager.listener;
            if (listener != null) {
                listener.onAdCompleted();
            }
        }
    }

    @Override
    public void onPaused() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdLoadingError()");
        manager.suspendAndShowNext();
    }

    @Override
    public void onVideoNotReady() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdNotPrepared()");
        MidrollVastManager m = this.manager;
        m.destroyAll();
        m.destroyLoaders();
        MidrollAdsManager manager = m.midrollAdsManager;
        if (manager != null) {
            // Forcing sets isBlocked on the ads manager whether or not the midroll was visible.
            manager.completeMidroll(true);
        }
    }

    @Override
    public void onResumed() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAResumed()");
    }

    @Override
    public void onDurationChanged(long duration) {
        MidrollVastManager m = this.manager;
        // Example: a duration of 15000 gives 15, and 15999 also gives 15 because division drops
        // the remainder. Each call adds the result to playedOffset.
        m.nextAdDuration = duration / 1000;
        m.playedOffset += m.nextAdDuration;
        Logger2.log("### YPlayerEasy.YandexInstreamListener durationNextAd = " + m.nextAdDuration);
    }

    @Override
    public void onAdReleased() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onYandexPlayingError()");
    }

    @Override
    public void onAdStopped() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdMidQuartile()");
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_2Q);
    }

    @Override
    public void onAdCompleted2() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdCompleted()");
        manager.suspendAndShowNext();
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_END);
    }

    @Override
    public void onBufferingStarted() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdFirstQuartile()");
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_1Q);
    }

    @Override
    public void onBufferingEnded() {
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdThirdQuartile()");
        manager.sendYandexEvent(TrackerEnum.CLIENT_CREATIVE_3Q);
    }

    @Override
    public void onAdClicked() {
        manager.sendYandexEvent(TrackerEnum.ADVERT_CLICK);
        Logger2.log("### YPlayerEasy.YandexInstreamListener onAdClicked()");
    }

    @Override
    public void onAdClosed() {
        Logger2.log("### YPlayer.onAdClosed()");
    }
}
