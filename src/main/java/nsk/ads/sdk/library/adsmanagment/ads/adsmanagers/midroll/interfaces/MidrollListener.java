/*
 * Callbacks for midroll ads: four event methods carry a type and value string, three lifecycle
 * methods carry nothing.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces;

public interface MidrollListener {
    void onAdClick(String type, String value);

    void onAdEvent(String type, String value);

    void onAdFailed(String type, String value);

    void onAdTracking(String type, String value);

    void onAdsCompleted();

    void onAdsLoaded();

    void onAdsSkipped();
}
