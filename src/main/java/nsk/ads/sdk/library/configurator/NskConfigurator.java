/*
 * Turns Bundle parameters into SDK settings, builds HTTPS requests for the main configuration, DMP
 * user and EPG, and hands them to downloaders made from one shared ConfigurationClient. Much of
 * the state is static, such as ids, stream, main configuration values and the tracker manager, so
 * tracker and EPG code can reach it without an instance, and later instances overwrite it.
 * trackEvent looks up an event's URLs in trackerEvents, fills and strips placeholders, appends
 * parameters and sends each URL on its own thread. Monitoring callbacks pass through to listeners.
 * completeConfiguration finishes setup once the tracker, ads and stub downloads are all flagged
 * done.
 */
package nsk.ads.sdk.library.configurator;

import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.my.tracker.MyTracker;


import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import nsk.ads.sdk.library.configurator.utils.SdkUtils;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdsBlockListener;
import nsk.ads.sdk.NskAds;
import nsk.ads.sdk.NskAdsEventForwarder;
import nsk.ads.sdk.library.adsmanagment.MainAdsManager;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.EventWithStaticParams;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.DaPlatformType;
import nsk.ads.sdk.library.configurator.enums.PlatformType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.ConfiguratorMarker;
import nsk.ads.sdk.library.configurator.interfaces.MonitoringListener;
import nsk.ads.sdk.library.configurator.interfaces.TrackerListener;
import nsk.ads.sdk.library.configurator.net.ConfigurationClient;
import nsk.ads.sdk.library.configurator.net.download.downloaders.AdsDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DmpDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DurationDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.EpgDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.MainConfigDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.PbdDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.StubDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.TrackerDownloader;
import nsk.ads.sdk.library.configurator.net.enums.ConfigurationType;
import nsk.ads.sdk.library.configurator.trackerevents.TrackerEventsHelper;
import nsk.ads.sdk.library.configurator.trackerevents.TrackerEventsManager;
import nsk.ads.sdk.library.configurator.utils.Logger2;
import nsk.ads.sdk.library.configurator.utils.Utils;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;
import nsk.ads.sdk.library.libsettings.net.NetworkTimeoutsSdk;
import nsk.ads.sdk.libsettings.globalparams.EverestParams;

import valvovia.ErrorReporter2;

import okhttp3.OkHttpClient;

/**
 * Configurator main class.
 * Download and work with configuration data.
 *
 */
public final class NskConfigurator implements TrackerListener, MonitoringListener {

    //======================================================================================================================
    // FIELDS
    //======================================================================================================================

    /**
     * Configurator utils
     */
    public static String nscId = "";
    /**
     * When set, the ads are requested from the configuration's adOrbitOrigin.
     */
    public static String adOrbitId = "";
    public static AdsBlockListener adsBlockListener;
    /**
     * Shared tracker manager; while it is null, trackEvent and dispatchMonitoring do nothing. Its
     * trackerHash, helper and primary and secondary configurators are read on every event.
     */
    public static TrackerEventsManager trackerEvents;
    /**
     * Sent as stream_id in the EPG request and passed by refreshConfiguration to
     * requestMainConfig.
     */
    public static String streamId = "";
    /**
     * Set by both constructors, so the latest instance wins; requestEpg sends this static value,
     * while requestMainConfig reads the bundle id from globalParams instead.
     */
    public static String bundleId = "";
    /**
     * Only the first constructor writes this static field.
     */
    public static String chVer = "";
    /**
     * Created in initDownloaders like the other downloaders, but its configuration field is not
     * pointed back at this configurator.
     */
    public static DurationDownloader durationDownloader;

    /**
     * Main configuration values, published by MainConfigDownloader
     */
    public static boolean denyWrapper;
    public static boolean midrollFed;
    public static boolean midrollReg;
    public static boolean isFedAdsAsStubs;
    public static boolean isRegAdsAsStubs;
    public static boolean dropSimilarAds;

    public static boolean useCueIn = true;

    public static int midrollDelay;
    public static int upidFed;
    public static int upidReg;
    /**
     * completeConfiguration launches MyTracker when this list contains "70505", the version sent
     * in requests, or "All"; a null list skips that step.
     */
    public static List versionsDebug;
    public static List versionsDeny;
    public static List matchingLinks;
    /**
     * Sent as big_screen=1 when true and big_screen=0 when false in the main configuration
     * request.
     */
    public static boolean isBigScreen = true;
    /**
     * Sent as finger_id in the DMP user request.
     */
    public static String fingerId;
    public static PlatformType platformType;
    public static DaPlatformType daPlatformType;
    public static long defaultTimeoutMs;
    public static long shortTimeoutMs;
    public static int gender = -1;
    public static int age = -1;
    /**
     * Cleared together with contentTheme by trackError.
     */
    public static String contentCategory = "";
    public static String contentTheme = "";

    /**
     * Downloaders
     */
    public MainConfigDownloader globalConfigDownloader;
    public AdsDownloader adsConfigDownloader;
    public StubDownloader stubConfigDownloader;
    public TrackerDownloader trackerConfigDownloader;
    public PbdDownloader pbdConfigDownloader;
    public DmpDownloader dmpDownloader;

    /**
     * GlobalParamsSdk
     */
    public final GlobalParamsSdk globalParams;

    /**
     * EverestParams
     */
    public final EverestParams everestParams;

    /**
     * NetworkTimeoutsSdk
     */
    public final NetworkTimeoutsSdk networkTimeouts;

    /**
     * Configuration
     */
    public Configuration configuration;
    public DataAds dataAds;
    public StubMap stubMap;
    /**
     * completeConfiguration proceeds only when all three done flags are true, and
     * refreshConfiguration clears all three before requesting again.
     */
    public boolean trackerConfigDone;
    public boolean adsConfigDone;
    public boolean stubConfigDone;
    /**
     * Static session id shared by all instances, sent as sid in the main configuration request;
     * generateSsid fills it only while it is null.
     */
    public static String ssid;

    public Timer timer;
    /**
     * Refreshes the configuration every 30 minutes, except in EXTERNAL_CONTROL mode.
     */
    public boolean periodicUpdateEnabled = true;
    public String adsAsStubUrl;

    /**
     * Callback tags
     */
    public String stateTag = "";
    /**
     * Set true by requestDmpUser when both the GAID and the Huawei OAID are empty, in which case
     * no DMP request is sent.
     */
    public boolean waitingForGaid = false;
    /**
     * Starts true and turns false on the first dispatch, so completeConfiguration notifies at most
     * once per instance; refreshConfiguration does not reset it.
     */
    public boolean configDispatched = true;

    /**
     * Configurator static data for work in any thread
     * Client for connect to configurations server
     */
    public static ConfigurationClient staticClient;
    /**
     * Guards initStatic so the shared client is made once, and getHttpClient refuses to answer
     * while it is false.
     */
    public static boolean staticInitialized;
    /**
     * Static, so every new instance's initDownloaders replaces it; requestEpg does nothing while
     * it is null.
     */
    public static EpgDownloader epgDownloader;

    /**
     * Listeners
     */
    public ConfiguratorMarker configurationListener;
    /**
     * reportTracker logs first and then forwards here, so the log line appears even with no
     * listener.
     */
    public TrackerListener eventListener;
    /**
     * Each monitoring callback of this class forwards to this listener and is dropped while it is
     * null.
     */
    public MonitoringListener monitoringListener;

    /**
     * Configurator constructor.
     *
     * @param globalBundle        Main params bundle
     * @param timeoutsBundle      Timeouts bundle
     * @param everestParams       Everest params
     */
    public NskConfigurator(Bundle globalBundle,
                           Bundle timeoutsBundle,
                           EverestParams everestParams) {
        // Every parameter comes from the global bundle; the static bundleId and chVer below are
        // copied out of it.
        this.globalParams = new GlobalParamsSdk(globalBundle);
        this.networkTimeouts = new NetworkTimeoutsSdk(timeoutsBundle);
        this.everestParams = everestParams;
        NskConfigurator.bundleId = this.globalParams.getBundleId();
        NskConfigurator.chVer = this.globalParams.getChVer();
        // Keeps an ssid already set by an earlier instance, since generateSsid only fills a null
        // value.
        generateSsid();
        // Only the first call in the process builds the shared client, so timeouts given to later
        // instances do not reach it.
        initStatic(networkTimeouts);
        // Runs after initStatic so the downloaders use the shared client rather than a private one
        // built from these timeouts.
        initDownloaders();
    }

    /**
     * Builds parameters and timeouts from single Bundle keys named by ConfigKey. A missing string
     * reads as null, and missing ints and booleans read as 0 and false.
     */
    public NskConfigurator(Bundle bundle) {
        TimeUnit tuConnect, tuWrite, tuRead;
        // Fallback unit for a time-unit string that is missing or not an exact TimeUnit constant
        // name.
        final TimeUnit defTu = TimeUnit.MILLISECONDS;

        String biAid = bundle.getString(ConfigKey.GAID_FIELD.name());
        String huaweiBiAid = bundle.getString(ConfigKey.HUAWEI_OAID_FIELD.name());
        String lmt = bundle.getString(ConfigKey.LMT_FIELD.name());
        String ifatype = bundle.getString(ConfigKey.IFA_TYPE_FIELD.name());
        String devicetype = bundle.getString(ConfigKey.DEVICE_TYPE_FIELD.name());
        // The static bundleId is set from the bundle; the local chVer shadows the static one,
        // which this constructor leaves unchanged.
        bundleId = bundle.getString(ConfigKey.BUNDLE_ID_FIELD.name());
        String chVer = bundle.getString(ConfigKey.CH_VER_FIELD.name());
        String uid = bundle.getString(ConfigKey.UID_FIELD.name());
        Boolean debugEnvironment = bundle.getBoolean(ConfigKey.DEBUG_ENVIRONMENT_FIELD.name());
        Boolean extendedLogging = bundle.getBoolean(ConfigKey.EXTENDED_LOGGING_FIELD.name());

        globalParams = new GlobalParamsSdk(biAid, huaweiBiAid, lmt, ifatype, devicetype, bundleId, chVer, uid, debugEnvironment, extendedLogging);

        String tuConnectStr = bundle.getString(ConfigKey.TIME_UNIT_CONNECT_FIELD.name());
        try {
            // valueOf needs the exact constant name: "SECONDS" gives TimeUnit.SECONDS, while
            // "seconds" throws IllegalArgumentException and a missing key gives null, which throws
            // NullPointerException; both fall back to MILLISECONDS.
            tuConnect = TimeUnit.valueOf(tuConnectStr);
        } catch (IllegalArgumentException | NullPointerException ex) {
            tuConnect = defTu;
        }
        String tuWriteStr = bundle.getString(ConfigKey.TIME_UNIT_WRITE_FIELD.name());
        try {
            tuWrite = TimeUnit.valueOf(tuWriteStr);
        } catch (IllegalArgumentException | NullPointerException ex) {
            tuWrite = defTu;
        }
        String tuReadStr = bundle.getString(ConfigKey.TIME_UNIT_READ_FIELD.name());
        try {
            tuRead = TimeUnit.valueOf(tuReadStr);
        } catch (IllegalArgumentException | NullPointerException ex) {
            tuRead = defTu;
        }
        // Missing timeout keys read as 0 and are passed on as 0.
        int connectTimeout = bundle.getInt(ConfigKey.CONNECT_TIMEOUT_FIELD.name());
        int writeTimeout = bundle.getInt(ConfigKey.WRITE_TIMEOUT_FIELD.name());
        int readTimeout = bundle.getInt(ConfigKey.READ_TIMEOUT_FIELD.name());

        networkTimeouts = new NetworkTimeoutsSdk(
                tuConnect, tuWrite, tuRead,
                connectTimeout, writeTimeout, readTimeout
        );

        // This constructor takes no Everest params, so the final field is set to null.
        everestParams = null;

        // Assigned before generateSsid so a bundle value wins. A missing key writes null, which
        // replaces any earlier instance's id and makes generateSsid build a new one.
        ssid = bundle.getString(ConfigKey.SSID_FIELD.name());
        generateSsid();
        // The "" default keeps nscId non-null when the key is absent; refreshConfiguration then
        // takes the DMP path instead of requesting the main configuration.
        nscId = bundle.getString(ConfigKey.NSC_ID_FIELD.name(), "");

        initStatic(networkTimeouts);
        initDownloaders();
    }

    /**
     * Requests the EPG programs info for the current stream.
     */
    public static void requestEpg() {
        // Does nothing until some instance has run initDownloaders.
        if (epgDownloader != null) {
            Logger2.logConfig("### EPG request started, time = " + System.currentTimeMillis());
            // Uri.Builder encodes the static streamId and bundleId as query values.
            String epgUrl = new Uri.Builder()
                    .scheme("https")
                    .authority("sdk.ads-config.example")
                    .appendEncodedPath("programs/info")
                    .appendQueryParameter("stream_id", streamId)
                    .appendQueryParameter("bundle_id", bundleId)
                    .build().toString();
            Logger2.logConfig("epgUrl = " + epgUrl);
            epgDownloader.sendRequest(epgUrl);
        }
    }

    /**
     * Builds an id of random digit groups in the 8-4-4-4-12 shape, for example
     * 12345678-1234-1234-1234-123456789012, and only when ssid is still null.
     */
    public static void generateSsid() {
        if (ssid == null) {
            try {
                StringBuilder builder = new StringBuilder(Utils.randomDigits(8) + "-");
                // Appends the three middle 4-digit groups, each followed by a dash, before the
                // final 12 digits.
                for (int i = 0; i < 3; ++i) {
                    builder.append(Utils.randomDigits(4)).append("-");
                }
                builder.append(Utils.randomDigits(12));
                ssid = builder.toString();
            } catch (Exception ex) {
                // Any exception from building the id falls back to this fixed string of the same
                // 8-4-4-4-12 shape.
                ssid = "00000000-0000-0000-0000-000000000000";
            }
            Logger2.logConfig("SSID generate complete: " + ssid);
        } else Logger2.logConfig("SSID provided from bundle: " + ssid);
    }

    /**
     * Returns the shared client's OkHttpClient. Before initStatic has run, it reports an error and
     * returns null, so callers must handle null.
     */
    public static OkHttpClient getHttpClient() {
        if (staticInitialized && staticClient != null) return staticClient.client.httpClient;
        else {
            Logger2.logConfig("NskConfiguration: Attempting to get StaticConfigurationClient before initialization.");
            ErrorReporter2.report("NskConfiguration: Attempting to get StaticConfigurationClient before initialization.");
            return null;
        }
    }

    /**
     * synchronized so that constructors running at the same time still create a single shared
     * ConfigurationClient, and the first caller's timeouts are the ones used.
     */
    public static synchronized void initStatic(NetworkTimeoutsSdk networkTimeouts) {
        if (!staticInitialized) {
            staticClient = new ConfigurationClient(networkTimeouts);
            staticInitialized = true;
            Logger2.logConfig("NskConfiguration static parts initialized.");
        }
    }

    //======================================================================================================================
    // TRACKER SYSTEM METHODS
    //======================================================================================================================

    /**
     * Method for tracked Ad Request.
     */
    public static void trackAdRequest(AdLoadParam data) {
        // Each key is a regex with escaped braces, so it matches a literal placeholder such as
        // {{UPID}} in a tracker URL, and trackEvent swaps in the paired value.
        ExtendedEventParams ext = new ExtendedEventParams();
        // Ampersands in the VAST URL become '~' so the embedded URL does not split the tracker's
        // own query string; for example x?a=1&b=2 is sent as x?a=1~b=2.
        ext.setParamsForPlaceholder(
                SdkUtils.mapOf(
                        "\\{\\{UPID\\}\\}", data.getUpidFromTag(),
                        "\\{\\{SPOT_TYPE\\}\\}", data.getSpotType(),
                        "\\{\\{SPOTID\\}\\}", data.getSpotId(),
                        "\\{\\{AD_SYSTEM_SEQ\\}\\}", data.getAdSystemSeq(),
                        "\\{\\{SELLER_ID\\}\\}", data.getSellerId(),
                        "\\{\\{CONTCAT\\}\\}", data.getContentCategory(),
                        "\\{\\{CONTTHEME\\}\\}", data.getContentTheme(),
                        "\\{\\{ADBLOCKUID\\}\\}", data.getVastBlockUid(),
                        "\\{\\{VAST_TAG_URL\\}\\}", data.getVastUrl().replace('&', '~'),
                        "\\{\\{VAST_TAG_ID\\}\\}", String.valueOf(data.getVastId()),
                        "\\{\\{PST\\}\\}", data.getPstStr(),
                        "\\{\\{DUR\\}\\}", data.getDurationStr(),
                        "\\{\\{TRACEID\\}\\}", data.getTraceId())
        );
        // Goes out with no monitoring params.
        trackEvent(TrackerEnum.AD_REQUEST_NO_WRAPPER, ext, null);
    }

    /**
     * Method for track events.
     *
     * @param eventName           tracker event
     * @param extendedEventParams {@link ExtendedEventParams}
     * @param monitoringParams    {@link MonitoringParams}
     */
    public static void trackEvent(TrackerEnum eventName, ExtendedEventParams extendedEventParams, MonitoringParams monitoringParams) {
        // Does nothing until trackerEvents is set.
        if (trackerEvents != null) {
            // The event time is captured once as epoch milliseconds and shared by every URL sent
            // for this event.
            EventWithStaticParams eventWithStaticParams = new EventWithStaticParams(eventName, String.valueOf(System.currentTimeMillis()));
            TrackerHash trackerHash = trackerEvents.trackerHash;
            TrackerHash.Track tracker = trackerHash.getTracker(eventWithStaticParams.getEventName());
            final NskConfigurator primaryConfigurator = trackerEvents.primaryConfigurator;
            if (tracker != null) {
                // The event listener hears the event once, before any of its URLs is processed.
                primaryConfigurator.reportTracker(eventWithStaticParams.getEventName(), eventWithStaticParams.getEventEpochTimeMilliSeconds());
                // An event may map to several URLs, and each is filled and sent on its own.
                for (String eventUrl : trackerHash.getTrackerUrls(tracker, eventWithStaticParams)) {
                    if (extendedEventParams != null) {
                        // Placeholders are replaced before parameters are appended, so the
                        // caller's keys never touch appended values.
                        if (!extendedEventParams.getParamsForPlaceholder().isEmpty()) {
                            for (int i = 0; i < extendedEventParams.getParamsForPlaceholder().size(); i++) {
                                String key = extendedEventParams.getParamsForPlaceholder().keyAt(i);
                                String value = extendedEventParams.getParamsForPlaceholder().valueAt(i);
                                // Keys are regular expressions matched case-insensitively, and
                                // values are inserted literally, a null value as empty.
                                // Pairs are applied in map order, so a value that
                                // contains a later key is replaced again.
                                key = "(?i)" + key;
                                eventUrl = eventUrl.replaceAll(key, value == null ? "" : Matcher.quoteReplacement(value));
                            }
                        }
                        if (!extendedEventParams.getParamsForAppend().isEmpty()) {
                            ArrayMap<String, String> allParams = extendedEventParams.getParamsForAppend();
                            try {
                                // Uri.Builder encodes each appended key and value; if parsing or
                                // building throws, the URL is sent without the appended
                                // parameters.
                                Uri.Builder uriBuilder = Uri.parse(eventUrl).buildUpon();
                                for (int i = 0; i < allParams.size(); i++) {
                                    uriBuilder.appendQueryParameter(allParams.keyAt(i), allParams.valueAt(i));
                                }
                                eventUrl = uriBuilder.build().toString();
                            } catch (Exception e) {
                                Logger2.logEvent("Url append failed!");
                            }
                        }
                    }
                    // Filled after the caller's placeholders, so a caller-supplied {{NSC_ID}}
                    // value takes precedence over nscId.
                    eventUrl = eventUrl.replaceAll("\\{\\{NSC_ID\\}\\}", nscId);
                    // Removes every placeholder still present whose name is only word characters;
                    // for example ?a={{X}}&b=1 becomes ?a=&b=1.
                    eventUrl = eventUrl.replaceAll("\\{\\{\\w*\\}\\}", "");
                    // Only ad-request events are also reported to MyTracker, with the nscId and
                    // the cut URL.
                    if (eventWithStaticParams.getEventName() == TrackerEnum.AD_REQUEST_NO_WRAPPER) {
                        HashMap<String, String> params = new HashMap<>();
                        // Keeps at most 255 characters: a
                        // 100-character URL gives 100, a 400-character URL gives 255.
                        int l = Math.min(eventUrl.length(), 255);
                        params.put("NscIdKey", nscId);
                        params.put("TrackerUrlKey", eventUrl.substring(0, l));
                        MyTracker.trackEvent(eventWithStaticParams.getEventName().name(), params);
                    }
                    // The lambda needs an effectively final copy because eventUrl was reassigned
                    // above.
                    String finalEventUrl = eventUrl;
                    Logger2.logEvent("eventUrl = " + finalEventUrl);
                    TrackerEventsHelper trackerEventsHelper = trackerEvents.helper;
                    // Each URL is sent on a new thread, so trackEvent returns without waiting, and
                    // sends for one event may finish in any order.
                    Thread thread = new Thread(() -> trackerEventsHelper.sendEvent(finalEventUrl, eventWithStaticParams.getEventName(), monitoringParams));
                    thread.start();
                }

            } else if (primaryConfigurator != null) {
                // An event with no tracker is only logged, and only when a primary configurator
                // exists.
                Logger2.logEvent(eventWithStaticParams.getEventName().name() + " :event not finding");
            }
        }
    }

    /**
     * Dispatches the monitoring callback that belongs to a tracker event.
     *
     * @param monitorName tracker event
     * @param params      {@link MonitoringParams}
     */
    public static void dispatchMonitoring(TrackerEnum monitorName, MonitoringParams params) {
        // Maps each tracker event listed below to one fixed callback on the secondary
        // configurator. Events absent from the switch, or a null secondary configurator, dispatch
        // nothing.
        if (trackerEvents != null) {
            if (trackerEvents.secondaryConfigurator != null) {
                switch (monitorName) {
                    case AD_REQUEST_NO_WRAPPER: {
                        trackerEvents.secondaryConfigurator.onPaused(params);
                        break;
                    }

                    case VAST_LOADED: {
                        trackerEvents.secondaryConfigurator.onComplete(params);
                        break;
                    }

                    case CLIENT_CREATIVE_START: {
                        trackerEvents.secondaryConfigurator.onSkip(params);
                        break;
                    }

                    case CLIENT_CREATIVE_1Q: {
                        trackerEvents.secondaryConfigurator.onAdEnd(params);
                        break;
                    }

                    case CLIENT_CREATIVE_2Q: {
                        trackerEvents.secondaryConfigurator.onResumed(params);
                        break;
                    }
                    case CLIENT_CREATIVE_3Q: {
                        trackerEvents.secondaryConfigurator.onLoaded(params);
                        break;
                    }

                    case CLIENT_CREATIVE_END: {
                        trackerEvents.secondaryConfigurator.onBuffering(params);
                        break;
                    }

                    case ADVERT_CLICK: {
                        trackerEvents.secondaryConfigurator.onStopped(params);
                        break;
                    }

                    case CLIENT_AD_BLOCK_SKIP: {
                        trackerEvents.secondaryConfigurator.onAdStart(params);
                        break;
                    }

                    case CLIENT_AD_LOADED: {
                        trackerEvents.secondaryConfigurator.onSeek(params);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Forward monitoring events to the monitoring listener.
     */
    @Override
    public final void onLoaded(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onLoaded(monitoringParams);
    }

    @Override
    public final void onProgress(MonitoringParams monitoringParams, String percent, int progressTime) {
        if (monitoringListener != null)
            monitoringListener.onProgress(monitoringParams, percent, progressTime);
    }

    @Override
    public final void onPaused(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onPaused(monitoringParams);
    }

    @Override
    public final void onResumed(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onResumed(monitoringParams);
    }

    @Override
    public final void reportTracker(TrackerEnum trackerEnum, String time) {
        // Logged before forwarding, so the event shows in logs even when no event listener is set.
        Logger2.logEvent(trackerEnum.name() + " :event created");
        if (eventListener != null) eventListener.reportTracker(trackerEnum, time);
    }

    @Override
    public final void onStopped(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onStopped(monitoringParams);
    }

    @Override
    public final void onBuffering(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onBuffering(monitoringParams);
    }

    @Override
    public final void onError(MonitoringParams params, MonitoringError error) {
        if (monitoringListener != null) monitoringListener.onError(params, error);
    }

    @Override
    public final void onSeek(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onSeek(monitoringParams);
    }

    @Override
    public final void onComplete(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onComplete(monitoringParams);
    }

    @Override
    public final void onSkip(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onSkip(monitoringParams);
    }

    @Override
    public final void onAdStart(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onAdStart(monitoringParams);
    }

    @Override
    public final void onAdEnd(MonitoringParams monitoringParams) {
        if (monitoringListener != null) monitoringListener.onAdEnd(monitoringParams);
    }

    /**
     * Proceeds only when the tracker, ads and stub flags are all true, and dispatches only on the
     * first such call because configDispatched then turns false.
     */
    public final void completeConfiguration() {
        if (trackerConfigDone && adsConfigDone && stubConfigDone) {
            Logger2.logConfig("ON configuration done");
            if (configurationListener != null && configDispatched) {
                configDispatched = false;
                // configurationListener must be an NskAdsEventForwarder here; any other
                // implementation throws ClassCastException.
                NskAds nskAds = ((NskAdsEventForwarder) configurationListener).ads;
                // Without a main ads manager, the session, mode, ads-data and listener steps are
                // skipped, but INIT_END is still tracked below.
                if (NskAds.getMainAdsManager(nskAds) != null) {
                    NskAds.setSessionStartTime(nskAds, System.currentTimeMillis());
                    // The SDK mode is read from the configurator that NskAds holds, not
                    // necessarily from this instance.
                    NskAds.setSdkMode(nskAds, NskAds.getNskConfiguration(nskAds).configuration.sdkMode());
                    // Ads data is prepared before canLoadAds opens loading, and both happen before
                    // the listener hears onConfigurationDone.
                    nskAds.prepareDataAds();
                    MainAdsManager adsManager = NskAds.getMainAdsManager(nskAds);
                    adsManager.canLoadAds = true;
                    if (NskAds.getNskAdsListener(nskAds) != null) {
                        Logger2.logApi("### Call Listener onConfigurationDone");
                        NskAds.getNskAdsListener(nskAds).onConfigurationDone();
                    }
                    List placements = versionsDebug;
                    // enabled for this SDK version or for all versions
                    if (placements != null && (placements.contains("70505") || placements.contains("All"))) {
                        View mainView = NskAds.getMainAdsManager(nskAds).adContainer;
                        // Without an ad container, the method reports and returns here, so
                        // INIT_END is not tracked on this path.
                        if (mainView == null) {
                            ErrorReporter2.report("createMainView first");
                            return;
                        }
                        NskAds.launchMyTracker(nskAds, mainView.getContext(), nscId);
                    }
                }
                // Tracked once per instance, since this block is guarded by configDispatched.
                trackEvent(TrackerEnum.INIT_END, null, null);
            }

        }

    }

    public final void reportConfigurationError(String error) {
        // Once all three downloads are done, the error is only logged as success; otherwise the
        // listener hears it and the ads manager can no longer load ads.
        if (trackerConfigDone && adsConfigDone && stubConfigDone) {
            Logger2.logConfig("### Configuration SUCCESS!!!");
        } else {
            if (configurationListener != null) {
                // Same forwarder cast as in completeConfiguration, with the same
                // ClassCastException for any other listener type.
                NskAds nskAds = ((NskAdsEventForwarder) configurationListener).ads;
                if (NskAds.getNskAdsListener(nskAds) != null) {
                    // The listener hears the error before the ads manager's canLoadAds is turned
                    // off.
                    NskAds.getNskAdsListener(nskAds).onConfigurationError(error);
                }
                if (NskAds.getMainAdsManager(nskAds) != null) {
                    MainAdsManager adsManager = NskAds.getMainAdsManager(nskAds);
                    adsManager.canLoadAds = false;
                }
            }
            Logger2.logConfig("Configuration error: " + error);
        }
    }

    public final void requestDmpUser() {
        // Needs at least one advertising id; with both empty it only sets waitingForGaid and sends
        // nothing.
        if (globalParams.getGaid().isEmpty() && globalParams.getHuaweiOaid().isEmpty()) {
            waitingForGaid = true;
            Logger2.logConfig("### Waiting GAID");
        } else {
            // IDFA and IFV are always sent empty, and ver carries the same 70505 used by the main
            // configuration request.
            String dmpUrl = new Uri.Builder()
                    .scheme("https")
                    .authority("dmp-users.ads-config.example")
                    .appendEncodedPath("users/id")
                    .appendQueryParameter("uid", globalParams.getUid())
                    .appendQueryParameter("finger_id", fingerId)
                    .appendQueryParameter("GOOGLE_AID", globalParams.getGaid())
                    .appendQueryParameter("HUAWEI_OAID", globalParams.getHuaweiOaid())
                    .appendQueryParameter("IDFA", "")
                    .appendQueryParameter("IFV", "")
                    .appendQueryParameter("ifa", TrackerHash.getIfa(globalParams))
                    .appendQueryParameter("ifa_type", globalParams.getIfatype())
                    .appendQueryParameter("bundle_id", globalParams.getBundleId())
                    .appendQueryParameter("ver", "70505")
                    .build().toString();
            Logger2.logConfig("dmpUrl = " + dmpUrl);
            dmpDownloader.sendRequest(dmpUrl);
        }
    }

    public final void initDownloaders() {
        // Falls back to a private client built from this instance's timeouts when no shared client
        // exists yet.
        ConfigurationClient client = staticClient != null ?
                staticClient : new ConfigurationClient(networkTimeouts);
        // Each cast assumes createDownloader returns the matching subclass for its
        // ConfigurationType; a mismatch throws ClassCastException.
        globalConfigDownloader = (MainConfigDownloader) client.createDownloader(ConfigurationType.GLOBAL_CONFIGURATION);
        // Every downloader except the duration downloader gets this configurator in its
        // configuration field.
        globalConfigDownloader.configuration = this;
        adsConfigDownloader = (AdsDownloader) client.createDownloader(ConfigurationType.ADS_CONFIGURATION);
        adsConfigDownloader.configuration = this;
        stubConfigDownloader = (StubDownloader) client.createDownloader(ConfigurationType.STUB_CONFIGURATION);
        stubConfigDownloader.configuration = this;
        trackerConfigDownloader = (TrackerDownloader) client.createDownloader(ConfigurationType.TRACKER_CONFIGURATION);
        trackerConfigDownloader.configuration = this;
        pbdConfigDownloader = (PbdDownloader) client.createDownloader(ConfigurationType.PBD_CONFIGURATION);
        pbdConfigDownloader.configuration = this;
        dmpDownloader = (DmpDownloader) client.createDownloader(ConfigurationType.DMP_CONFIGURATION);
        dmpDownloader.configuration = this;
        // epgDownloader and durationDownloader are static, so the newest instance's downloaders
        // replace earlier ones for every caller.
        epgDownloader = (EpgDownloader) client.createDownloader(ConfigurationType.EPG_CONFIGURATION);
        epgDownloader.configuration = this;
        durationDownloader = (DurationDownloader) client.createDownloader(ConfigurationType.DURATION_DOWNLOADER);
    }

    /**
     * The parameter shadows the static streamId; refreshConfiguration passes the static value in.
     */
    public final void requestMainConfig(final String streamId) {
        String configBundleId = globalParams.getBundleId();
        String configChVer = globalParams.getChVer();
        Boolean debugEnvironment = globalParams.getDebugEnvironment();
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority("sdk.ads-config.example")
                .appendEncodedPath("api/v1")
                .appendEncodedPath("config")
                .appendQueryParameter("bundle_id", configBundleId)
                .appendQueryParameter("sid", ssid)
                .appendQueryParameter("stream_id", streamId)
                .appendQueryParameter("ver", "70505")
                .appendQueryParameter("nsc_id", nscId)
                .appendQueryParameter("big_screen", String.valueOf(isBigScreen ? 1 : 0));
        // ch_ver is sent only when non-empty; big_screen is 1 or 0 from isBigScreen.
        if (!configChVer.isEmpty()) {
            builder.appendQueryParameter("ch_ver", configChVer);
        }
        // The debug environment changes only the host; the path and query stay the same.
        if (debugEnvironment) {
            builder.authority("test.sdk.ads-config.example");
        }
        String mainConfigurationUrl = builder.build().toString();
        Logger2.logConfig("mainConfigurationUrl = " + mainConfigurationUrl);
        // Sent through the downloader created in initDownloaders, so a constructor must have run
        // first.
        globalConfigDownloader.sendRequest(mainConfigurationUrl);
    }

    /**
     * Requests the configuration again; the done flags are cleared first, so none stays true from
     * the previous round. Without an nscId, the DMP user is requested instead.
     */
    public final void refreshConfiguration() {
        trackerConfigDone = false;
        adsConfigDone = false;
        stubConfigDone = false;
        Logger2.log("Start refreshing MAIN configuration");
        // A null nscId and an empty one both take the DMP path.
        if (nscId != null && !nscId.isEmpty()) {
            requestMainConfig(streamId);
        } else {
            requestDmpUser();
        }
    }

    /**
     * A main configuration parsed by another downloader is published the way MainConfigDownloader
     * publishes its own.
     */
    public final void onConfigurationDownloaded(Configuration configuration) {
        globalConfigDownloader.applyConfiguration(configuration);
    }

    /**
     * Reports first, so the listener hears the error before APIERROR is tracked; once all three
     * done flags are true, the report is only logged.
     */
    public final void handleApiError(String data) {
        reportConfigurationError(data);
        trackEvent(TrackerEnum.APIERROR, null, null);
    }

    public final void trackError(String code) {
        // Clears the EPG category and theme first; the code goes out as the error_message query
        // parameter, which is dropped if the tracker URL cannot be parsed.
        contentCategory = "";
        contentTheme = "";
        ExtendedEventParams ext = new ExtendedEventParams();
        ext.setParamsForAppend(
                SdkUtils.mapOf("error_message", code)
        );
        // The ERROR event is sent with no monitoring params.
        trackEvent(TrackerEnum.ERROR, ext, null);
    }
}
