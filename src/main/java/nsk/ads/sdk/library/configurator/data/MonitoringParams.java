/*
 * Immutable holder of seven string values about one creative and its request: a banner id, a
 * request number, a creative number, a source URL and type, a VAST URL and a no-banner flag. The
 * constructor sets them once and the getters read them back.
 */
package nsk.ads.sdk.library.configurator.data;

public class MonitoringParams {

    private final String adCreativeBannerId;
    private final String adRequestNum;
    private final String creativeNum;
    private final String creativeSrcUrl;
    private final String creativeSrcType;
    private final String vastUrl;
    /**
     * The no-banner flag is kept as text rather than a boolean, so callers pass and compare its
     * string form; toString prints it without quotes, unlike the other fields.
     */
    private final String isNoBanner;


    public MonitoringParams (String adCreativeBannerId, String adRequestNum, String creativeNum,
                             String creativeSrcUrl, String creativeSrcType, String vastUrl,
                             String isNoBanner) {
        this.adCreativeBannerId = adCreativeBannerId;
        this.adRequestNum = adRequestNum;
        this.creativeNum = creativeNum;
        this.creativeSrcUrl = creativeSrcUrl;
        this.creativeSrcType = creativeSrcType;
        this.vastUrl = vastUrl;
        this.isNoBanner = isNoBanner;
    }

    public String getAdCreativeBannerId() {
        return adCreativeBannerId;
    }

    public String getAdRequestNum() {
        return adRequestNum;
    }

    public String getCreativeNum() {
        return creativeNum;
    }

    public String getCreativeSrcType() {
        return creativeSrcType;
    }

    public String getCreativeSrcUrl() {
        return creativeSrcUrl;
    }

    public String getIsNoBanner() {
        return isNoBanner;
    }

    public String getVastUrl() {
        return vastUrl;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all seven fields; a null field prints as the text null.
        return "MonitoringParams {" +
                "adCreativeBannerId = '" + adCreativeBannerId + '\'' +
                ", adRequestNum = '" + adRequestNum + '\'' +
                ", creativeNum = '" + creativeNum + '\'' +
                ", creativeSrcUrl = '" + creativeSrcUrl + '\'' +
                ", creativeSrcType = '" + creativeSrcType + '\'' +
                ", vastUrl = '" + vastUrl + '\'' +
                ", isNoBanner = " + isNoBanner +
                '}';
    }
}
