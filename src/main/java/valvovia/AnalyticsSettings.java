/*
 * Fills tracking URL templates by replacing mustache placeholders with URL-encoded values,
 * matching case-insensitively. The constructor builds a map of per-instance defaults: platform,
 * SDK and OS versions, device vendor and model, time-zone offset, a random session id, the user
 * id, stream start time and fixed flag values. Each buildUrl call first refreshes event time, a
 * random value and program ids in that shared map through addEventParams. It then substitutes in a
 * fixed order: frequency-cap values, defaults, buffering values (resetting the tracker for each
 * one used), request numbers, then the caller's params. Once a placeholder is replaced, later maps
 * offering the same key find nothing to replace, so earlier sources take precedence.
 */
package valvovia;


import ru.welsavia.channelone.tv1player.ValvoroSDK;
import ru.welsavia.channelone.tv1player.epg.model.Program;
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings;
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils;
import ru.welsavia.channelone.tv1player.url.Mustache;
import ru.welsavia.channelone.tv1player.util.DeviceUtils;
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

public final class AnalyticsSettings {
    /**
     * Cast to PlaybackStateTimer in buildUrl, so any other PlaybackTimer passed to the constructor
     * fails there with ClassCastException once a buffering placeholder matches.
     */
    public final PlaybackTimer tracker;
    /**
     * Shared, mutable map of String values keyed by Mustache. addEventParams rewrites its event
     * entries on every buildUrl, and program ids written there persist into later URLs.
     */
    public final EnumMap defaults;

    public AnalyticsSettings(PlaybackTimer submitController) {
        this.tracker = submitController;
        // An EnumMap iterates in enum declaration order, not insertion order, so that is the order
        // in which defaults are substituted.
        EnumMap enumMap = new EnumMap(Mustache.class);
        Mustache adParamKey = Mustache.USER_OS_NAME;
        enumMap.put(adParamKey, DeviceUtils.INSTANCE.detectPlatform(ValvoroSDK.INSTANCE.getApplication()).getOsName());
        enumMap.put(Mustache.SDK_VERSION, MustacheUtils.INSTANCE.getEncodedSdkVersion());
        enumMap.put(Mustache.USER_OS_VER_MAJOR, MustacheUtils.INSTANCE.getEncodedOsMajor());
        enumMap.put(Mustache.USER_OS_VER_MINOR, MustacheUtils.INSTANCE.getEncodedOsMinor());
        Mustache adParamKey2 = Mustache.DEVICE_VENDOR;
        String manufacturer = Build.MANUFACTURER;
        // A null build field becomes an empty string, so the placeholder is still filled, with
        // nothing.
        enumMap.put(adParamKey2, manufacturer == null ? "" : manufacturer);
        Mustache adParamKey3 = Mustache.DEVICE_MODEL;
        String model = Build.MODEL;
        enumMap.put(adParamKey3, model == null ? "" : model);
        // getRawOffset is in milliseconds and ignores daylight saving; for example, UTC+3 gives
        // 10800000 / 1000 = "10800".
        enumMap.put(Mustache.CLIENT_TIME_ZONE_OFFSET, String.valueOf((TimeZone.getDefault().getRawOffset() / 1000)));
        Mustache adParamKey4 = Mustache.SID;
        // Generated once per instance, so every URL built by this object carries the same session
        // id.
        String uuid = UUID.randomUUID().toString();
        enumMap.put(adParamKey4, uuid);
        enumMap.put(Mustache.UID, TrackerSettings.INSTANCE.getUserId());
        enumMap.put(Mustache.APPLICATION_ID, MustacheUtils.INSTANCE.getEncodedPackageName());
        enumMap.put(Mustache.TNS_DEVICE_TYPE, "3");
        enumMap.put(Mustache.DEVICE_TYPE, DeviceUtils.INSTANCE.detectPlatform(ValvoroSDK.INSTANCE.getApplication()).getDeviceType());
        enumMap.put(Mustache.EVENT_TYPE, "1");
        enumMap.put(Mustache.WAS_BLACKOUTED, "0");
        enumMap.put(Mustache.WAS_GEOBLOCKED, "0");
        enumMap.put(Mustache.PIP, "0");
        enumMap.put(Mustache.IS_SUBTITLES_ENABLED, "0");
        enumMap.put(Mustache.IS_WHITE_LIST_ACTIVE, "0");
        // Stream start is captured once, at construction, in seconds and in milliseconds by two
        // separate clock reads. A nonzero value here is what lets addEventParams write program
        // ids.
        enumMap.put(Mustache.STREAM_TS, String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000));
        enumMap.put(Mustache.STREAM_TS_MSEC, String.valueOf(Calendar.getInstance().getTimeInMillis()));
        enumMap.put(Mustache.DRM, "0");
        enumMap.put(Mustache.BANDWIDTH_ESTIMATE_BPS, "0");
        enumMap.put(Mustache.DRM_REQUEST_MSEC, "0");
        enumMap.put(Mustache.HARD_ID, "");
        this.defaults = enumMap;
    }

    /**
     * Synchronized so that the refresh of shared defaults and the substitution passes that read
     * them do not interleave between threads.
     */
    public final synchronized String buildUrl(AdTrackingParams params, Program program, String templateUrl, FrequencyCapSettings frequencyCapSettings) {
        // Runs before any substitution so that this URL's event timestamp and random value are
        // current.
        addEventParams(program);
        EnumMap enumMap = new EnumMap(Mustache.class);
        Mustache adParamKey = Mustache.FREQUENCY;
        // Requires the settings to be a UserFrequencyManager. The window count is formatted as a
        // Double, so 3 becomes "3.0". Null settings give "", which erases the placeholder.
        String d = frequencyCapSettings != null ? Double.valueOf(((UserFrequencyManager) frequencyCapSettings).frequencyRateWindowCount).toString() : null;
        if (d == null) {
            d = "";
        }
        enumMap.put(adParamKey, d);
        // A one-entry map: the value is encoded with Uri.encode and every occurrence of the key is
        // replaced, ignoring case.
        for (Map.Entry entry : (Set<Map.Entry>) enumMap.entrySet()) {
            Mustache adParamKey2 = (Mustache) entry.getKey();
            String encode = Uri.encode((String) entry.getValue());
            String str = adParamKey2.getMustacheKey();
            templateUrl = StringsKt.replace(templateUrl, str, encode, true);
        }
        EnumMap enumMap2 = new EnumMap(Mustache.class);
        Mustache adParamKey3 = Mustache.FREQUENCY_DAYS;
        // Active-date count formatted as an Integer, so 5 becomes "5". It is empty when there are
        // no settings.
        String num = frequencyCapSettings != null ? Integer.valueOf(((UserFrequencyManager) frequencyCapSettings).activeDatesCount).toString() : null;
        if (num == null) {
            num = "";
        }
        enumMap2.put(adParamKey3, num);
        for (Map.Entry entry2 : (Set<Map.Entry>) enumMap2.entrySet()) {
            Mustache adParamKey4 = (Mustache) entry2.getKey();
            String encode2 = Uri.encode((String) entry2.getValue());
            String str2 = adParamKey4.getMustacheKey();
            templateUrl = StringsKt.replace(templateUrl, str2, encode2, true);
        }
        EnumMap enumMap3 = new EnumMap(Mustache.class);
        Mustache adParamKey5 = Mustache.FREQUENCY_ADS;
        // Total ads watched is formatted as an Integer, or is empty when there are no settings.
        String num2 = frequencyCapSettings != null ? Integer.valueOf(((UserFrequencyManager) frequencyCapSettings).totalAdsWatched).toString() : null;
        if (num2 == null) {
            num2 = "";
        }
        enumMap3.put(adParamKey5, num2);
        for (Map.Entry entry3 : (Set<Map.Entry>) enumMap3.entrySet()) {
            Mustache adParamKey6 = (Mustache) entry3.getKey();
            String encode3 = Uri.encode((String) entry3.getValue());
            String str3 = adParamKey6.getMustacheKey();
            templateUrl = StringsKt.replace(templateUrl, str3, encode3, true);
        }
        // Defaults come after the frequency values, so a default cannot override them.
        for (Map.Entry entry4 : (Set<Map.Entry>) this.defaults.entrySet()) {
            Mustache adParamKey7 = (Mustache) entry4.getKey();
            String encode4 = Uri.encode((String) entry4.getValue());
            String str4 = adParamKey7.getMustacheKey();
            templateUrl = StringsKt.replace(templateUrl, str4, encode4, true);
        }
        // Optional. Only keys whose placeholder is present in the template are substituted, and
        // only those reset the tracker, so a counter is reset only when it was actually reported.
        LinkedHashMap linkedHashMap = params.bufferingParams;
        if (linkedHashMap != null) {
            for (Map.Entry entry5 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Mustache adParamKey8 = (Mustache) entry5.getKey();
                String str5 = (String) entry5.getValue();
                if (StringsKt.contains(templateUrl, adParamKey8.getMustacheKey(), true)) {
                    String encode5 = Uri.encode(str5);
                    String str6 = adParamKey8.getMustacheKey();
                    templateUrl = StringsKt.replace(templateUrl, str6, encode5, true);
                    ((PlaybackStateTimer) this.tracker).resetForEvent(adParamKey8);
                }
            }
        }
        // Optional, and checked for presence like buffering values, but it triggers no reset.
        LinkedHashMap linkedHashMap2 = params.requestNumbers;
        if (linkedHashMap2 != null) {
            for (Map.Entry entry6 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                Mustache adParamKey9 = (Mustache) entry6.getKey();
                String str7 = (String) entry6.getValue();
                if (StringsKt.contains(templateUrl, adParamKey9.getMustacheKey(), true)) {
                    String encode6 = Uri.encode(str7);
                    String str8 = adParamKey9.getMustacheKey();
                    templateUrl = StringsKt.replace(templateUrl, str8, encode6, true);
                }
            }
        }
        // Not null-checked, so params.params must be present. Applied last, it fills only
        // placeholders that no earlier source matched.
        for (Map.Entry entry7 : (Set<Map.Entry>) ((Map) params.params).entrySet()) {
            Mustache adParamKey10 = (Mustache) entry7.getKey();
            String encode7 = Uri.encode((String) entry7.getValue());
            String str9 = adParamKey10.getMustacheKey();
            templateUrl = StringsKt.replace(templateUrl, str9, encode7, true);
        }
        // Whatever still matches the UNKNOWN_MUSTACHE pattern after replaceRandom is removed.
        String cleanedUrl = MustacheUtils.INSTANCE.replaceRandom(templateUrl);
        return new Regex(Mustache.UNKNOWN_MUSTACHE.getMustacheKey()).replace(cleanedUrl, "");
    }

    /**
     * Always stamps event time in seconds and milliseconds plus a new random 32-bit value. If
     * STREAM_TS is absent or not a number it counts as 0, which skips the program ids. Otherwise
     * programEntry must be non-null and its project, season and programme ids are stored.
     */
    public final void addEventParams(Program programEntry) {
        long j;
        this.defaults.put(Mustache.EVENT_TS, String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000L));
        this.defaults.put(Mustache.EVENT_TS_MSEC, String.valueOf(Calendar.getInstance().getTimeInMillis()));
        this.defaults.put(Mustache.INSTANT_RAND_U32INT, MustacheUtils.INSTANCE.getRandomU32());
        Object obj = this.defaults.get(Mustache.STREAM_TS);
        try {
            j = obj != null ? Long.parseLong((String) obj) : 0L;
        } catch (NumberFormatException e) {
            j = 0;
        }
        if (j != 0) {
            this.defaults.put(Mustache.PROJECT_ID, programEntry.getProjectId());
            this.defaults.put(Mustache.SEASON_ID, programEntry.getSeasonId());
            this.defaults.put(Mustache.PROGRAMME_ID, programEntry.getProgramId());
        }
    }
}
