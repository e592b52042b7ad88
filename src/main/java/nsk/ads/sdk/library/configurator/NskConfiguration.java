/*
 * Loads and holds the SDK's remote configuration and sends tracking events built from it. A
 * constructor fills parameters from Bundles, makes sure an SSID exists and creates downloaders
 * that report back to this instance. loadMainConfiguration starts the chain, or
 * loadDmpConfiguration does, whose result sets nscId and then loads the main configuration. When
 * the main configuration arrives, ads, stub, tracker and PBD downloads start, and each of the
 * first three callbacks sets a ready flag and calls checkConfigurationReady, which reports
 * completion once all three are set. Much state, including the tracker, nscId and stream values,
 * lives in static fields shared by every instance and by the static sendEvent, trackEvent and
 * loadEpg helpers.
 */
package nsk.ads.sdk.library.configurator;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.tracker.MyTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.AdsMap;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.DmpData;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.data.EventWithStaticParams;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MatchingLinksItem;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.DaPlatformType;
import nsk.ads.sdk.library.configurator.enums.PlatformType;
import nsk.ads.sdk.library.configurator.enums.SdkMode;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.IConfPrepared;
import nsk.ads.sdk.library.configurator.interfaces.IEventInterface;
import nsk.ads.sdk.library.configurator.interfaces.IMonitoringInterface;
import nsk.ads.sdk.library.configurator.interfaces.INskConfigurationEvent;
import nsk.ads.sdk.library.configurator.interfaces.INskConfigurationLoad;
import nsk.ads.sdk.library.configurator.net.ConfigurationClient;
import nsk.ads.sdk.library.configurator.net.download.Url;
import nsk.ads.sdk.library.configurator.net.download.downloaders.AdsDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.ConfigurationDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DmpDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DurationRequester;
import nsk.ads.sdk.library.configurator.net.download.downloaders.EpgDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.PbdDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.StubDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.TrackerDownloader;
import nsk.ads.sdk.library.configurator.net.enums.ConfigurationType;
import nsk.ads.sdk.library.configurator.trackerevents.EventSender;
import nsk.ads.sdk.library.configurator.trackerevents.Tracker;
import nsk.ads.sdk.library.configurator.utils.Utils;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;
import nsk.ads.sdk.library.libsettings.net.NetworkTimeoutsSdk;
import nsk.ads.sdk.libsettings.globalparams.EverestParams;

/**
 * Each downloader gets this instance as its confPrepared, and each new tracker gets it as its
 * event and monitoring listener; tracker events and monitoring callbacks are relayed outward to
 * eventListener and monitoringListener.
 */
public class NskConfiguration implements INskConfigurationEvent, INskConfigurationLoad, IMonitoringInterface {

    /**
     * startTimerDelay - задержка (в секундах) перед первым обновлением главной конфигурации
     */
    private static final long startTimerDelay = 1800;
    /**
     * refreshDelay - период (в секундах) обновления главной конфигурации
     */
    private static final long refreshDelay = 1800;

    /**
     * Session id sent as sid on configuration requests; generateSsid fills it only while it is
     * null, so a value already present or restored from a Bundle is kept.
     */
    public static String ssid;
    /**
     * Replaced by onConfigurationReadyTracker whenever a tracker configuration arrives; while it
     * is null, sendEvent and trackEvent do nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public static Tracker tracker;
    /**
     * Empty until set by the DMP response or a restored Bundle; a non-empty value makes the
     * refresh task reload the main configuration directly instead of going through DMP.
     */
    public static String nscId = "";

    public static boolean bigScreen = true;
    /**
     * Read by onConfigurationReadyMain, loadEpg and the refresh task; loadMainConfiguration uses
     * its own parameter instead of this field.
     */
    public static String streamId = "";

    public static boolean denyWrapper;
    public static boolean midrollFed;
    public static boolean midrollReg;
    public static int midrollDelay;
    public static int upidFed;
    public static int upidReg;
    public static List<String> versionsDebug;
    public static List<String> versionsDeny;
    public static List<MatchingLinksItem> matchingLinks;
    public static PlatformType platformType;
    public static DaPlatformType daPlatformType;
    public static String fingerId;

    public static String bundleId = "";

    /**
     * Static, so the EPG downloader of the most recently constructed instance is the one loadEpg
     * uses.
     */
    public static EpgDownloader epgDownloader;
    public static DurationRequester durationRequester;

    /**
     * Stay -1 until onConfigurationReadyDmp copies them from the DMP response; every event built
     * in sendEvent carries them.
     */
    public static int gender = -1;
    public static int age = -1;
    public static String contentCategory = "";
    public static String contentTheme = "";

    public final GlobalParamsSdk globalParams;
    public final NetworkTimeoutsSdk networkTimeouts;
    public final EverestParams everestParams;

    /**
     * Set by the matching onConfigurationReady callbacks and cleared together by the refresh task;
     * all three true means a full set of ads, stub and tracker data is loaded.
     */
    public boolean adsReady;
    public boolean stubReady;
    public boolean trackerReady;
    /**
     * True until the first completion is reported to confListener; while true, each main
     * configuration that arrives (re)schedules the refresh timer.
     */
    public boolean configurationPending = true;

    public IConfPrepared confListener;
    public IEventInterface eventListener;
    public IMonitoringInterface monitoringListener;

    public ConfigurationDownloader configurationDownloader;
    public AdsDownloader adsDownloader;
    public StubDownloader stubDownloader;
    public TrackerDownloader trackerDownloader;
    public PbdDownloader pbdDownloader;
    public DmpDownloader dmpDownloader;

    public Configuration mainConfiguration;
    public DataAds adsData;
    public StubMap stubMap;

    /**
     * Periodic refresh started by onConfigurationReadyMain; a new schedule cancels the previous
     * timer, so this instance keeps at most one.
     */
    public Timer refreshTimer;

    /**
     * bundleId is copied into the static field so static helpers such as loadEpg can use it; NLog
     * is initialised before generateSsid, which logs its result.
     */
    public NskConfiguration(@NonNull Bundle nscBundle, @NonNull Bundle timeoutsBundle, @NonNull EverestParams everestParams) {
        this.globalParams = new GlobalParamsSdk(nscBundle);
        this.networkTimeouts = new NetworkTimeoutsSdk(timeoutsBundle);

        this.everestParams = everestParams;

        bundleId = globalParams.getBundleId();
        NLog.init(globalParams.getDebugEnvironment(), globalParams.getExtendedLogging());

        generateSsid();
        this.initDownloaders();
    }

    /**
     * Конструктор из сохранённых настроек
     *
     * @param nscBundle - контейнер с настройками (см. toBundle)
     */
    public NskConfiguration(@NonNull Bundle nscBundle) {
        // A restored instance has no EverestParams, so DataAds later receives null for them.
        this.everestParams = null;

        String gaid = nscBundle.getString(NscBundle.Fields.GAID_FIELD.name());
        String huaweiOaid = nscBundle.getString(NscBundle.Fields.HUAWEI_OAID_FIELD.name());
        String lmt = nscBundle.getString(NscBundle.Fields.LMT_FIELD.name());
        String ifatype = nscBundle.getString(NscBundle.Fields.IFA_TYPE_FIELD.name());
        String deviceType = nscBundle.getString(NscBundle.Fields.DEVICE_TYPE_FIELD.name());
        bundleId = nscBundle.getString(NscBundle.Fields.BUNDLE_ID_FIELD.name());
        String uid = nscBundle.getString(NscBundle.Fields.UID_FIELD.name());
        // Bundle.getBoolean and getInt return false and 0 for missing keys, so a bundle lacking
        // these entries gives logging flags off and zero timeouts.
        Boolean debugEnvironment = nscBundle.getBoolean(NscBundle.Fields.DEBUG_ENVIRONMENT_FIELD.name());
        Boolean extendedLogging = nscBundle.getBoolean(NscBundle.Fields.EXTENDED_LOGGING_FIELD.name());
        this.globalParams = new GlobalParamsSdk(gaid, huaweiOaid, lmt, ifatype, deviceType, bundleId, uid, debugEnvironment, extendedLogging);

        TimeUnit timeUnitConnect;
        TimeUnit timeUnitWrite;
        TimeUnit timeUnitRead;
        // TimeUnit.valueOf throws NullPointerException for a missing entry and
        // IllegalArgumentException for an unknown name; both fall back to MILLISECONDS, while a
        // bundle from toBundle restores the saved unit exactly.
        try {
            timeUnitConnect = TimeUnit.valueOf(nscBundle.getString(NscBundle.Fields.TIME_UNIT_CONNECT_FIELD.name()));
        } catch (IllegalArgumentException | NullPointerException e) {
            timeUnitConnect = TimeUnit.MILLISECONDS;
        }
        try {
            timeUnitWrite = TimeUnit.valueOf(nscBundle.getString(NscBundle.Fields.TIME_UNIT_WRITE_FIELD.name()));
        } catch (IllegalArgumentException | NullPointerException e) {
            timeUnitWrite = TimeUnit.MILLISECONDS;
        }
        try {
            timeUnitRead = TimeUnit.valueOf(nscBundle.getString(NscBundle.Fields.TIME_UNIT_READ_FIELD.name()));
        } catch (IllegalArgumentException | NullPointerException e) {
            timeUnitRead = TimeUnit.MILLISECONDS;
        }
        int connectTimeout = nscBundle.getInt(NscBundle.Fields.CONNECT_TIMEOUT_FIELD.name());
        int writeTimeout = nscBundle.getInt(NscBundle.Fields.WRITE_TIMEOUT_FIELD.name());
        int readTimeout = nscBundle.getInt(NscBundle.Fields.READ_TIMEOUT_FIELD.name());
        this.networkTimeouts = new NetworkTimeoutsSdk(timeUnitConnect, timeUnitWrite, timeUnitRead, connectTimeout, writeTimeout, readTimeout);

        // The saved SSID goes into the static field first, so generateSsid keeps it and only
        // creates a new one when the bundle held none.
        ssid = nscBundle.getString(NscBundle.Fields.SSID_FIELD.name());
        generateSsid();

        // A missing entry yields an empty nscId, which later sends the refresh task down the DMP
        // path.
        nscId = nscBundle.getString(NscBundle.Fields.NSC_ID_FIELD.name(), "");

        this.initDownloaders();
    }

    /**
     * One downloader per ConfigurationType is created from a client carrying networkTimeouts; each
     * cast relies on createDownloader returning the class matching its type, otherwise a
     * ClassCastException is thrown. Every downloader except durationRequester gets this instance
     * as confPrepared so it can report back here.
     */
    public final void initDownloaders() {
        ConfigurationClient configurationClient = new ConfigurationClient(networkTimeouts);

        configurationDownloader = (ConfigurationDownloader) configurationClient.createDownloader(ConfigurationType.GLOBAL_CONFIGURATION);
        configurationDownloader.confPrepared = this;

        adsDownloader = (AdsDownloader) configurationClient.createDownloader(ConfigurationType.ADS_CONFIGURATION);
        adsDownloader.confPrepared = this;

        stubDownloader = (StubDownloader) configurationClient.createDownloader(ConfigurationType.STUB_CONFIGURATION);
        stubDownloader.confPrepared = this;

        trackerDownloader = (TrackerDownloader) configurationClient.createDownloader(ConfigurationType.TRACKER_CONFIGURATION);
        trackerDownloader.confPrepared = this;

        pbdDownloader = (PbdDownloader) configurationClient.createDownloader(ConfigurationType.PBD_CONFIGURATION);
        pbdDownloader.confPrepared = this;

        dmpDownloader = (DmpDownloader) configurationClient.createDownloader(ConfigurationType.DMP_CONFIGURATION);
        dmpDownloader.confPrepared = this;

        // epgDownloader and durationRequester are static, so constructing another instance
        // replaces them for every caller.
        epgDownloader = (EpgDownloader) configurationClient.createDownloader(ConfigurationType.EPG_CONFIGURATION);
        epgDownloader.confPrepared = this;

        durationRequester = (DurationRequester) configurationClient.createDownloader(ConfigurationType.DURATION_DOWNLOADER);
    }

    /**
     * Запуск загрузки главной(GLOBAL) конфигурации
     *
     * @param streamId - идентификатор потока
     */
    public final void loadMainConfiguration(String streamId) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority("sdk.adconfig.example")
                .appendEncodedPath("api/v1")
                .appendEncodedPath("config")
                .appendQueryParameter("bundle_id", globalParams.getBundleId())
                .appendQueryParameter("sid", ssid)
                .appendQueryParameter("stream_id", streamId)
                .appendQueryParameter("ver", "70407")
                .appendQueryParameter("nsc_id", nscId)
                .appendQueryParameter("big_screen", String.valueOf(bigScreen ? 1 : 0));
        // Only the host changes in the debug environment; path and query stay the same.
        if (globalParams.getDebugEnvironment()) {
            builder.authority("test.sdk.adconfig.example");
        }
        String mainConfigurationUrl = builder.build().toString();
        NLog.conf("mainConfigurationUrl = " + mainConfigurationUrl);
        configurationDownloader.sendRequest(mainConfigurationUrl);
    }

    /**
     * Запуск загрузки DMP конфигурации
     */
    public final void loadDmpConfiguration() {
        // IDFA and IFV are always sent empty, while ifa is derived by TrackerHash.getIfa from the
        // same global parameters.
        String dmpUrl = new Uri.Builder()
                .scheme("https")
                .authority("dmp-users.adconfig.example")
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
                .appendQueryParameter("ver", "70407")
                .build().toString();
        NLog.conf("dmpUrl = " + dmpUrl);
        // The matching callback here, onConfigurationReadyDmp, stores nscId, gender and age and
        // then requests the main configuration.
        dmpDownloader.fetchUrl(dmpUrl);
    }

    /**
     * Метод для ручной отправки события с подстановкой идентификатора рекламного блока
     *
     * @param adUid - идентификатор рекламного баннера
     * @param event - событие
     */
    public static void sendEventWithUid(@NonNull TrackerEnum event, @NonNull String adUid) {
        // The key is a regular expression matching the literal {{ADBLOCKUID}} placeholder;
        // sendEvent replaces each match in every tracker URL with adUid and passes no monitoring
        // parameters.
        ExtendedEventParams paramsForPlaceholder = new ExtendedEventParams();
        paramsForPlaceholder.setParamsForPlaceholder(Map.of("\\{\\{ADBLOCKUID\\}\\}", adUid));
        sendEvent(event, paramsForPlaceholder, null);
    }

    /**
     * Метод для ручной отправки события
     *
     * @param event                    - событие
     * @param extendedEventParams      - дополнительные параметры для подстановки в URL
     * @param monitoringLongViewParams - параметры мониторинга отправки события
     */
    public static void sendEvent(@NonNull TrackerEnum event,
                                 @Nullable ExtendedEventParams extendedEventParams,
                                 MonitoringParams monitoringLongViewParams) {
        // Nothing is sent until onConfigurationReadyTracker has installed a tracker.
        if (tracker != null) {
            // The timestamp is whole seconds, e.g. 12345678 ms gives "12345"; a null nscId becomes
            // an empty string.
            EventWithStaticParams preparedEvent = new EventWithStaticParams(
                    event,
                    String.valueOf(System.currentTimeMillis() / 1000),
                    nscId != null ? nscId : "",
                    bigScreen,
                    platformType,
                    daPlatformType,
                    false,
                    false,
                    false,
                    gender,
                    age);
            TrackerHash trackerHash = tracker.trackerHash;
            // An event without an entry in the tracker configuration is only logged, and only when
            // the tracker has an eventListener.
            TrackerHash.Track track = trackerHash.getTracker(preparedEvent.getEventName());
            if (track != null) {
                // The listener is told once per event, before any of its URLs is sent.
                tracker.eventListener.onEventCreated(preparedEvent.getEventName(), preparedEvent.getEventEpochTimeSeconds());
                // Each configured URL is processed on its own and sent on a separate thread, so
                // one event can produce several requests.
                for (String url : trackerHash.getTrackerUrls(track, preparedEvent)) {
                    if (extendedEventParams != null) {
                        if (!extendedEventParams.getParamsForPlaceholder().isEmpty()) {
                            // Entries are applied in ArrayMap index order, each replaceAll working
                            // on the result of the previous one.
                            for (int k = 0; k < extendedEventParams.getParamsForPlaceholder().size(); k++) {
                                // Keys are regular expressions, so the keys built in
                                // sendEventWithUid escape their braces. Values are inserted
                                // literally, a null value as empty.
                                String value = (String) extendedEventParams.getParamsForPlaceholder().valueAt(k);
                                url = url.replaceAll((String) extendedEventParams.getParamsForPlaceholder().keyAt(k),
                                        value == null ? "" : Matcher.quoteReplacement(value));
                            }
                        }
                        if (!extendedEventParams.getParamsForAppend().isEmpty()) {
                            ArrayMap<String, String> paramsForAppend = extendedEventParams.getParamsForAppend();
                            // If parsing or appending throws, the URL keeps its
                            // placeholder-substituted form, because url is reassigned only after
                            // the whole builder succeeds.
                            try {
                                Uri.Builder builder = Uri.parse(url).buildUpon();
                                for (int k = 0; k < paramsForAppend.size(); k++) {
                                    builder.appendQueryParameter(paramsForAppend.keyAt(k), paramsForAppend.valueAt(k));
                                }
                                url = builder.build().toString();
                            } catch (Exception e) {
                                NLog.d("Url append failed!");
                            }
                        }
                    }
                    String eventUrl = Url.prepareEventUrl(url);
                    // Only AD_REQUEST_NO_WRAPPER events are also reported to MyTracker.
                    if (preparedEvent.getEventName() == TrackerEnum.AD_REQUEST_NO_WRAPPER) {
                        HashMap<String, String> trackerParams = new HashMap<>();
                        // значение URL обрезается до 255 символов
                        int urlLength = Math.min(eventUrl.length(), 255);
                        trackerParams.put("NscIdKey", nscId);
                        // For a 300-character URL only the first 255 characters are stored; a
                        // shorter URL is stored whole.
                        trackerParams.put("TrackerUrlKey", eventUrl.substring(0, urlLength));
                        MyTracker.trackEvent(preparedEvent.getEventName().name(), trackerParams);
                    }
                    NLog.d("eventUrl = " + eventUrl);
                    // eventUrl, eventName and eventSender are copied into locals so the lambda
                    // captures effectively final values, including the sender of the tracker
                    // current at this moment.
                    TrackerEnum eventName = preparedEvent.getEventName();
                    EventSender eventSender = tracker.eventSender;
                    // A new thread per URL keeps sending off the caller's thread; the order in
                    // which the requests finish is not defined.
                    new Thread(() -> eventSender.send(eventUrl, monitoringLongViewParams, eventName)).start();
                }
            } else if (tracker.eventListener != null) {
                NLog.d(preparedEvent.getEventName().name() + " :event not finding");
            }
        }
    }

    /**
     * Метод для ручной отправки события трекеру с параметрами мониторинга
     *
     * @param event                    - событие
     * @param monitoringLongViewParams - параметры мониторинга
     */
    public static void trackEvent(@NonNull TrackerEnum event,
                                  MonitoringParams monitoringLongViewParams) {
        // The static field is read once, so a tracker replaced concurrently cannot become null
        // between the check and the call.
        Tracker currentTracker = tracker;
        if (currentTracker != null) {
            currentTracker.track(event, monitoringLongViewParams);
        }
    }

    /**
     * Does nothing until an instance has created epgDownloader; the request takes the static
     * streamId and bundleId as they are at call time.
     */
    public static void loadEpg() {
        if (epgDownloader != null) {
            NLog.conf("### EPG request started, time = " + System.currentTimeMillis());

            String epgUrl = new Uri.Builder()
                    .scheme("https")
                    .authority("sdk.adconfig.example")
                    .appendEncodedPath("programs/info")
                    .appendQueryParameter("stream_id", streamId)
                    .appendQueryParameter("bundle_id", bundleId)
                    .build().toString();

            NLog.conf("epgUrl = " + epgUrl);
            epgDownloader.fetchUrl(epgUrl);
        }
    }

    /**
     * Генерация SSID в формате UUID, если он не был передан при инициализации библиотеки
     */
    public static void generateSsid() {
        // Random hex groups of 8, 4, 4, 4 and 12 characters joined by hyphens give a 36-character
        // UUID-shaped string.
        if (ssid == null) {
            try {
                StringBuilder result = new StringBuilder(Utils.randomHexString(8) + "-");
                for (int k = 0; k < 3; k++) {
                    result.append(Utils.randomHexString(4)).append("-");
                }
                result.append(Utils.randomHexString(12));
                ssid = result.toString();
            } catch (Exception e) {
                // If random generation throws, a fixed value in the same layout is used, so ssid
                // is not left null after this call.
                ssid = "00000000-0000-0000-0000-000000000000";
            }
            NLog.conf("SSID generate complete: " + ssid);
        } else {
            NLog.conf("SSID provided from bundle: " + ssid);
        }
    }

    /**
     * Copies the main configuration's flags into static fields, starts the ads, stub and tracker
     * downloads plus a PBD download when matching links exist, and finally may schedule the
     * periodic refresh.
     */
    @Override
    public final void onConfigurationReadyMain(Configuration configuration) {
        this.mainConfiguration = configuration;

        NLog.conf("Configuration main success");

        denyWrapper = configuration.isDenyWrapper();
        midrollFed = configuration.isMidrollFed();
        midrollReg = configuration.isMidrollReg();
        configuration.isSsai(); // пока значение игнорируется
        midrollDelay = configuration.getMidrollDelay();
        configuration.getPrerollDurationLimit(); // пока значение игнорируется
        configuration.getPauserollDurationLimit(); // пока значение игнорируется
        upidFed = configuration.getUpidFed();
        upidReg = configuration.getUpidReg();
        versionsDebug = configuration.getVersionsDebug();
        versionsDeny = configuration.getVersionsDeny();
        matchingLinks = configuration.getMatchingLinks();
        configuration.getReserved1(); // пока значение игнорируется
        configuration.getReserved2(); // пока значение игнорируется

        NLog.conf("Start load ads/stub/tracking configurations");

        // путь без схемы собирается с ведущим '/', который отрезается
        String adsUrl = new Uri.Builder()
                .appendEncodedPath(mainConfiguration.getAdOrigin())
                .appendQueryParameter("bundle_id", globalParams.getBundleId())
                .appendQueryParameter("sid", ssid)
                .appendQueryParameter("stream_id", streamId)
                .appendQueryParameter("nsc_id", nscId != null ? nscId : "")
                .appendQueryParameter("ver", "70407")
                .appendQueryParameter("big_screen", String.valueOf(bigScreen ? 1 : 0))
                .build().toString()
                .substring(1);

        // The resulting URL has no scheme: an origin of ads.example/v1 gives
        // ads.example/v1?bundle_id=…&sid=…, with stream_id taken from the static streamId field.
        NLog.conf(adsUrl);
        adsDownloader.download(adsUrl);

        // Stub and tracker URLs are built by Url.prepareConfigurationUrl from their origins with
        // the same bundle id, SSID, stream and nscId values.
        String stubUrl = Url.prepareConfigurationUrl(
                mainConfiguration.getStubOrigin(),
                globalParams.getBundleId(),
                ssid,
                streamId,
                nscId != null ? nscId : "");
        stubDownloader.download(stubUrl);

        String trackerUrl = Url.prepareConfigurationUrl(
                mainConfiguration.getTracker(),
                globalParams.getBundleId(),
                ssid,
                streamId,
                nscId != null ? nscId : "");

        NLog.conf("trackerUrl=" + trackerUrl);

        trackerDownloader.download(trackerUrl);

        // Only the first matching link is used for the PBD request.
        if (!matchingLinks.isEmpty()) {
            String pbdLink = matchingLinks.get(0).getUrl();
            String gaid = globalParams.getGaid();
            String currentNscId = nscId;
            // плейсхолдер {{NSC_ID}} в ссылке заменяется на nscId
            String[] pbdLinkParts = pbdLink.split("\\{\\{NSC_ID\\}\\}", -1);
            String pbdHost = pbdLinkParts[0].replaceAll("https://", "");
            // With a placeholder, host, nscId and the text after the first placeholder are joined
            // into the authority; without one only the host is used, and text after a second
            // placeholder is dropped.
            String pbdUrl = new Uri.Builder()
                    .scheme("https")
                    .authority(pbdLinkParts.length > 1 ? pbdHost + currentNscId + pbdLinkParts[1] : pbdHost)
                    .appendQueryParameter("gaid", gaid)
                    .appendQueryParameter("ver", "70407")
                    .build().toString();
            NLog.conf("pbdUrl = " + pbdUrl);
            pbdDownloader.download(pbdUrl);
        } else {
            NLog.conf("Links for PDB empty!");
        }

        // Scheduling happens only before the first completion has been reported and not in
        // EXTERNAL_CONTROL mode; the old timer is cancelled first.
        if (configurationPending && configuration.getSdkMode() != SdkMode.EXTERNAL_CONTROL) {
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }

            refreshTimer = new Timer();
            // The first run comes after startTimerDelay, then every refreshDelay; both are seconds
            // multiplied by 1000 for Timer, so 1800 gives 1,800,000 ms, which is 30 minutes.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread; clearing the flags makes
                    // checkConfigurationReady wait for a complete new set of ads, stub and tracker
                    // configurations.
                    adsReady = false;
                    stubReady = false;
                    trackerReady = false;

                    NLog.conf("Start refreshing MAIN configuration");
                    // если задан nscId, то настройки загружаем по main конфигурации, в противном случае по dmp
                    if (nscId != null && !nscId.isEmpty()) {
                        loadMainConfiguration(streamId);
                    } else {
                        loadDmpConfiguration();
                    }
                }
            }, startTimerDelay * 1000, refreshDelay * 1000);
        }
    }

    /**
     * Runs only after onConfigurationReadyMain has set mainConfiguration, since the ads download
     * is started there.
     */
    @Override
    public final void onConfigurationReadyAds(AdsMap adsMap) {
        NLog.conf("Ads configuration complete");
        if (!mainConfiguration.getAdsAsStub().isEmpty()) {
            // {{BUNDLEID}} and {{STREAMID}} are filled from the bundle id and the static streamId;
            // with an empty AdsAsStub the previous asStubAds value is kept.
            asStubAds = mainConfiguration.getAdsAsStub()
                    .replaceAll("\\{\\{BUNDLEID\\}\\}", globalParams.getBundleId())
                    .replaceAll("\\{\\{STREAMID\\}\\}", streamId);
            NLog.conf(">>> AdsAsStub added");
        }
        // DataAds gets the current static bigScreen and daPlatformType, and everestParams, which
        // is null for an instance restored from a Bundle.
        adsData = new DataAds(adsMap, globalParams, everestParams, bigScreen, daPlatformType);
        adsReady = true;
        checkConfigurationReady();
    }

    /**
     * Empty until an ads configuration with a non-empty AdsAsStub arrives.
     */
    public String asStubAds = "";

    @Override
    public final void onConfigurationReadyStub(final StubMap stubMap) {
        NLog.conf("Stub configuration complete");
        this.stubMap = stubMap;
        stubReady = true;
        checkConfigurationReady();
    }

    @Override
    public final void onConfigurationReadyTracker(HashMap<TrackerEnum, TrackerHash.Track> map) {
        NLog.conf("Tracker configuration complete");
        TrackerHash trackerHash = new TrackerHash(map, globalParams);
        // The new Tracker replaces the static one used by sendEvent and trackEvent; this instance
        // becomes its event and monitoring listener, so tracker callbacks pass through
        // onEventCreated and the monitoring methods below.
        Tracker newTracker = new Tracker(trackerHash);
        tracker = newTracker;
        newTracker.eventListener = this;
        newTracker.monitoringListener = this;
        trackerReady = true;
        checkConfigurationReady();
    }

    @Override
    public final void onConfigurationReadyDmp(DmpData data) {
        NLog.conf("onDmpConfigurationComplete");
        // DMP values overwrite nscId, gender and age before the main configuration is requested,
        // so that request already carries the new nsc_id.
        nscId = data.nscId();
        gender = data.gender();
        age = data.age();

        loadMainConfiguration(streamId);
    }

    @Override
    public final void onEpgUpdated(@NonNull EpgData data) {
        NLog.conf("### EPG data updated! time = " + System.currentTimeMillis());
        // These static values stay until the next update or until an EPG or configuration error
        // clears them.
        contentCategory = data.getContentCategory();
        contentTheme = data.getContentTheme();
    }

    /**
     * confListener gets onConfigurationDone once, and only if it is set when all three flags first
     * become true, because only then is configurationPending cleared; INIT_END is sent on every
     * call with all three set, for example again after each refresh completes.
     */
    public final void checkConfigurationReady() {
        if (adsReady && stubReady && trackerReady) {
            if (confListener != null) {
                if (configurationPending) {
                    configurationPending = false;
                    confListener.onConfigurationDone();
                }
            }
            sendEvent(TrackerEnum.INIT_END, null, null);
            NLog.conf("ON configuration done");
        }
    }

    @Override
    public final void onConfigurationError(String errorMessage) {
        onEpgError(errorMessage);
    }

    @Override
    public final void onEpgError(String errorMessage) {
        contentCategory = "";
        contentTheme = "";
        ExtendedEventParams paramsForAppend = new ExtendedEventParams();
        // The message becomes the error_message query parameter appended to each ERROR tracker
        // URL; Map.of rejects a null message with NullPointerException.
        paramsForAppend.setParamsForAppend(Map.of("error_message", errorMessage));
        sendEvent(TrackerEnum.ERROR, paramsForAppend, null);
    }

    /**
     * Reports through handleError, then sends APIERROR, which is dropped when no tracker has been
     * loaded yet.
     */
    public final void onDownloadError(String errorMessage) {
        handleError(errorMessage);
        sendEvent(TrackerEnum.APIERROR, null, null);
    }

    /**
     * Same path as onDownloadError: handleError first, then an APIERROR event when a tracker
     * exists.
     */
    public final void onError(String errorMessage) {
        handleError(errorMessage);
        sendEvent(TrackerEnum.APIERROR, null, null);
    }

    /**
     * Once ads, stub and tracker are all ready, errors are only logged; before that, each one is
     * passed to confListener, which can therefore receive several errors during one load.
     */
    public final void handleError(String message) {
        if (adsReady && stubReady && trackerReady) {
            NLog.conf("### Configuration SUCCESS!!!");
        } else {
            if (confListener != null) {
                confListener.onConfigurationError(message);
            }
            NLog.conf("Configuration error: " + message);
        }
    }

    @Override
    public final void onEventCreated(TrackerEnum event, String eventEpochTimeSeconds) {
        NLog.d(event.name() + " :event created");
        IEventInterface listener = this.eventListener;
        if (listener != null) {
            listener.onEvent(event, eventEpochTimeSeconds);
        }
    }

    @Override
    public final void onMonitoringStarted(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringStarted(params);
        }
    }

    @Override
    public final void onMonitoringFailed(MonitoringParams params, String message, int code) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringFailed(params, message, code);
        }
    }

    @Override
    public final void onMonitoringSent(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringSent(params);
        }
    }

    @Override
    public final void onMonitoringSucceeded(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringSucceeded(params);
        }
    }

    @Override
    public final void onMonitoringPaused(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringPaused(params);
        }
    }

    @Override
    public final void onMonitoringResumed(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringResumed(params);
        }
    }

    @Override
    public final void onMonitoringError(MonitoringParams params, MonitoringError error) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringError(params, error);
        }
    }

    @Override
    public final void onMonitoringStopped(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringStopped(params);
        }
    }

    @Override
    public final void onMonitoringCompleted(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringCompleted(params);
        }
    }

    @Override
    public final void onMonitoringCanceled(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringCanceled(params);
        }
    }

    @Override
    public final void onMonitoringUpdated(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringUpdated(params);
        }
    }

    @Override
    public final void onMonitoringFinished(MonitoringParams params) {
        IMonitoringInterface listener = this.monitoringListener;
        if (listener != null) {
            listener.onMonitoringFinished(params);
        }
    }

    /**
     * Метод предоставляет коллекцию внутренних настроек
     *
     * @return коллекция настроек
     */
    @NonNull
    public final Bundle toBundle() {
        // Writes the same keys the one-argument constructor reads, so passing the result there
        // rebuilds the parameters, SSID and nscId; everestParams and loaded configurations are not
        // stored.
        NscBundle kbl = new NscBundle();
        Bundle bundle = kbl.bundle;
        {
            bundle.putString(NscBundle.Fields.SSID_FIELD.name(), ssid);

            bundle.putString(NscBundle.Fields.GAID_FIELD.name(), globalParams.getGaid());
            bundle.putString(NscBundle.Fields.HUAWEI_OAID_FIELD.name(), globalParams.getHuaweiOaid());
            bundle.putString(NscBundle.Fields.LMT_FIELD.name(), globalParams.getLmt());
            bundle.putString(NscBundle.Fields.IFA_TYPE_FIELD.name(), globalParams.getIfatype());
            bundle.putString(NscBundle.Fields.DEVICE_TYPE_FIELD.name(), globalParams.getDeviceType());
            bundle.putString(NscBundle.Fields.BUNDLE_ID_FIELD.name(), globalParams.getBundleId());
            bundle.putString(NscBundle.Fields.UID_FIELD.name(), globalParams.getUid());
            bundle.putBoolean(NscBundle.Fields.DEBUG_ENVIRONMENT_FIELD.name(), globalParams.getDebugEnvironment());
            bundle.putBoolean(NscBundle.Fields.EXTENDED_LOGGING_FIELD.name(), globalParams.getExtendedLogging());

            // Time units are stored by enum name, which TimeUnit.valueOf turns back into the same
            // constant on restore.
            bundle.putString(NscBundle.Fields.TIME_UNIT_CONNECT_FIELD.name(), networkTimeouts.getTimeUnitConnect().name());
            bundle.putString(NscBundle.Fields.TIME_UNIT_WRITE_FIELD.name(), networkTimeouts.getTimeUnitWrite().name());
            bundle.putString(NscBundle.Fields.TIME_UNIT_READ_FIELD.name(), networkTimeouts.getTimeUnitRead().name());
            bundle.putInt(NscBundle.Fields.CONNECT_TIMEOUT_FIELD.name(), networkTimeouts.getConnectTimeout());
            bundle.putInt(NscBundle.Fields.WRITE_TIMEOUT_FIELD.name(), networkTimeouts.getWriteTimeout());
            bundle.putInt(NscBundle.Fields.READ_TIMEOUT_FIELD.name(), networkTimeouts.getReadTimeout());

            // A null nscId is saved as an empty string, matching the constructor's default.
            bundle.putString(NscBundle.Fields.NSC_ID_FIELD.name(), nscId != null ? nscId : "");
        }
        return bundle;
    }
}
