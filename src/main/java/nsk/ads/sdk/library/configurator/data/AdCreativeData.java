/*
 * Holds a creative's two fixed ids and a media URL that stays empty until setMediaUrl is called;
 * toString prints all three.
 */
package nsk.ads.sdk.library.configurator.data;

/**
 * Ids of one loaded ad creative and, once it plays, the URL of its media.
 */
public class AdCreativeData {

    private final String adId;
    private final String creativeId;
    /**
     * Starts as the empty string rather than null, so getMediaUrl and toString give "" before any
     * media is set.
     */
    private String mediaUrl = "";

    public AdCreativeData(String adId, String creativeId) {
        this.adId = adId;
        this.creativeId = creativeId;
    }

    public String getAdId() {
        return adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public String toString() {
        return "AdCreativeData{" +
                "adId='" + adId + '\'' +
                ", creativeId='" + creativeId + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                '}';
    }
}
