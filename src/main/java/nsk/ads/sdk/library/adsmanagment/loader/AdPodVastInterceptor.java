package nsk.ads.sdk.library.adsmanagment.loader;

import nsk.ads.sdk.library.adsmanagment.ads.helpers.FitResult;

/**
 * The ad-pod filter of a VAST loader: the window, in milliseconds, that the ads of a pod must fit.
 * A window of 0 or less lets the VAST answer through unchanged.
 */
public final class AdPodVastInterceptor {
    public final long windowMs;
    /**
     * How the last VAST answer's ads fit the window.
     */
    public FitResult fitResult;

    public AdPodVastInterceptor(long windowMs) {
        this.windowMs = windowMs;
    }
}
