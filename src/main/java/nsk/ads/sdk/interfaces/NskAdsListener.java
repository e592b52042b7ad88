/*
 * Callback contract an app implements to hear about SDK configuration and ad playback. Only the
 * two configuration callbacks are abstract. Every other method has an empty default body, so an
 * implementer overrides just the events it needs.
 */
package nsk.ads.sdk.interfaces;

import nsk.ads.sdk.library.configurator.enums.AdType;

public interface NskAdsListener {

    void onConfigurationDone();
    void onConfigurationError(String s);
    default void onPreRollBlockPlaying(boolean value){}
    default void onPauseRollBlockPlaying(boolean value){}
    default void onScheduledAdBreakStart(long adLeadTimeMs, long leadTimeReceivedAt){}
    default void onScheduledAdBreakEnd(){}
    default void onAdsPlaying(boolean value, AdType adType){}
    default void onAdsClicked(AdType type){}
    default void onAdPaused(AdType type){}
    default void onAdResumed(AdType type){}
    default void onMidrollBlockPlaying(boolean value){}
    //error callbacks
    default void onInsufficientAdLeadTime(long actualLeadTimeMs, long requiredLeadTimeMs){}
    default void adListEnded(AdType type){}
    default void adBlockFailure(AdType type){}

    default void onPauseRollBlockReadyToPlay() {};
    default void addLog(String log) {};
}
