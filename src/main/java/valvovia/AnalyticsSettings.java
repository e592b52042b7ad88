package valvovia;

import android.net.Uri;
import android.os.Build;

import java.util.Calendar;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Holds analytics parameter values and substitutes them into tracking URL templates. The instance
 * keeps its defaults map for its whole life, and each URL build updates it.
 */
public final class AnalyticsSettings {
    public final PlaybackTimer tracker;
    public final EnumMap defaults;

    public AnalyticsSettings(PlaybackTimer submitController) {
        this.tracker = submitController;
        // Most defaults are computed once here. SID gets a fresh random UUID per instance and then
        // stays fixed for every URL that instance builds.
        EnumMap enumMap = new EnumMap(AdParamKey.class);
        AdParamKey adParamKey = AdParamKey.USER_OS_NAME;
        enumMap.put(adParamKey, DeviceInfo.of(AppGlobals.application).osName);
        enumMap.put(AdParamKey.SDK_VERSION, AdSessionInfo.getSdkVersion());
        enumMap.put(AdParamKey.USER_OS_VER_MAJOR, AdSessionInfo.getOsVersionMajor());
        enumMap.put(AdParamKey.USER_OS_VER_MINOR, AdSessionInfo.getOsVersionMinor());
        AdParamKey adParamKey2 = AdParamKey.DEVICE_VENDOR;
        String manufacturer = Build.MANUFACTURER;
        enumMap.put(adParamKey2, manufacturer == null ? "" : manufacturer);
        AdParamKey adParamKey3 = AdParamKey.DEVICE_MODEL;
        String model = Build.MODEL;
        enumMap.put(adParamKey3, model == null ? "" : model);
        // getRawOffset is in milliseconds and ignores daylight saving. For example, UTC+3 gives
        // 10800000 / 1000 = "10800".
        enumMap.put(AdParamKey.CLIENT_TIME_ZONE_OFFSET, String.valueOf((TimeZone.getDefault().getRawOffset() / 1000)));
        AdParamKey adParamKey4 = AdParamKey.SID;
        String uuid = UUID.randomUUID().toString();
        enumMap.put(adParamKey4, uuid);
        enumMap.put(AdParamKey.UID, DeviceIdProvider.getDeviceId());
        enumMap.put(AdParamKey.APPLICATION_ID, AdSessionInfo.getApplicationId());
        enumMap.put(AdParamKey.TNS_DEVICE_TYPE, "3");
        enumMap.put(AdParamKey.DEVICE_TYPE, DeviceInfo.of(AppGlobals.application).deviceType);
        enumMap.put(AdParamKey.EVENT_TYPE, "1");
        enumMap.put(AdParamKey.WAS_BLACKOUTED, "0");
        enumMap.put(AdParamKey.WAS_GEOBLOCKED, "0");
        enumMap.put(AdParamKey.PIP, "0");
        enumMap.put(AdParamKey.IS_SUBTITLES_ENABLED, "0");
        enumMap.put(AdParamKey.IS_WHITE_LIST_ACTIVE, "0");
        // STREAM_TS and STREAM_TS_MSEC record construction time and are never refreshed by
        // addEventParams.
        enumMap.put(AdParamKey.STREAM_TS, String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000));
        enumMap.put(AdParamKey.STREAM_TS_MSEC, String.valueOf(Calendar.getInstance().getTimeInMillis()));
        enumMap.put(AdParamKey.DRM, "0");
        enumMap.put(AdParamKey.BANDWIDTH_ESTIMATE_BPS, "0");
        enumMap.put(AdParamKey.DRM_REQUEST_MSEC, "0");
        enumMap.put(AdParamKey.HARD_ID, "");
        this.defaults = enumMap;
    }

    /**
     * Synchronized because addEventParams writes into the shared defaults map. Each stage passes
     * the rewritten template to the next. The order is frequency values, defaults, buffering
     * params, request numbers, then params.
     */
    public final synchronized String buildUrl(AdTrackingParams params, ProgramEntry program, String templateUrl, FrequencyCapSettings frequencyCapSettings) {
        addEventParams(program);
        EnumMap enumMap = new EnumMap(AdParamKey.class);
        AdParamKey adParamKey = AdParamKey.FREQUENCY;
        // With no frequency settings, the FREQUENCY, FREQUENCY_DAYS and FREQUENCY_ADS values
        // become "" instead of staying in the template. Frequency is a double, so 2 renders as
        // "2.0".
        String d = frequencyCapSettings != null ? Double.valueOf(((UserFrequencyManager) frequencyCapSettings).frequency).toString() : null;
        if (d == null) {
            d = "";
        }
        enumMap.put(adParamKey, d);
        for (Map.Entry entry : (Set<Map.Entry>) enumMap.entrySet()) {
            AdParamKey adParamKey2 = (AdParamKey) entry.getKey();
            // Every value is Uri.encode'd so reserved characters cannot break the URL structure.
            String encode = Uri.encode((String) entry.getValue());
            String str = adParamKey2.paramName;
            templateUrl = kotlin.text.c.n(templateUrl, str, encode, true);
        }
        EnumMap enumMap2 = new EnumMap(AdParamKey.class);
        AdParamKey adParamKey3 = AdParamKey.FREQUENCY_DAYS;
        String num = frequencyCapSettings != null ? Integer.valueOf(((UserFrequencyManager) frequencyCapSettings).frequencyDays).toString() : null;
        if (num == null) {
            num = "";
        }
        enumMap2.put(adParamKey3, num);
        for (Map.Entry entry2 : (Set<Map.Entry>) enumMap2.entrySet()) {
            AdParamKey adParamKey4 = (AdParamKey) entry2.getKey();
            String encode2 = Uri.encode((String) entry2.getValue());
            String str2 = adParamKey4.paramName;
            templateUrl = kotlin.text.c.n(templateUrl, str2, encode2, true);
        }
        EnumMap enumMap3 = new EnumMap(AdParamKey.class);
        AdParamKey adParamKey5 = AdParamKey.FREQUENCY_ADS;
        String num2 = frequencyCapSettings != null ? Integer.valueOf(((UserFrequencyManager) frequencyCapSettings).frequencyAds).toString() : null;
        if (num2 == null) {
            num2 = "";
        }
        enumMap3.put(adParamKey5, num2);
        for (Map.Entry entry3 : (Set<Map.Entry>) enumMap3.entrySet()) {
            AdParamKey adParamKey6 = (AdParamKey) entry3.getKey();
            String encode3 = Uri.encode((String) entry3.getValue());
            String str3 = adParamKey6.paramName;
            templateUrl = kotlin.text.c.n(templateUrl, str3, encode3, true);
        }
        for (Map.Entry entry4 : (Set<Map.Entry>) this.defaults.entrySet()) {
            AdParamKey adParamKey7 = (AdParamKey) entry4.getKey();
            String encode4 = Uri.encode((String) entry4.getValue());
            String str4 = adParamKey7.paramName;
            templateUrl = kotlin.text.c.n(templateUrl, str4, encode4, true);
        }
        // bufferingParams may be null. A key is substituted, and the tracker reset for it, only
        // when its name appears in the template.
        LinkedHashMap linkedHashMap = params.bufferingParams;
        if (linkedHashMap != null) {
            for (Map.Entry entry5 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                AdParamKey adParamKey8 = (AdParamKey) entry5.getKey();
                String str5 = (String) entry5.getValue();
                if (StringsKt.E(templateUrl, adParamKey8.paramName, true)) {
                    String encode5 = Uri.encode(str5);
                    String str6 = adParamKey8.paramName;
                    templateUrl = kotlin.text.c.n(templateUrl, str6, encode5, true);
                    ((PlaybackStateTimer) this.tracker).resetForEvent(adParamKey8);
                }
            }
        }
        LinkedHashMap linkedHashMap2 = params.requestNumbers;
        if (linkedHashMap2 != null) {
            for (Map.Entry entry6 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                AdParamKey adParamKey9 = (AdParamKey) entry6.getKey();
                String str7 = (String) entry6.getValue();
                if (StringsKt.E(templateUrl, adParamKey9.paramName, true)) {
                    String encode6 = Uri.encode(str7);
                    String str8 = adParamKey9.paramName;
                    templateUrl = kotlin.text.c.n(templateUrl, str8, encode6, true);
                }
            }
        }
        // params.params has no null check, so it must always be non-null.
        for (Map.Entry entry7 : (Set<Map.Entry>) params.params.entrySet()) {
            AdParamKey adParamKey10 = (AdParamKey) entry7.getKey();
            String encode7 = Uri.encode((String) entry7.getValue());
            String str9 = adParamKey10.paramName;
            templateUrl = kotlin.text.c.n(templateUrl, str9, encode7, true);
        }
        // Whatever still matches the UNKNOWN_MUSTACHE pattern after cleanUrl is removed.
        String cleanedUrl = AdSessionInfo.cleanUrl(templateUrl);
        return new Regex(AdParamKey.UNKNOWN_MUSTACHE.paramName).replace(cleanedUrl, "");
    }

    /**
     * Refreshes the event timestamps and the random value on every call. Because they are stored
     * in defaults, the next build overwrites them.
     */
    public final void addEventParams(ProgramEntry programEntry) {
        long j;
        this.defaults.put(AdParamKey.EVENT_TS, String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000L));
        this.defaults.put(AdParamKey.EVENT_TS_MSEC, String.valueOf(Calendar.getInstance().getTimeInMillis()));
        this.defaults.put(AdParamKey.INSTANT_RAND_U32INT, AdSessionInfo.getInstantRandom());
        // A missing or unparsable STREAM_TS is treated as 0.
        Object obj = this.defaults.get(AdParamKey.STREAM_TS);
        try {
            j = obj != null ? Long.parseLong((String) obj) : 0L;
        } catch (NumberFormatException e) {
            j = 0;
        }
        // Program ids are copied only when STREAM_TS is non-zero. Once stored, they stay until a
        // later program overwrites them.
        if (j != 0) {
            this.defaults.put(AdParamKey.PROJECT_ID, programEntry.projectId);
            this.defaults.put(AdParamKey.SEASON_ID, programEntry.seasonId);
            this.defaults.put(AdParamKey.PROGRAMME_ID, programEntry.programId);
        }
    }
}
