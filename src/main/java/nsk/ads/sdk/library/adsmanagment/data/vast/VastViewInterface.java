/*
 * Contract through which an ad view reports its ad's lifecycle, from loading and readiness through
 * playing and pausing to completion or stop. Most events are keyed by the view's name string.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

public interface VastViewInterface {
    void onAdLoaded(String vastName, String url, double duration);

    void onAdReady(String videoUrl, boolean isAdNull);

    void onAdPlaying(String vastName);

    void onAdPaused(String vastName);

    void onAdCompleted2(String vastName, String url);

    void onAdStopped(String vastName);

    void onDuplicateAd(boolean isAdNull);

    void onPlayerPrepared(String vastName);
}
