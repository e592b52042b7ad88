package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Playback callbacks of the pauseroll block: an ad starting, the block finishing, playing state
 * changes, the video being ready, and the block's failure or end.
 */
public interface IPauserollPlaying {

    void onPauserollVastAdStarted(AdType adType);

    void onPauserollAdsPlayingFinish(boolean isNeedSentCloseAd);

    void onPauserollPlayingChanged(boolean vastPlaying);

    void onPauserollVideoReady();

    void adBlockFailure(AdType adType);

    void adListEnded(AdType adType);
}
