package nsk.ads.sdk.library.configurator.data;

import java.util.Map;
import java.util.regex.Matcher;

import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;

/**
 * The ads of each slot type with their remaining call counts, and the ad URLs built from them.
 * An ad that is not allowed on this screen type (big screen or mobile) has no calls available.
 */
public final class DataAds {

    private final AdsMap adsMap;
    private final GlobalParamsSdk globalParams;
    private final boolean isBigScreen;

    public DataAds(AdsMap adsMap, GlobalParamsSdk globalParams, boolean isBigScreen) {
        this.adsMap = adsMap;
        this.globalParams = globalParams;
        this.isBigScreen = isBigScreen;
        for (AdList list : adsMap.values()) {
            for (Ad ad : list) {
                ad.resetCountAvailable(isBigScreen);
            }
        }
    }

    /**
     * Returns null when the type has no ads or position is outside its list.
     */
    public Ad getAd(AdType adType, int position) {
        AdList list = adsMap.get(adType);
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    public int getAdListSize(AdType adType) {
        AdList list = adsMap.get(adType);
        return list == null ? 0 : list.size();
    }

    public boolean isAdTypeHaveAvailableAds(AdType adType) {
        AdList list = adsMap.get(adType);
        if (list != null) {
            for (Ad ad : list) {
                if (ad.countAvailable > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void resetAdTypeCountAvailable(AdType adType) {
        AdList list = adsMap.get(adType);
        if (list != null) {
            for (Ad ad : list) {
                ad.resetCountAvailable(isBigScreen);
            }
        }
    }

    /**
     * The URL of the ad at the data's position: static placeholders filled from the global
     * params, then each placeholder pattern of the data replaced by its value. Null when there
     * is no such ad.
     */
    public String getUrl(VastUrlData vastUrlData) {
        Ad ad = getAd(vastUrlData.getAdType(), vastUrlData.getPosition());
        if (ad == null) {
            return null;
        }
        String url = TrackerHash.replaceStaticParams(ad.getValue(), globalParams);
        for (Map.Entry<String, String> entry : vastUrlData.getParamsForPlaceholder().entrySet()) {
            url = url.replaceAll(entry.getKey(), entry.getValue() == null ? "" : Matcher.quoteReplacement(entry.getValue()));
        }
        return url;
    }

    @Override
    public String toString() {
        return "DataAds{adsMap=" + adsMap + ", isBigScreen=" + isBigScreen + '}';
    }

    /**
     * One ad of a slot: its VAST tag URL (value), ids, category and call limit. A call limit of
     * 0 or less puts no limit on the calls.
     */
    public static final class Ad {
        private final String value;
        private final int vastId;
        private final AdCategory category;
        private final int blockId;
        private final int callLimit;
        private final int sellerId;
        private final boolean bigScreenAllowed;
        private final boolean mobileAllowed;
        private int countAvailable;

        public Ad(String value, int vastId, AdCategory category, int blockId, int callLimit, int sellerId,
                  boolean bigScreenAllowed, boolean mobileAllowed) {
            this.value = value;
            this.vastId = vastId;
            this.category = category;
            this.blockId = blockId;
            this.callLimit = callLimit;
            this.sellerId = sellerId;
            this.bigScreenAllowed = bigScreenAllowed;
            this.mobileAllowed = mobileAllowed;
            this.countAvailable = callLimit > 0 ? callLimit : Integer.MAX_VALUE;
        }

        public String getValue() {
            return value;
        }

        public int getVastId() {
            return vastId;
        }

        public AdCategory getCategory() {
            return category;
        }

        public int getBlockId() {
            return blockId;
        }

        public int getSellerId() {
            return sellerId;
        }

        /**
         * Takes one call from the count; false when none is left.
         */
        public boolean provideOneCall() {
            if (countAvailable <= 0) {
                return false;
            }
            if (countAvailable != Integer.MAX_VALUE) {
                countAvailable--;
            }
            return true;
        }

        public void zeroCountAvailable() {
            countAvailable = 0;
        }

        void resetCountAvailable(boolean isBigScreen) {
            if (isBigScreen ? !bigScreenAllowed : !mobileAllowed) {
                countAvailable = 0;
            } else {
                countAvailable = callLimit > 0 ? callLimit : Integer.MAX_VALUE;
            }
        }

        @Override
        public String toString() {
            return "Ad{value='" + value + '\'' + ", vastId=" + vastId + ", category=" + category
                    + ", blockId=" + blockId + ", callLimit=" + callLimit + ", sellerId=" + sellerId
                    + ", bigScreenAllowed=" + bigScreenAllowed + ", mobileAllowed=" + mobileAllowed + '}';
        }
    }
}
