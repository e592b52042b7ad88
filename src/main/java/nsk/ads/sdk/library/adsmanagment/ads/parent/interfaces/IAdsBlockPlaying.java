/*
 * Declares the callbacks through which an implementer follows an ad block: start, resume, progress
 * and end, each ad type's start and list end, failures, and playback-state changes, including for
 * midroll and pause-roll blocks.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Callbacks of ad block playback
 */
public interface IAdsBlockPlaying {

    void adListEnded(AdType adType);

    void onAdTypeStarted(AdType adType);

    void onAdsBlockResumed();

    void onAdsBlockStarted();

    void onAdsBlockEnded();

    void onAdsBlockProgress(int msAllAdsDuration);

    void onAdBlockPlaybackChanged(boolean isAdsPlaying, AdType adType);

    void onAdBlockStateChanged(boolean isAdsPlaying);

    void adBlockFailure(AdType adType);

    void onMidrollBlockPlaying(boolean adsPlaying);

    void onPauseRollBlockPlaying(boolean isPlaying);
}
