package nsk.ads.sdk.library.configurator.enums;

/** The ad slots of the nsk SDK; getAdType() is the spot type put into ad URLs. */
public enum AdType {
    PRE_ROLL("preroll"), MID_ROLL("midroll"), PAUSE_ROLL("pauseroll");

    private final String adType;

    AdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}
