/*
 * Callback contract for ad playback events. The three abstract callbacks receive the AdType of the
 * block that started, failed, or ended its list. The default callbacks receive positions in
 * milliseconds or playing flags, or no arguments. An implementer overrides only the ones it needs.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Only onAdStarted, adBlockFailure and adListEnded must be implemented; every other callback
 * defaults to doing nothing.
 */
public interface AdEventListener {
    void onAdStarted(AdType adType);

    void adBlockFailure(AdType adType);

    void adListEnded(AdType adType);

    default void onAdStateChanged(AdType adType) {
    }

    default void onAdProgress(long currentPositionMs) {
    }

    default void onAdClicked() {
    }

    default void onAdSkipped() {
    }

    default void onAdResumed() {
    }

    default void onAdPaused() {
    }

    default void onAdCompleted() {
    }

    default void onScheduledAdBreakStart(long scheduledStartMs, long currentPositionMs) {
    }

    default void onScheduledAdBreakEnd() {
    }

    default void onAdPlayingChanged(boolean isPlaying) {
    }

    default void onContentPlayingChanged(boolean isPlaying) {
    }
}
