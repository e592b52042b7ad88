// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): the media of one ad, as the bundled nsk ad SDK calls it.
package com.google.ads.interactivemedia.v3.api.player;

public final class AdMediaInfo {

    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
