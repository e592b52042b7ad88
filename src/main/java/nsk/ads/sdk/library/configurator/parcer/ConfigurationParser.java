/*
 * Turns the main configuration JSON text into a Configuration object. parseConfiguration reads the
 * keys named in ResponseFields. The ad, stub and tracker origins must be present; other scalar
 * fields fall back to fixed defaults through ParsingUtils, and the mode falls back to
 * DefaultValues.defaultMode. The three list fields go through parseStringList and
 * parseMatchingLinks, which return the fallback list they were given whenever reading fails. Any
 * other error makes parseConfiguration return null.
 */
package nsk.ads.sdk.library.configurator.parcer;

import java.util.ArrayList;
import java.util.Locale;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.data.MatchingLinksItem;
import nsk.ads.sdk.library.configurator.enums.SdkMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigurationParser {

    /**
     * Key names read from the configuration JSON. The constants are private, but
     * ConfigurationParser can still use them because Java allows private members of nested classes
     * to be accessed anywhere within the same top-level class.
     */
    public static final class ResponseFields {

        private static final String STUB_ORIGIN = "stubOrigin";
        private static final String AD_ORIGIN = "adOrigin";
        private static final String TRACKER_ORIGIN = "trackerOrigin";
        private static final String ADS_AS_STUBS_ORIGIN = "adsAsStubsOrigin";
        private static final String IS_FED_ADS_AS_STUBS = "isFedAdsAsStubs";
        private static final String IS_REG_ADS_AS_STUBS = "isRegAdsAsStubs";
        private static final String PREROLL_LIMIT = "prerollFrequencyLimit";
        private static final String PAUSEROLL_LIMIT = "pauserollFrequencyLimit";
        private static final String PREROLL_DURATION_LIMIT = "prerollDurationLimit";
        private static final String PAUSEROLL_DURATION_LIMIT = "pauserollDurationLimit";
        private static final String AD_START_DELAY = "adStartDelay";
        private static final String DENY_WRAPPER = "denyWrapper";
        private static final String DROP_SIMILAR_ADS = "dropSimilarAds";
        private static final String PREROLL = "preroll";
        private static final String PAUSEROLL = "pauseroll";
        private static final String MIDROLL_FED = "midrollFed";
        private static final String MIDROLL_REG = "midrollReg";
        private static final String MODE = "mode";
        private static final String UPID_FED = "upidFed";
        private static final String UPID_REG = "upidReg";
        private static final String SSAI = "ssai";
        private static final String MID_ROLL_DELAY = "midRollDelay";
        private static final String VERSIONS_DEBUG = "versionsDebug";
        private static final String VERSIONS_DENY = "versionsDeny";
        private static final String MATCHING_LINKS = "matchingLinks";
        private static final String RESERVED_1 = "reserved1";
        private static final String RESERVED_2 = "reserved2";

    }

    /**
     * Fallbacks for the mode and the three list fields. parseConfiguration passes these shared
     * static lists on, instead of fresh ones, whenever a list key is missing or malformed.
     */
    public static final class DefaultValues {

        public static final SdkMode defaultMode = SdkMode.DEFAULT;
        public static final ArrayList<String> debugVersions = new ArrayList<>();
        public static final ArrayList<String> denyVersions = new ArrayList<>();
        public static final ArrayList<MatchingLinksItem> matchingLinks = new ArrayList<>();

    }

    /**
     * Builds a new list of name/url items and replaces the fallback only after the whole array has
     * been read. If the key is absent, an element is not an object, or an IllegalArgumentException
     * is raised, currentMatchingLinks is returned unchanged. A missing name or url does not reject
     * the item, because ParsingUtils.getString turns it into an empty string.
     */
    public static ArrayList<MatchingLinksItem> parseMatchingLinks(JSONObject conf, ArrayList<MatchingLinksItem> currentMatchingLinks) {
        ArrayList<MatchingLinksItem> matchingLinks = currentMatchingLinks;
        try {
            JSONArray matchingLinksArr = conf.getJSONArray(ResponseFields.MATCHING_LINKS);
            ArrayList<MatchingLinksItem> result = new ArrayList<>();
            for (int i = 0; i < matchingLinksArr.length(); i++) {
                JSONObject field = matchingLinksArr.getJSONObject(i);
                String name = ParsingUtils.getString("name", field);
                String url = ParsingUtils.getString("url", field);
                MatchingLinksItem item = new MatchingLinksItem(name, url);
                result.add(item);
            }
            NLog.c("MatchingLinks: " + result);
            matchingLinks = result;
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return matchingLinks;
    }

    /**
     * Reads arrField as a string list, all or nothing. For example, with ["1.0", null] the null
     * element either fails getString or reads as "null", which throws, so the whole array is
     * dropped and currentList is returned. An absent key also returns currentList, while an empty
     * array yields an empty new list.
     */
    public static ArrayList<String> parseStringList(JSONObject conf, String arrField, ArrayList<String> currentList) {
        ArrayList<String> debugVersions = currentList;
        try {
            ArrayList<String> result = new ArrayList<>();
            JSONArray jsonArr = conf.getJSONArray(arrField);
            for (int i = 0; i < jsonArr.length(); i++) {
                String version = jsonArr.getString(i);
                if (version == null || version.equals("null")) {
                    throw new JSONException("Element is null");
                }
                result.add(version);
            }
            debugVersions = result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return debugVersions;
    }

    /**
     * Парсер основного конфига.
     *
     * @param conf json в виде строки
     * @return Configuration; для отсутствующих необязательных полей берутся значения по умолчанию, при ошибке разбора — null
     */
    public static Configuration parseConfiguration(String conf) {
        // These initial values equal the fallbacks passed to ParsingUtils below, for example
        // upidFed 3 and upidReg 1, so a missing or unreadable key leaves the same value.
        int prerollLimit = 0;
        int pauserollLimit = 0;
        int prerollDurationLimit = 0;
        int pauserollDurationLimit = 0;
        int preroll = 0;
        int pauseroll = 0;
        boolean midrollFed = true;
        boolean midrollReg = true;
        int adStartDelay = 0;
        boolean denyWrapper = false;
        boolean isFedAdsAsStubs = true;
        boolean isRegAdsAsStubs = true;
        boolean ssai = false;
        boolean dropSimilarAds = false;
        int midRollDelay = 0;
        int upidFed = 3;
        int upidReg = 1;
        String reserved1 = "";
        String reserved2 = "";
        ArrayList<MatchingLinksItem> matchingLinks = DefaultValues.matchingLinks;
        ArrayList<String> debugVersions = DefaultValues.debugVersions;
        ArrayList<String> denyVersions = DefaultValues.denyVersions;
        SdkMode mode = DefaultValues.defaultMode;
        try {
            JSONObject json = new JSONObject(conf);

            // The three origins read with json.getString throw when their key is missing, so the
            // whole parse returns null. adsAsStubsOrigin goes through ParsingUtils and becomes ""
            // instead.
            String adOrigin = json.getString(ResponseFields.AD_ORIGIN);
            String stubOrigin = json.getString(ResponseFields.STUB_ORIGIN);
            String adsAsStubsOrigin = ParsingUtils.getString(ResponseFields.ADS_AS_STUBS_ORIGIN, json);
            String trackerOrigin = json.getString(ResponseFields.TRACKER_ORIGIN);
            // Scalar fields fall back one key at a time. For example, {"preroll": 2} gives preroll
            // 2, while pauseroll stays 0 and midrollFed stays true.
            preroll = ParsingUtils.getInt(json, ResponseFields.PREROLL, 0);
            pauseroll = ParsingUtils.getInt(json, ResponseFields.PAUSEROLL, 0);
            midrollFed = ParsingUtils.getBoolean(json, ResponseFields.MIDROLL_FED, true);
            midrollReg = ParsingUtils.getBoolean(json, ResponseFields.MIDROLL_REG, true);
            // The mode has its own try block, so a missing or unknown mode only leaves mode at
            // DefaultValues.defaultMode and parsing continues. The text is upper-cased before
            // SdkMode.valueOf, so "default" matches DEFAULT.
            try {
                String sdkMode = json.getString(ResponseFields.MODE).toUpperCase(Locale.getDefault());
                mode = SdkMode.valueOf(sdkMode);
                NLog.c("Mode: " + mode);
            } catch (JSONException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            prerollLimit = ParsingUtils.getInt(json, ResponseFields.PREROLL_LIMIT, 0);
            pauserollLimit = ParsingUtils.getInt(json, ResponseFields.PAUSEROLL_LIMIT, 0);
            prerollDurationLimit = ParsingUtils.getInt(json, ResponseFields.PREROLL_DURATION_LIMIT, 0);
            pauserollDurationLimit = ParsingUtils.getInt(json, ResponseFields.PAUSEROLL_DURATION_LIMIT, 0);
            adStartDelay = ParsingUtils.getInt(json, ResponseFields.AD_START_DELAY, 0);
            denyWrapper = ParsingUtils.getBoolean(json, ResponseFields.DENY_WRAPPER, false);
            ssai = ParsingUtils.getBoolean(json, ResponseFields.SSAI, false);
            midRollDelay = ParsingUtils.getInt(json, ResponseFields.MID_ROLL_DELAY, 0);
            upidFed = ParsingUtils.getInt(json, ResponseFields.UPID_FED, 3);
            upidReg = ParsingUtils.getInt(json, ResponseFields.UPID_REG, 1);
            // Each list helper catches its own errors, so a bad versionsDebug array does not stop
            // versionsDeny or the fields after it from being read.
            debugVersions = parseStringList(json, ResponseFields.VERSIONS_DEBUG, debugVersions);
            denyVersions = parseStringList(json, ResponseFields.VERSIONS_DENY, denyVersions);
            reserved1 = ParsingUtils.getString(ResponseFields.RESERVED_1, json);
            reserved2 = ParsingUtils.getString(ResponseFields.RESERVED_2, json);
            matchingLinks = parseMatchingLinks(json, matchingLinks);
            isFedAdsAsStubs = ParsingUtils.getBoolean(json, ResponseFields.IS_FED_ADS_AS_STUBS, true);
            isRegAdsAsStubs = ParsingUtils.getBoolean(json, ResponseFields.IS_REG_ADS_AS_STUBS, true);
            dropSimilarAds = ParsingUtils.getBoolean(json, ResponseFields.DROP_SIMILAR_ADS, false);

            NLog.c("Main configuration parser success.");
            // Argument order must match the Configuration constructor exactly. A literal ""
            // follows adOrigin and a literal true follows dropSimilarAds; neither value comes from
            // the JSON.
            return new Configuration(adOrigin, "", stubOrigin, adsAsStubsOrigin, trackerOrigin, preroll, midrollFed, midrollReg, pauseroll, mode, prerollLimit, pauserollLimit, prerollDurationLimit, pauserollDurationLimit, adStartDelay, denyWrapper, ssai, midRollDelay, upidFed, upidReg,
                    debugVersions, denyVersions, matchingLinks, isFedAdsAsStubs, isRegAdsAsStubs, dropSimilarAds, true, reserved1, reserved2);

        } catch (Exception ignore) {
            ignore.printStackTrace();
            NLog.c("Main configuration parser error: " + ignore.getMessage());
        }
        return null;
    }

}
