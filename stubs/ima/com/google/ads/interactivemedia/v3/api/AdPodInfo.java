// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): the pod an ad plays in, as the bundled nsk ad SDK calls it.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    /** The ad's position in the pod, from 1. */
    int getAdPosition();

    int getTotalAds();

    /** The longest the pod may play, in seconds. */
    double getMaxDuration();
}
