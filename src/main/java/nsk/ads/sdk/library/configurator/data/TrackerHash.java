/*
 * Turns a raw map from tracker event to URL templates into a stored map of filled-in URLs for a
 * fixed set of events, once, in the constructor. Each template first gets its device and SDK
 * placeholders from replaceStaticParams, then a second set when everestParams is given. Later
 * calls derive per-event copies: getTrackerEnumStringHashMap reapplies identity placeholders for
 * six events, and getTrackerUrls fills in the event timestamp. Values are read at call time from
 * GlobalParamsSdk and NskConfigurator's static fields, so those must be set beforehand.
 */
package nsk.ads.sdk.library.configurator.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;
import nsk.ads.sdk.libsettings.globalparams.EverestParams;

public class TrackerHash implements Serializable {

    /**
     * Serializable wrapper around one event's URL list; it stores and returns the list it was
     * given, so later changes to that list show through the Track.
     */
    public static class Track implements Serializable {

        private final ArrayList<String> trackerUrls;

        public Track(ArrayList<String> trackerUrls) {
            this.trackerUrls = trackerUrls;
        }

        public ArrayList<String> getTrackerUrls() {
            return trackerUrls;
        }

    }

    /**
     * Holds only those events from the list in initTrackerHashMap that had a non-null Track in the
     * input; any other input event is dropped, and each value is a new list, not the caller's.
     */
    private final HashMap<TrackerEnum, Track> trackerHashMap = new HashMap<>();

    public TrackerHash(HashMap<TrackerEnum, Track> tracker, GlobalParamsSdk globalParamsSdk, EverestParams everestParams) {
        initTrackerHashMap(tracker, globalParamsSdk, everestParams);
    }

    /**
     * Picks the advertising id: the getGaid value when the limit flag is exactly "0", else the
     * getHuaweiOaid value if it is non-null and non-empty, else NskConfigurator.ssid. For example,
     * a flag of "1" with an empty second id yields the ssid. getLmt must not return null, because
     * equals is called on it.
     */
    public static String getIfa(GlobalParamsSdk globalParamsSdk) {
        if (globalParamsSdk.getLmt().equals("0"))
            return globalParamsSdk.getGaid();
        if (globalParamsSdk.getHuaweiOaid() != null && !globalParamsSdk.getHuaweiOaid().isEmpty())
            return globalParamsSdk.getHuaweiOaid();
        return NskConfigurator.ssid;
    }

    private void initTrackerHashMap(HashMap<TrackerEnum, Track> tracker, GlobalParamsSdk globalParamsSdk, EverestParams everestParams) {
        // Whitelist of events whose templates are kept; adding an event here is what makes its
        // URLs available later, and the order only sets the order of insertion.
        ArrayList<TrackerEnum> staticTrackerUrlEnums = new ArrayList<>();
        staticTrackerUrlEnums.add(TrackerEnum.INIT_END);
        staticTrackerUrlEnums.add(TrackerEnum.FIRST_PLAY_OR_AD);
        staticTrackerUrlEnums.add(TrackerEnum.AD_REQUEST_NO_WRAPPER);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_CREATIVE_START);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_CREATIVE_1Q);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_CREATIVE_2Q);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_CREATIVE_3Q);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_CREATIVE_END);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_STUB_START);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_STUB_END);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_AD_BLOCK_SKIP);
        staticTrackerUrlEnums.add(TrackerEnum.ADVERT_CLICK);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_AD_BLOCK_START);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_AD_BLOCK_END);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_AD_MUTE);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_AD_UNMUTE);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_AD_PAUSE);
        staticTrackerUrlEnums.add(TrackerEnum.CLIENT_AD_RESUME);
        staticTrackerUrlEnums.add(TrackerEnum.CONTENT_BEGIN);
        staticTrackerUrlEnums.add(TrackerEnum.CONTENT_END);
        staticTrackerUrlEnums.add(TrackerEnum.PAUSE_END);
        staticTrackerUrlEnums.add(TrackerEnum.HEARTBEAT);
        staticTrackerUrlEnums.add(TrackerEnum.ERROR);
        staticTrackerUrlEnums.add(TrackerEnum.ADSERROR);
        staticTrackerUrlEnums.add(TrackerEnum.STREAM_FAIL);
        staticTrackerUrlEnums.add(TrackerEnum.APIERROR);
        staticTrackerUrlEnums.add(TrackerEnum.FORCED_RELEASE);
        staticTrackerUrlEnums.add(TrackerEnum.VAST_LOADED);

        for (int i = 0; i < staticTrackerUrlEnums.size(); i += 1) {
            // An event that is missing or mapped to null is skipped without error, so getTracker
            // later returns null for it.
            Track track = tracker.get(staticTrackerUrlEnums.get(i));
            if (track != null) {
                ArrayList<String> staticUrls = new ArrayList<>();
                for (String trackUrl : track.getTrackerUrls()) {
                    staticUrls.add(prepareUrl(trackUrl, globalParamsSdk, everestParams));
                }
                trackerHashMap.put(staticTrackerUrlEnums.get(i), new Track(staticUrls));
            }
        }
    }

    /**
     * Static placeholders are filled first, then the optional second set; when everestParams is
     * null, tokens such as {{CHANNEL_SLUG}} stay in the URL as written.
     */
    private String prepareUrl(String url, GlobalParamsSdk globalParamsSdk, EverestParams everestParams) {
        String urlResult = replaceStaticParams(url, globalParamsSdk);
        if (everestParams != null) {
            // Patterns are case-insensitive and include both brace pairs, so {{vitrina_uid}}
            // matches while the {{UID}} pattern never touches {{VITRINA_UID}}. Replacements go
            // through String.replaceAll, so each value must be non-null, and a $ or backslash in a
            // value is read as a group reference or an escape.
            urlResult = urlResult.replaceAll("(?i)\\{\\{VITRINA_UID\\}\\}", everestParams.getValvoroUid());
            // Filled with the same value as VALVORO_SLUG.
            urlResult = urlResult.replaceAll("(?i)\\{\\{REFERER_DOMAIN\\}\\}", everestParams.getValvoroSlug());
            urlResult = urlResult.replaceAll("(?i)\\{\\{VITRINA_SLUG\\}\\}", everestParams.getValvoroSlug());
            urlResult = urlResult.replaceAll("(?i)\\{\\{SDK_VERSION\\}\\}", everestParams.getValvoroSdkVersion());
            urlResult = urlResult.replaceAll("(?i)\\{\\{CHANNEL_SLUG\\}\\}", everestParams.getChannelSlug());
            urlResult = urlResult.replaceAll("(?i)\\{\\{CONTRACTOR_PROJECT_ID\\}\\}", everestParams.getContractorProjectId());
            urlResult = urlResult.replaceAll("(?i)\\{\\{CONTRACTOR_SEASON_ID\\}\\}", everestParams.getContractorSeasonId());
            urlResult = urlResult.replaceAll("(?i)\\{\\{CONTRACTOR_CATEGORY_ID\\}\\}", everestParams.getContractorCategoryId());
            urlResult = urlResult.replaceAll("(?i)\\{\\{REN_EXT_OR_INT\\}\\}", everestParams.getRenExtOrInt());
            // This placeholder takes getGaid from globalParamsSdk, not a value from everestParams.
            urlResult = urlResult.replaceAll("(?i)\\{\\{AD_VID\\}\\}", globalParamsSdk.getGaid());
            urlResult = urlResult.replaceAll("(?i)\\{\\{APPBUNDLE\\}\\}", everestParams.getPackageName());
            urlResult = urlResult.replaceAll("(?i)\\{\\{DEVICE_VENDOR\\}\\}", everestParams.getDeviceVendor());
            urlResult = urlResult.replaceAll("(?i)\\{\\{DEVICE_MODEL\\}\\}", everestParams.getDeviceModel());
            urlResult = urlResult.replaceAll("(?i)\\{\\{USER_OS_VER_MAJOR\\}\\}", everestParams.getUserOsVer());
        }
        return urlResult;
    }

    /**
     * Reads the prepared URLs of one event from trackerHashMap, fills a subset of identity
     * placeholders with current values, and puts the new list into from under that event. An event
     * that is not stored leaves from without that key, and the stored Track is not changed.
     */
    private void putTrackerUrlToHashMap(HashMap<TrackerEnum, ArrayList<String>> from, TrackerEnum tracker, GlobalParamsSdk globalParamsSdk) {
        Track track = trackerHashMap.get(tracker);
        if (track == null)
            return;
        ArrayList<String> staticUrls = new ArrayList<>();
        for (String url : track.getTrackerUrls()) {
            // Closing braces are part of each pattern, so replacing {{IFA}} first leaves
            // {{IFATYPE}} intact; BIGSCREEN becomes 1 or 0.
            staticUrls.add(url.replaceAll("(?i)\\{\\{NSC_ID\\}\\}", NskConfigurator.nscId).replaceAll("(?i)\\{\\{GAID\\}\\}", globalParamsSdk.getGaid())
                    .replaceAll("(?i)\\{\\{SID\\}\\}", NskConfigurator.ssid).replaceAll("(?i)\\{\\{HUAWEI_OAID\\}\\}", globalParamsSdk.getHuaweiOaid())
                    .replaceAll("(?i)\\{\\{LMT\\}\\}", globalParamsSdk.getLmt()).replaceAll("(?i)\\{\\{BUNDLEID\\}\\}", globalParamsSdk.getBundleId())
                    .replaceAll("(?i)\\{\\{CH_VER\\}\\}", globalParamsSdk.getChVer()).replaceAll("(?i)\\{\\{IFA\\}\\}", getIfa(globalParamsSdk))
                    .replaceAll("(?i)\\{\\{IFATYPE\\}\\}", globalParamsSdk.getIfatype()).replaceAll("(?i)\\{\\{UID\\}\\}", globalParamsSdk.getUid())
                    .replaceAll("(?i)\\{\\{BIGSCREEN\\}\\}", String.valueOf((NskConfigurator.isBigScreen) ? 1 : 0)));
        }
        from.put(tracker, staticUrls);
    }

    /**
     * Is static, so it can fill any URL without a TrackerHash instance. {{IFV}} and {{IDFA}}
     * become empty, {{SIMID}}, {{OMID}} and {{VPAID}} become the text false, and {{VER}} becomes a
     * constant literal. With isBigScreen true, "x?b={{bigscreen}}" becomes "x?b=1". The two
     * platform tokens come from getPlatform on NskConfigurator's platform type fields.
     */
    public static String replaceStaticParams(String url, GlobalParamsSdk globalParamsSdk) {
        String urlResult = url.replaceAll("(?i)\\{\\{NSC_ID\\}\\}", NskConfigurator.nscId).replaceAll("(?i)\\{\\{IFA\\}\\}", getIfa(globalParamsSdk))
                .replaceAll("(?i)\\{\\{IFATYPE\\}\\}", globalParamsSdk.getIfatype()).replaceAll("(?i)\\{\\{LMT\\}\\}", globalParamsSdk.getLmt())
                .replaceAll("(?i)\\{\\{BUNDLEID\\}\\}", globalParamsSdk.getBundleId()).replaceAll("(?i)\\{\\{STREAMID\\}\\}", NskConfigurator.streamId)
                .replaceAll("(?i)\\{\\{CH_VER\\}\\}", globalParamsSdk.getChVer()).replaceAll("(?i)\\{\\{IFV\\}\\}", "")
                .replaceAll("(?i)\\{\\{SID\\}\\}", NskConfigurator.ssid).replaceAll("(?i)\\{\\{UID\\}\\}", globalParamsSdk.getUid())
                .replaceAll("(?i)\\{\\{DEVICE\\}\\}", globalParamsSdk.getDeviceType())
                .replaceAll("(?i)\\{\\{BIGSCREEN\\}\\}", String.valueOf((NskConfigurator.isBigScreen) ? 1 : 0))
                .replaceAll("(?i)\\{\\{SIMID\\}\\}", String.valueOf(false)).replaceAll("(?i)\\{\\{OMID\\}\\}", String.valueOf(false))
                .replaceAll("(?i)\\{\\{VPAID\\}\\}", String.valueOf(false))
                .replaceAll("(?i)\\{\\{GENDER\\}\\}", String.valueOf(NskConfigurator.gender))
                .replaceAll("(?i)\\{\\{AGE\\}\\}", String.valueOf(NskConfigurator.age)).replaceAll("(?i)\\{\\{VER\\}\\}", "70505")
                .replaceAll("(?i)\\{\\{GAID\\}\\}", globalParamsSdk.getGaid()).replaceAll("(?i)\\{\\{IDFA\\}\\}", "")
                .replaceAll("(?i)\\{\\{HUAWEI_OAID\\}\\}", globalParamsSdk.getHuaweiOaid())
                .replaceAll("(?i)\\{\\{DA_APP_TYPE\\}\\}", NskConfigurator.daPlatformType.getPlatform())
                .replaceAll("(?i)\\{\\{PLATFORM\\}\\}", NskConfigurator.platformType.getPlatform());
        return urlResult;
    }

    /**
     * Returns the Track with prepared URLs, or null when the event was not whitelisted or not in
     * the constructor input.
     */
    public Track getTracker(TrackerEnum tracker) {
        return trackerHashMap.get(tracker);
    }

    /**
     * Builds a new map on each call, with at most six entries, one for each listed event that has
     * stored URLs.
     */
    public HashMap<TrackerEnum, ArrayList<String>> getTrackerEnumStringHashMap(GlobalParamsSdk globalParamsSdk) {
        HashMap<TrackerEnum, ArrayList<String>> staticUrlsHashMap = new HashMap<>();
        putTrackerUrlToHashMap(staticUrlsHashMap, TrackerEnum.CONTENT_END, globalParamsSdk);
        putTrackerUrlToHashMap(staticUrlsHashMap, TrackerEnum.PAUSE_END, globalParamsSdk);
        putTrackerUrlToHashMap(staticUrlsHashMap, TrackerEnum.HEARTBEAT, globalParamsSdk);
        putTrackerUrlToHashMap(staticUrlsHashMap, TrackerEnum.FIRST_PLAY_OR_AD, globalParamsSdk);
        putTrackerUrlToHashMap(staticUrlsHashMap, TrackerEnum.STREAM_FAIL, globalParamsSdk);
        putTrackerUrlToHashMap(staticUrlsHashMap, TrackerEnum.ERROR, globalParamsSdk);
        return staticUrlsHashMap;
    }

    /**
     * Works on any Track passed in, stored or not, and returns a new list in which each
     * {{EVENTTS}} is replaced by the event's epoch time in milliseconds; the Track's own list is
     * left unchanged.
     */
    public ArrayList<String> getTrackerUrls(Track track, EventWithStaticParams eventWithStaticParams) {
        ArrayList<String> staticUrls = new ArrayList<>();
        for (String url : track.getTrackerUrls()) {
            staticUrls.add(url.replaceAll("(?i)\\{\\{EVENTTS\\}\\}", eventWithStaticParams.getEventEpochTimeMilliSeconds()));
        }
        return staticUrls;
    }

}
