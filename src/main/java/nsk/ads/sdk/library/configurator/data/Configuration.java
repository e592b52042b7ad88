package nsk.ads.sdk.library.configurator.data;

import java.util.ArrayList;

import nsk.ads.sdk.library.configurator.enums.SdkMode;

/** The main nsk configuration, as MainConfigDownloader builds it from the configuration answer. */
public record Configuration(String adOrigin, String adOrbitOrigin, String stubOrigin, String adsAsStub,
                            String tracker, int preroll, boolean midrollFed, boolean midrollReg, int pauseroll,
                            SdkMode sdkMode, int prerollFrequencyLimit, int pauserollFrequencyLimit,
                            int prerollDurationLimit, int pauserollDurationLimit, int adStartDelay,
                            boolean denyWrapper, boolean ssai, int midrollDelay, int upidFed, int upidReg,
                            ArrayList<String> versionsDebug, ArrayList<String> versionsDeny,
                            ArrayList<MatchingLinksItem> matchingLinks, boolean isFedAdsAsStubs,
                            boolean isRegAdsAsStubs, boolean shouldDropSimilarAds, boolean useCueIn,
                            String reserved1, String reserved2) {
}
