package nsk.ads.sdk.library.configurator.data;

import java.util.ArrayList;

import nsk.ads.sdk.library.configurator.enums.SdkMode;

/** The main nsk configuration, as ConfigurationParser builds it from the configuration answer. */
public final class Configuration {
    public final String adOrigin;
    public final String stubOrigin;
    public final String adsAsStubsOrigin;
    public final String trackerOrigin;
    public final int preroll;
    public final boolean midrollFed;
    public final boolean midrollReg;
    public final int pauseroll;
    public final SdkMode sdkMode;
    public final int prerollLimit;
    public final int pauserollLimit;
    public final int prerollDurationLimit;
    public final int pauserollDurationLimit;
    public final int adStartDelay;
    public final boolean denyWrapper;
    public final boolean ssai;
    public final int midrollDelay;
    public final int upidFed;
    public final int upidReg;
    public final ArrayList<String> versionsDebug;
    public final ArrayList<String> versionsDeny;
    public final ArrayList<MatchingLinksItem> matchingLinks;
    public final boolean isFedAdsAsStubs;
    public final boolean isRegAdsAsStubs;
    public final boolean shouldDropSimilarAds;
    public final String reserved1;
    public final String reserved2;

    public Configuration(String adOrigin, String stubOrigin, String adsAsStubsOrigin, String trackerOrigin,
                         int preroll, boolean midrollFed, boolean midrollReg, int pauseroll, SdkMode sdkMode,
                         int prerollLimit, int pauserollLimit, int prerollDurationLimit, int pauserollDurationLimit,
                         int adStartDelay, boolean denyWrapper, boolean ssai, int midrollDelay, int upidFed, int upidReg,
                         ArrayList<String> versionsDebug, ArrayList<String> versionsDeny,
                         ArrayList<MatchingLinksItem> matchingLinks, boolean isFedAdsAsStubs, boolean isRegAdsAsStubs,
                         boolean shouldDropSimilarAds, String reserved1, String reserved2) {
        this.adOrigin = adOrigin;
        this.stubOrigin = stubOrigin;
        this.adsAsStubsOrigin = adsAsStubsOrigin;
        this.trackerOrigin = trackerOrigin;
        this.preroll = preroll;
        this.midrollFed = midrollFed;
        this.midrollReg = midrollReg;
        this.pauseroll = pauseroll;
        this.sdkMode = sdkMode;
        this.prerollLimit = prerollLimit;
        this.pauserollLimit = pauserollLimit;
        this.prerollDurationLimit = prerollDurationLimit;
        this.pauserollDurationLimit = pauserollDurationLimit;
        this.adStartDelay = adStartDelay;
        this.denyWrapper = denyWrapper;
        this.ssai = ssai;
        this.midrollDelay = midrollDelay;
        this.upidFed = upidFed;
        this.upidReg = upidReg;
        this.versionsDebug = versionsDebug;
        this.versionsDeny = versionsDeny;
        this.matchingLinks = matchingLinks;
        this.isFedAdsAsStubs = isFedAdsAsStubs;
        this.isRegAdsAsStubs = isRegAdsAsStubs;
        this.shouldDropSimilarAds = shouldDropSimilarAds;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
    }
}
