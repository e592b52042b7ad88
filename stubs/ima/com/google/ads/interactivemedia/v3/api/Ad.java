// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): one ad of a loaded VAST response, as the bundled nsk ad SDK calls it.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    AdPodInfo getAdPodInfo();

    String getContentType();

    String getCreativeId();

    /** The ad's length in seconds. */
    double getDuration();

    String getTitle();
}
