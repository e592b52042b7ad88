// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): the loader of ad responses. No ads load: every request is answered with a load error.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public final class AdsLoader {
    private final AdDisplayContainer adDisplayContainer;
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

    AdsLoader(AdDisplayContainer adDisplayContainer) {
        this.adDisplayContainer = adDisplayContainer;
    }

    public AdDisplayContainer getAdDisplayContainer() {
        return adDisplayContainer;
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    /**
     * Unlike the IMA SDK, which loads the response in the background, this stub delivers the error
     * synchronously, before requestAds returns, and never calls the loaded listeners.
     */
    public void requestAds(AdsRequest adsRequest) {
        AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR,
                "The IMA SDK is not available");
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
            listener.onAdError(() -> error);
        }
    }

    public void release() {
        errorListeners.clear();
        loadedListeners.clear();
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
