/*
 * Connects an app's video player to preroll, midroll and pauseroll ad breaks. The constructor
 * builds an NskConfigurator, either from a Builder or from a Bundle saved by getStateBundle.
 * initializationsAdsLogic then creates a MainAdsManager that holds the three ad managers, plus the
 * overlay layout the app places over the player. loadConfiguration requests the configuration,
 * prepareDataAds hands the loaded ads and stubs to the managers, and the register methods attach
 * player listeners. setManifest and setMedia3Manifest turn DASH events into ManifestCue objects,
 * or HLS tags into a list, and pass them to the midroll manifest manager. Much state lives in
 * static NskConfigurator and Logger2 fields, so every instance shares it, and unregisterSdk tears
 * the managers down and sets mainAdsManager back to null.
 */
package nsk.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.my.tracker.MyTracker;
import com.yandex.mobile.ads.common.MobileAds;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.UUID;

import nsk.ads.sdk.interfaces.NskAdsExtendedListener;
import nsk.ads.sdk.interfaces.NskAdsListener;
import nsk.ads.sdk.interfaces.NskMonitoringListener;
import nsk.ads.sdk.library.adsmanagment.ExoPlayerListener;
import nsk.ads.sdk.library.adsmanagment.MainAdsManager;
import nsk.ads.sdk.library.adsmanagment.MidrollAdsListener;
import nsk.ads.sdk.library.adsmanagment.PauserollAdsListener;
import nsk.ads.sdk.library.adsmanagment.PlayerStateListener;
import nsk.ads.sdk.library.adsmanagment.PrerollAdsListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastManager$1;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.CueLoadTask;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.ManifestCue;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.MidrollManifestManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.AdsContainers;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.ParentMarker;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.TimedEventListener;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueMarkerType;
import nsk.ads.sdk.library.adsmanagment.data.cue.DateRangeCue;
import nsk.ads.sdk.library.adsmanagment.loader.ImaSdkInitializer;
import nsk.ads.sdk.library.common.logs.LogListener;
import nsk.ads.sdk.library.configurator.ConfigKey;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.DaPlatformType;
import nsk.ads.sdk.library.configurator.enums.PlatformType;
import nsk.ads.sdk.library.configurator.enums.SdkMode;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.ConfiguratorMarker;
import nsk.ads.sdk.library.configurator.interfaces.MonitoringListener;
import nsk.ads.sdk.library.configurator.interfaces.TrackerListener;
import nsk.ads.sdk.library.configurator.utils.DeviceUuidFactory;
import nsk.ads.sdk.library.configurator.utils.Logger2;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;
import nsk.ads.sdk.libsettings.advertisingIdtool.AdvertisingIdTool;
import nsk.ads.sdk.libsettings.globalparams.EverestParams;
import nsk.ads.sdk.libsettings.globalparams.GlobalParams;
import nsk.ads.sdk.libsettings.net.NetworkTimeouts;

import valvovia.DebugLog;
import valvovia.ErrorReporter2;

/**
 * The listener fields below pass this instance to forwarders, and initializationsAdsLogic points
 * the static Logger2.logListener at this instance's forwarder, so the instance initialized last
 * receives the log callbacks.
 */
public final class NskAds {

    /**
     * These tags mark the payload that getDashDataObject and getMedia3DashDataObject cut out of
     * each DASH event message; String.split reads them as regular expressions, but they contain no
     * special characters.
     */
    public static final String BINARY_START_TAG = "<Binary>";
    public static final String BINARY_END_TAG = "</Binary>";
    public static final String SDK_VERSION = "0.7.5.5";
    private static final String SDK_KEY = "YOUR_MYTRACKER_SDK_KEY";
    private static final int eventDelay = 500;
    private static final String TIME_CONTENT_START_TAG = "timeContentStart";
    private static final long START_STUB_LONG = 4000L;
    /**
     * These three are set only by the constructors: the Builder constructor copies them before
     * initConfiguration reads them, and the Bundle constructor leaves all three null.
     */
    private final GlobalParams globalParams;
    private final NetworkTimeouts networkTimeouts;
    private final EverestParams everestParams;
    /**
     * This is the wall-clock time in milliseconds when the last pauseroll block finished, written
     * through setTimeLastPauserollBlockFinish; while it is 0, now minus 0 exceeds any realistic
     * limit, so the first frequency check passes.
     */
    private long timeLastPauserollBlockFinish = 0;
    /**
     * This is the same kind of finish time for prerolls, read by isPrerollAllowByFrequencyLimit
     * and written only through setTimeLastPrerollBlockFinish.
     */
    private long timeLastPrerollBlockFinish = 0;
    private MainAdsManager mainAdsManager;
    private NskAdsListener nskAdsListener;
    private NskMonitoringListener nskMonitoringListener;
    /**
     * The field is volatile, so a mode written through setSdkMode on one thread is seen by the
     * midroll methods on another; only EXTERNAL_CONTROL lets forceShowMidroll, forceStartPreload
     * and instantShowMidroll act.
     */
    private volatile SdkMode sdkMode = SdkMode.DEFAULT;
    /**
     * loadAndShowPrerolls sets this once, while it is still 0; getStateBundle saves it and the
     * Bundle constructor restores it, so a restored session keeps its first content start time.
     */
    private long timeContentStart = 0;
    /**
     * This is the start of the session for the adStartDelay check; it stays 0 until
     * setSessionStartTime is called, and while it is 0 that check passes.
     */
    private long sessionStartTime = 0;
    private Handler eventDelayHandler ;

    /**
     * Five separate NskAdsEventForwarder objects, each bound to this instance, act as the
     * configuration, player-holder, monitoring, tracker and log listeners. loadAndShowPrerolls
     * casts the player holder back to NskAdsEventForwarder to read its ads field.
     */
    private final ConfiguratorMarker iConfPreparedListener = new NskAdsEventForwarder(this);

    /**
     * Each register method stores this NskAdsIdCallback in MainAdsManager.parentCallback;
     * getAdvertisingId hands another instance of the same type to AdvertisingIdTool.
     */
    private final TimedEventListener iPlayerManifestListener = new NskAdsIdCallback(this);

    private final ParentMarker iAdsBlockPlaying = new NskAdsEventForwarder(this);

    private final MonitoringListener IMonitoringInterface = new NskAdsEventForwarder(this);

    private final TrackerListener IEventInterface = new NskAdsEventForwarder(this);

    private final LogListener iLogPublic = new NskAdsEventForwarder(this);

    /**
     * The field isn't final because the Builder path assigns it in initConfiguration and the
     * Bundle path assigns it in the constructor; nearly every method below dereferences it.
     */
    private NskConfigurator nskConfiguration;

    /**
     * Конструктор инициализации
     *
     * @param savedInstanceState состояние, сохранённое через {@link #getStateBundle()}
     */
    public NskAds(Bundle savedInstanceState) {
        // In the restore path the three Builder-only fields stay null and the configurator is
        // rebuilt from the saved Bundle. A null Bundle throws at getLong, and a missing time key
        // gives 0. The three listener assignments match those in initConfiguration, so both paths
        // wire the configurator the same way.
        this.globalParams = null;
        this.networkTimeouts = null;
        this.everestParams = null;
        this.timeContentStart = savedInstanceState.getLong(TIME_CONTENT_START_TAG, 0);
        nskConfiguration = new NskConfigurator(savedInstanceState);
        nskConfiguration.configurationListener = iConfPreparedListener;
        nskConfiguration.eventListener = IEventInterface;
        nskConfiguration.monitoringListener = IMonitoringInterface;
    }

    /**
     * The fields are copied before initConfiguration because that method reads globalParams and
     * networkTimeouts from them. globalParams must be non-null, networkTimeouts has a default in
     * the Builder, and everestParams may stay null.
     */
    public NskAds(final Builder builder) {
        this.globalParams = Builder.getGlobalParams(builder);
        this.networkTimeouts = Builder.getNetworkTimeouts(builder);
        this.everestParams = Builder.getEverestParams(builder);
        initConfiguration();
    }

    /**
     * These static bridges let code that holds only an NskAds reach its private members.
     * handleAdvertisingId runs onAdvertisingIdReceived, and forwardManifest runs setManifest,
     * which is the Exoplayer2 path, so a Media3 manifest sent this way is reported as an error
     * rather than parsed.
     */
    public static void handleAdvertisingId(NskAds object, AdvertisingIdTool.Advertising advertising) {
        object.onAdvertisingIdReceived(advertising);
    }

    public static void forwardManifest(NskAds object, Object manifest, long position) {
        object.onManifestForwarded(manifest, position);
    }

    /**
     * These are plain field accessors with no checks. The getters return null before
     * initializationsAdsLogic or a listener setter has run, and getMainAdsManager also returns
     * null after unregisterSdk.
     */
    public static Handler getEventDelayHandler(NskAds object) {
        return object.eventDelayHandler;
    }

    public static MainAdsManager getMainAdsManager(NskAds object) {
        return object.mainAdsManager;
    }

    public static NskAdsListener getNskAdsListener(NskAds object) {
        return object.nskAdsListener;
    }

    public static NskConfigurator getNskConfiguration(NskAds object) {
        return object.nskConfiguration;
    }

    public static NskMonitoringListener getNskMonitoringListener(NskAds object) {
        return object.nskMonitoringListener;
    }

    public static SdkMode getSdkMode(NskAds object) {
        return object.sdkMode;
    }

    /**
     * These setters feed the gating checks. setSessionStartTime drives the ad-denied timeout, the
     * two block-finish setters drive the frequency limits, and setSdkMode decides whether the
     * external midroll controls work.
     */
    public static void setEventDelayHandler(NskAds object, Handler handler) {
        object.eventDelayHandler = handler;
    }

    public static void setSdkMode(NskAds object, SdkMode mode) {
        object.sdkMode = mode;
    }

    public static void setSessionStartTime(NskAds object, long duration) {
        object.sessionStartTime = duration;
    }

    public static void setTimeLastPauserollBlockFinish(NskAds object, long time) {
        object.timeLastPauserollBlockFinish = time;
    }

    public static void setTimeLastPrerollBlockFinish(NskAds object, long time) {
        object.timeLastPrerollBlockFinish = time;
    }

    /**
     * This runs initMyTracker, whose cast means the context must be an Activity.
     */
    public static void launchMyTracker(NskAds object, Context context, String userId) {
        object.initMyTracker(context, userId);
    }

    //##############################
    //##  PRIVATE METHODS
    //##############################

    /**
     * Обработчик {@link Builder}.
     */
    private void initConfiguration() {
        // The configurator is built from the Builder's globalParams and networkTimeouts bundles,
        // and everestParams is passed as it is, possibly null. The same three forwarders as in the
        // Bundle constructor are then attached.
        Logger2.logInfo("initConfiguration");
        nskConfiguration = new NskConfigurator(globalParams.getGlobalParamsBundle(), networkTimeouts.getNetworkTimeoutsBundle(), everestParams);
        nskConfiguration.configurationListener = iConfPreparedListener;
        nskConfiguration.eventListener = IEventInterface;
        nskConfiguration.monitoringListener = IMonitoringInterface;
    }

    /**
     * Инициализирует MyTracker для указанного пользователя.
     *
     * @param context экземпляр активити
     * @param userId  идентификатор пользователя
     */
    private void initMyTracker(Context context, String userId) {
        // The user id and the purchase setting are set before initTracker is called, then one
        // launch and one login are tracked per call, with an empty string as the login's second
        // argument. A Context that isn't an Activity throws ClassCastException at the cast.
        MyTracker.getTrackerParams().setCustomUserId(userId);
        MyTracker.getTrackerConfig().setAutotrackingPurchaseEnabled(false);
        Activity activity = (Activity) context;
        MyTracker.initTracker(SDK_KEY, activity.getApplication());
        MyTracker.trackLaunchManually(activity);
        MyTracker.trackLoginEvent(userId, "");
    }

    /**
     * Метод проверки, разрешено ли начинать паузную рекламу по флагу {@link Configuration#pauseroll}.
     *
     * @return {@code true}, если PauseRoll разрешен в конфигурации, {@code false} если PauseRoll отключен в конфигурации.
     */
    private boolean isCanPauserollStart() {
        // The result is true only when the configured pauseroll value is positive and at least one
        // pause-roll ad is listed; for example, pauseroll 1 with an empty list gives false. Unlike
        // the three checks below it has no null guard, so configuration and dataAds must already
        // be loaded.
        int pauseroll = nskConfiguration.configuration.pauseroll();
        int additionalAdCount = nskConfiguration.dataAds.getAdListSize(AdType.PAUSE_ROLL);
        return pauseroll > 0 && additionalAdCount > 0;
    }

    /**
     * Метод проверки - разрешено ли начинать паузную рекламу по таймауту {@link Configuration#pauserollFrequencyLimit()}.
     *
     * @return {@code true}, если проверка Frequency Limit пройдена успешно, {@code false} если проверка Frequency Limit не пройдена.
     */
    private boolean isPauserollAllowByFrequencyLimit() {
        // The limit in seconds is converted to milliseconds with a long multiply, so large limits
        // don't overflow int, and only a strictly larger gap passes. With a limit of 30 and a
        // block that finished 30000 ms ago, 30000 > 30000 is false and the pauseroll is blocked.
        // Without a loaded configuration the answer is false.
        if (nskConfiguration != null && nskConfiguration.configuration != null) {
            int limit = nskConfiguration.configuration.pauserollFrequencyLimit();
            long currentTimestamp = System.currentTimeMillis();
            boolean isAllowed = currentTimestamp - timeLastPauserollBlockFinish > limit * 1000L;
            Logger2.logDebug("Frequency Limit check: Pauseroll " + (isAllowed ? "ALLOWED" : "BLOCKED"));
            return isAllowed;
        }
        return false;
    }

    /**
     * Метод проверки - разрешено ли начинать префролы по таймауту {@link Configuration#prerollFrequencyLimit()}.
     *
     * @return {@code true}, если проверка префрола пройдена успешно, {@code false} если проверка префрола не пройдена.
     */
    private boolean isPrerollAllowByFrequencyLimit() {
        // This uses the same rule as the pauseroll check but with prerollFrequencyLimit; for
        // example, with limit 10 and a preroll that ended 12 s ago, 12000 > 10000, so the preroll
        // is allowed.
        if (nskConfiguration != null && nskConfiguration.configuration != null) {
            int limit = nskConfiguration.configuration.prerollFrequencyLimit();
            long currentTimestamp = System.currentTimeMillis();
            boolean isAllowed = currentTimestamp - timeLastPrerollBlockFinish > limit * 1000L;
            Logger2.logDebug("Frequency Limit check: Preroll " + (isAllowed ? "ALLOWED" : "BLOCKED"));
            return isAllowed;
        }
        return false;
    }

    /**
     * Метод проверки - было ли заданное время после старта сессии до завершения
     * {@link Configuration#adStartDelay()}.
     *
     * @return {@code true}, если проверка пройдена успешно, {@code false} если проверка не пройдена.
     */
    private boolean isPrerollOrPauserollAllowByAdDeniedTimeout() {
        // The gap is measured from sessionStartTime rather than from a block end. For example,
        // adStartDelay 5 blocks both prerolls and pauserolls until more than 5000 ms after the
        // session start. showPauseAds and loadAndShowPrerolls both call this after their frequency
        // check.
        if (nskConfiguration != null && nskConfiguration.configuration != null) {
            int limit = nskConfiguration.configuration.adStartDelay();
            long currentTimestamp = System.currentTimeMillis();
            boolean isAllowed = currentTimestamp - sessionStartTime > limit * 1000L;
            Logger2.logDebug("Ad Denied Timeout check: " + (isAllowed ? "ALLOWED" : "BLOCKED"));
            return isAllowed;
        }
        return false;
    }

    /**
     * При получении IFA обновляет его значение в GlobalParams конфигуратора, после чего
     * инициирует запрос DmpUser из конфигуратора, если он ожидал IFA.
     *
     * @param advertisingId IFA пользователя.
     */
    private void onAdvertisingIdReceived(final AdvertisingIdTool.Advertising advertisingId) {
        Logger2.logInfo("GAID == " + advertisingId.advertisingId());

        NskConfigurator configurator = this.nskConfiguration;
        GlobalParamsSdk params = configurator.globalParams;

        // LMT is always stored. The GAID and ifa type "gaid" are written only when LMT is "0" or
        // no Huawei OAID is known, so a device with an OAID and an LMT other than "0" keeps its
        // earlier GAID and ifa type.
        params.setLmt(advertisingId.lmt());
        if (advertisingId.lmt().equals("0") || params.getHuaweiOaid().isEmpty()) {
            params.setGaid(advertisingId.advertisingId());
            params.setIfaType("gaid");
        }

        // waitingForGaid is cleared before requestDmpUser, so a later ID callback doesn't send a
        // second DMP request; when nothing was waiting, only the parameters change.
        if (configurator.waitingForGaid) {
            configurator.waitingForGaid = false;
            configurator.requestDmpUser();
        }
    }

    private void onManifestForwarded(Object manifest, long position) {
        setManifest(manifest, position);
    }

    /**
     * Останавливает все рекламные менеджеры, отправляет CONTENT_END при необходимости
     * и отменяет таймер конфигуратора.
     */
    private void unregisterSdk() {
        // The manager teardown runs once per initialization, because mainAdsManager is set to null
        // at the end. The heartbeat stops first, then the midroll is finished, barred from playing
        // and discarded.
        if (this.mainAdsManager != null) {
            Logger2.logInfo("unregisterSdk NSC");
            MainAdsManager adsManager = this.mainAdsManager;
            adsManager.stopHeartbeat();
            MidrollAdsManager midrollAdsManager = adsManager.midrollAdsManager;
            midrollAdsManager.finishMidroll();
            midrollAdsManager.vastManager.isAllowPlayAds = false;
            adsManager.midrollAdsManager.discardMidroll();
            PrerollAdsManager prerollAdsManager = adsManager.prerollAdsManager;
            BaseVastManager prerollVastManager = prerollAdsManager.vastManager;
            // Playback is disallowed first. destroyManagers and autoStartEnabled are applied only if
            // this manager was playing, and isVisible is cleared before stopping.
            prerollVastManager.isAllowPlayAds = false;
            if (prerollAdsManager.isVisible) {
                prerollAdsManager.isVisible = false;
                prerollVastManager.destroyManagers();
                prerollAdsManager.vastManager.autoStartEnabled = false;
            }
            // The pauseroll is handled like the preroll, and when it was visible it is also
            // reported as released to the static adsBlockListener.
            PauseRollAdsManager pauserollAdsManager = adsManager.pauserollAdsManager;
            BaseVastManager pauserollVastManager = pauserollAdsManager.vastManager;
            pauserollVastManager.isAllowPlayAds = false;
            if (pauserollAdsManager.isVisible) {
                pauserollAdsManager.isVisible = false;
                pauserollVastManager.destroyManagers();
                pauserollAdsManager.vastManager.autoStartEnabled = false;
                NskConfigurator.adsBlockListener.onAdsBlockReleased(pauserollAdsManager);
            }
            // contentEndSent lets this method send CONTENT_END at most once per manager;
            // forceRelease has already sent FORCED_RELEASE before reaching this point.
            if (!adsManager.contentEndSent) {
                adsManager.contentEndSent = true;
                NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, null);
            }
            // With the field null, the lifecycle, pause-ad, midroll, register and manifest methods
            // do nothing or report an error until initializationsAdsLogic builds a new manager.
            this.mainAdsManager = null;
        }
        // The configurator timer is cancelled even when no manager existed; a cancelled
        // java.util.Timer can't schedule tasks again.
        NskConfigurator configurator = this.nskConfiguration;
        if (configurator != null) {
            Timer timer = configurator.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    //##############################
    //##  PUBLIC METHODS
    //##############################

    /**
     * Передаёт загруженные данные рекламы, стабы и state-тег в менеджеры
     * прероллов, мидроллов и паузроллов.
     */
    public void prepareDataAds() {
        // The method needs the manager from initializationsAdsLogic, plus dataAds, stubMap and
        // stateTag from the configurator; without a manager it only logs.
        Logger2.logInfo("prepareDataAds");
        if (mainAdsManager != null) {

            DataAds dataAdsSet = nskConfiguration.dataAds;
            StubMap stubMap = nskConfiguration.stubMap;
            String stateTag = nskConfiguration.stateTag;

            // Preroll, midroll and pauseroll each get the ad data and their handlers. Only preroll
            // and midroll also get a new StubPlayer built from stubMap, with the owning vast
            // manager as its listener, so each call replaces their earlier stub players.
            BaseVastManager prerollBaseManager = mainAdsManager.prerollAdsManager.vastManager;
            prerollBaseManager.initDataAds(dataAdsSet);
            prerollBaseManager.initHandlers();

            PrerollVastManager prerollVastManager = mainAdsManager.prerollAdsManager.vastManager;
            Logger2.logVerbose("PrerollVastManager.initializationStubPlayer() time=" + System.currentTimeMillis());
            (prerollVastManager.stubPlayer = new StubPlayer(prerollVastManager.context, stubMap)).listener = prerollVastManager;

            MidrollVastManager midrollVastManager = mainAdsManager.midrollAdsManager.vastManager;
            Logger2.logVerbose("MidrollVastManager.initializationAds() time=" + System.currentTimeMillis());
            midrollVastManager.initDataAds(dataAdsSet);
            midrollVastManager.initHandlers();
            DebugLog.logWithTime(new StringBuilder("MidrollVastManager.initializationMidrollHandler() time="));
            // The main-looper handler and the hide runnable are created only when missing, so
            // repeated calls reuse the existing objects.
            if (midrollVastManager.handler2 == null) {
                midrollVastManager.handler2 = new Handler(Looper.getMainLooper());
            }
            if (midrollVastManager.hideRunnable == null) {
                midrollVastManager.hideRunnable = new MidrollVastManager$1(midrollVastManager);
            }

            MidrollVastManager midrollStubManager = mainAdsManager.midrollAdsManager.vastManager;
            Logger2.logVerbose("MidrollVastManager.initializationStubPlayer() time=" + System.currentTimeMillis());
            (midrollStubManager.stubPlayer = new StubPlayer(midrollStubManager.context, stubMap)).listener = midrollStubManager;

            // stateTag replaces the midroll's value only when it is non-empty, so an empty tag
            // keeps the earlier value; a null tag throws at isEmpty.
            MidrollVastManager midrollStateManager = mainAdsManager.midrollAdsManager.vastManager;
            if (!stateTag.isEmpty()) {
                midrollStateManager.stateTag = stateTag;
            }

            BaseVastManager pauserollVastManager = mainAdsManager.pauserollAdsManager.vastManager;
            pauserollVastManager.initDataAds(dataAdsSet);
            pauserollVastManager.initHandlers();
        }

    }

    /**
     * Основной метод загрузки конфигурации которая инициирует запрос в NSC
     *
     * @param streamIdConfig ID потока настроек.
     */
    public void loadConfiguration(String streamIdConfig) {
        Logger2.logInfo("loadConfiguration");
        // When a manager exists, ad loading and its initialized flag are reset, and its player
        // holder is set to this instance's forwarder, which loadAndShowPrerolls later casts back
        // to reach this instance.
        if (mainAdsManager != null) {
            mainAdsManager.canLoadAds = false;
            mainAdsManager.initialized = false;
            mainAdsManager.playerHolder = iAdsBlockPlaying;
        }
        // streamId is static, so it applies to every NskAds instance, and requestEpg starts before
        // the main configuration request.
        NskConfigurator.streamId = streamIdConfig;
        NskConfigurator.requestEpg();

        // Сбрасываем флаги состояния загрузки исходных данных системы
        nskConfiguration.trackerConfigDone = false;
        nskConfiguration.adsConfigDone = false;
        nskConfiguration.stubConfigDone = false;

        Logger2.logInfo("Start download MAIN configuration");

        String nscId = NskConfigurator.nscId;
        // The three done flags above start false for this load. Without an NSC id the DMP user
        // request is sent; with one, the main configuration for the stream is requested directly.
        if (nscId == null || nscId.isEmpty()) {
            nskConfiguration.requestDmpUser();
        } else {
            nskConfiguration.requestMainConfig(streamIdConfig);
        }
    }

    /**
     * Метод запуска предзагрузки прероллов.
     * <p>
     * Предназначен для вызова после {@link #loadConfiguration}.
     *
     * @return {@code true}, если префролы разрешены в конфигурации, {@code false} если префролы отключены в конфигурации.
     */
    public boolean loadAndShowPrerolls() {
        Logger2.logInfo("loadAndShowPrerolls");
        try {
            final MainAdsManager parentManager = mainAdsManager;

            // FIRST_PLAY_OR_AD is tracked only once trackerEvents exists, and once per initialized
            // cycle. initializationsAdsLogic clears trackerEvents and loadConfiguration clears
            // initialized, so each configuration load can send it once. A null manager throws
            // where it is first used, and the catch below returns false.
            if (NskConfigurator.trackerEvents != null) {
                if (!parentManager.initialized) {
                    NskConfigurator.trackEvent(TrackerEnum.FIRST_PLAY_OR_AD, null, null);
                    // After loadConfiguration the player holder is this instance's forwarder, so
                    // sdkObj is normally this instance. A timeContentStart that is already set,
                    // for example one restored from a Bundle, is kept.
                    final NskAds sdkObj = ((NskAdsEventForwarder) parentManager.playerHolder).ads;
                    if (sdkObj.timeContentStart == 0L) {
                        sdkObj.timeContentStart = System.currentTimeMillis();
                    }
                    parentManager.initialized = true;
                }
            }

            // The checks run in this order: frequency limit, ad-denied timeout, then the
            // configured count and the list size. For example, preroll 2 with three listed ads and
            // prerollDurationLimit 30 calls loadAndShowPreroll(2, 30) and returns true, while
            // preroll 0 or an empty list returns false without loading.
            if (isPrerollAllowByFrequencyLimit() && isPrerollOrPauserollAllowByAdDeniedTimeout()) {
                int prerollConfig = nskConfiguration.configuration.preroll();
                int additionalAdCount = nskConfiguration.dataAds.getAdListSize(AdType.PRE_ROLL);
                int prerollDelay = nskConfiguration.configuration.prerollDurationLimit();
                if (prerollConfig > 0 && additionalAdCount > 0) {
                    mainAdsManager.loadAndShowPreroll(prerollConfig, prerollDelay);
                    return true;
                }
            }
            return false;

        } catch (Exception e) {
            Logger2.logInfo("preloadPauseAds error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Управляемая логика - метод начала показа паузной рекламы.
     * <p>
     * Показ разрешён, если пройдены проверки Frequency Limit, таймаута после старта сессии
     * и в конфигурации разрешены паузные рекламы.
     *
     * @return {@code true}, если показ паузной рекламы запущен, {@code false} если показ отклонён.
     */
    public boolean showPauseAds() {
        if (mainAdsManager == null) return false;
        boolean canBeStarted = false;
        Logger2.logInfo("showPauseAds");
        // The checks short-circuit in order, so a frequency block skips the other two checks and
        // their log lines.
        if (isPauserollAllowByFrequencyLimit()
                && isPrerollOrPauserollAllowByAdDeniedTimeout()
                && isCanPauserollStart()) {
            // pauserollPending is raised before canPlayAd is called, and a true result means only
            // that the attempt began.
            mainAdsManager.pauserollPending = true;
            Logger2.logVerbose("Attempt show pauseroll.");
            mainAdsManager.pauserollAdsManager.vastManager.canPlayAd();
            canBeStarted = true;
        } else {
            mainAdsManager.pauserollPending = false;
            Logger2.logVerbose("Drop show pauseroll.");
            // A refused show still calls onAdsLoadFailed and clears pauserollPending, so the
            // outcome is reported either way.
            mainAdsManager.pauserollAdsManager.vastManager.onAdsLoadFailed();
        }
        return canBeStarted;
    }

    /**
     * Управляемая логика - метод предзагрузки паузной рекламы.
     * Предзагруженная реклама показывается через метод {@link #showPauseAds()}.
     *
     * @return {@code true}, если паузные рекламы разрешены в конфигурации, {@code false} если паузные рекламы отключены в конфигурации.
     */
    public boolean preloadPauseAds() {
        Logger2.logInfo("preloadPauseAds");
        try {
            // Preloading checks only the configuration and the ad list; the frequency limit and
            // the ad-denied timeout are applied later by showPauseAds. A null manager or
            // configuration throws inside the try, and false is returned.
            if (isCanPauserollStart()) {
                int pauserollConfig = nskConfiguration.configuration.pauseroll();
                int pauserollDelay = nskConfiguration.configuration.pauserollDurationLimit();
                mainAdsManager.loadPauserollAds(pauserollConfig, pauserollDelay);
                return true;
            }
            return false;

        } catch (Exception e) {
            Logger2.logInfo("preloadPauseAds error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Приостанавливает рекламу при выходе по клику на рекламу.
     */
    public void onAdClickedExit() {
        // This pauses the same way onPause does, and onResume undoes both; each is a no-op while
        // no manager exists.
        if (mainAdsManager != null) {
            Logger2.logInfo("onAdClickedExit NSK SDK");
            mainAdsManager.setPaused(true);
        }
    }

    public void onResume() {
        if (mainAdsManager != null) {
            Logger2.logInfo("onResume NSK SDK");
            mainAdsManager.setPaused(false);
        }
    }

    public void onPause() {
        if (mainAdsManager != null) {
            Logger2.logInfo("onPause NSK SDK");
            mainAdsManager.setPaused(true);
        }
    }

    /**
     * Отправляет событие FORCED_RELEASE и освобождает ресурсы рекламной сессии.
     */
    public void forceRelease() {
        // FORCED_RELEASE is tracked first and unregisterSdk may then add CONTENT_END, so the
        // events go out in that order; FORCED_RELEASE is sent even when no manager exists.
        NskConfigurator.trackEvent(TrackerEnum.FORCED_RELEASE, null, null);
        unregisterSdk();
    }

    /**
     * Метод генерирует pauseEnd или contentEnd, для завершения нажатием кнопки закрытия паузной рекламы.
     *
     * @param isNowContentEnd true если требуется contentEnd событие, false если pauseEnd
     */
    public void onPauseButtonClicked(boolean isNowContentEnd) {
        // The event is tracked directly without checking contentEndSent, so a CONTENT_END sent
        // here can come in addition to the one unregisterSdk sends.
        if (isNowContentEnd) {
            NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, null);
        } else {
            NskConfigurator.trackEvent(TrackerEnum.PAUSE_END, null, null);
        }
    }

    /**
     * Устанавливает NSK listener.
     */
    public void setNskAdsListener(final NskAdsListener listener) {
        // Both listener setters write the same field, so the one called last wins. The
        // external-control methods call onConfigurationError on this listener without a null
        // check, so it must be set before they run.
        nskAdsListener = listener;
    }

    /**
     * Устанавливает NSK расширенный listener.
     */
    public void setNskAdsExtendedListener(final NskAdsExtendedListener extendedListener) {
        nskAdsListener = extendedListener;
    }

    /**
     * Устанавливает monitoring listener.
     */
    public void setNskMonitoringListener(final NskMonitoringListener listener) {
        nskMonitoringListener = listener;
    }

    /**
     * Этот метод запускает определение рекламного идентификатора пользователя.
     */
    public void getAdvertisingId(Context context) {
        // Each call creates a new AdvertisingIdTool with a new NskAdsIdCallback bound to this
        // instance; onAdvertisingIdReceived is the method here that stores a received ID.
        new AdvertisingIdTool(context, new NskAdsIdCallback(this)).fetchAdvertisingId();
    }

    /**
     * Инициализация логики для рекламы.
     * <p>
     *
     * @param activity экземпляр вашего активити
     * @return контейнер рекламных представлений, который нужно разместить поверх плеера.
     */
    public RelativeLayout initializationsAdsLogic(Context activity) {
        // The ID lookup starts only when neither a GAID nor a Huawei OAID is known, for example
        // none restored from a Bundle, and it uses the application context rather than the
        // activity.
        final GlobalParamsSdk globalParams = nskConfiguration.globalParams;
        if (globalParams.getGaid().isEmpty() && globalParams.getHuaweiOaid().isEmpty()) {
            getAdvertisingId(activity.getApplicationContext());
        }

        // Тип платформы: TV при UI_MODE_TYPE_TELEVISION или при крупном экране в обычном режиме
        android.content.res.Configuration uiConfiguration = activity.getResources().getConfiguration();
        // uiMode & 0xf gives the UI mode type and screenLayout & 0xf gives the screen size class.
        // Type 4 is TELEVISION; in NORMAL mode (1), LARGE (3) and XLARGE (4) screens also count as
        // TV. For example, an XLARGE tablet in normal mode is reported as ANDROID_TV, while phones
        // and other mode types get ANDROID.
        int uiModeType = uiConfiguration.uiMode & 0xf;
        if (uiModeType == 4) {
            NskConfigurator.isBigScreen = true;
            NskConfigurator.platformType = PlatformType.ANDROID_TV;
            NskConfigurator.daPlatformType = DaPlatformType.DA_ANDROID_TV;
        } else if (uiModeType == 1) {
            int screenSize = uiConfiguration.screenLayout & 0xf;
            if (screenSize == 3 || screenSize == 4) {
                NskConfigurator.isBigScreen = true;
                NskConfigurator.platformType = PlatformType.ANDROID_TV;
                NskConfigurator.daPlatformType = DaPlatformType.DA_ANDROID_TV;
            } else {
                NskConfigurator.isBigScreen = false;
                NskConfigurator.platformType = PlatformType.ANDROID;
                NskConfigurator.daPlatformType = DaPlatformType.DA_ANDROID;
            }
        } else {
            NskConfigurator.isBigScreen = false;
            NskConfigurator.platformType = PlatformType.ANDROID;
            NskConfigurator.daPlatformType = DaPlatformType.DA_ANDROID;
        }

        // Идентификатор устройства: сохранённый, иначе из ANDROID_ID, иначе случайный
        if (DeviceUuidFactory.uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (DeviceUuidFactory.uuid == null) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
                    String storedId = sharedPreferences.getString("device_id", null);
                    if (storedId != null) {
                        DeviceUuidFactory.uuid = UUID.fromString(storedId);
                    } else {
                        String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                        if (androidId != null && !androidId.isEmpty()) {
                            DeviceUuidFactory.uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
                        } else {
                            DeviceUuidFactory.uuid = UUID.randomUUID();
                        }
                        sharedPreferences.edit()
                                .putString("device_id", DeviceUuidFactory.uuid.toString()).apply();
                    }
                }
            }
        }
        // fingerId is static, so every instance and the configurator see the same device id.
        NskConfigurator.fingerId = DeviceUuidFactory.uuid.toString();
        Logger2.logInfo("FingerId = " + NskConfigurator.fingerId);

        // The new manager starts with every play and pause flag false and zero midroll timing.
        // This method doesn't call unregisterSdk, so a second call replaces the earlier manager
        // without tearing it down.
        MainAdsManager adsManager = new MainAdsManager();
        adsManager.prerollRequested = false;
        adsManager.pauserollPending = false;
        adsManager.prerollStarted = false;
        adsManager.pauserollStarted = false;
        adsManager.streamStarted = false;
        adsManager.midrollPending = false;
        adsManager.adsLoaded = false;
        adsManager.adsReady = false;
        adsManager.adsEnabled = false;
        adsManager.contentEndSent = false;
        adsManager.pausedByAdClick = false;
        adsManager.pauseHandledByAdClick = false;
        adsManager.prerollPausedByApp = false;
        adsManager.midrollPausedByApp = false;
        adsManager.midrollStartTime = 0L;
        adsManager.midrollDuration = 0L;
        adsManager.initialized = false;
        ImaSdkInitializer.INSTANCE.initialize(activity);
        // Clearing trackerEvents stops loadAndShowPrerolls from tracking FIRST_PLAY_OR_AD, and
        // makes getTrackerUrlMap throw, until tracker data is set again.
        NskConfigurator.trackerEvents = null;

        // The parameter holds the activity strongly for the whole call, so each get() below
        // returns it; the managers receive the Activity itself, not the reference.
        Reference<Activity> activityRef = new WeakReference<>((Activity) activity);

        adsManager.adsContainers = new AdsContainers(activityRef.get());

        // The preroll, midroll and pauseroll managers share one AdsContainers vast container and
        // its ad views, and each manager's listener is built around adsManager.
        AdsContainers prerollHolder = adsManager.adsContainers;
        PrerollAdsManager prerollAdsManager = new PrerollAdsManager();
        prerollAdsManager.vastManager = new PrerollVastManager(activityRef.get(), prerollAdsManager,
                prerollHolder.vastContainer, AdType.PRE_ROLL, prerollHolder.yandexViews);
        adsManager.prerollAdsManager = prerollAdsManager;
        prerollAdsManager.listener = new PrerollAdsListener(adsManager);

        AdsContainers midrollHolder = adsManager.adsContainers;
        MidrollAdsManager midrollAdsManager = new MidrollAdsManager(activityRef.get(),
                midrollHolder.vastContainer, midrollHolder.yandexViews);
        adsManager.midrollAdsManager = midrollAdsManager;
        midrollAdsManager.listener = new MidrollAdsListener(adsManager);

        AdsContainers pauserollHolder = adsManager.adsContainers;
        PauseRollAdsManager pauserollAdsManager = new PauseRollAdsManager();
        pauserollAdsManager.refreshPending = false;
        pauserollAdsManager.vastManager = new PauseRollVastManager(activityRef.get(), pauserollAdsManager,
                pauserollHolder.vastContainer, AdType.PAUSE_ROLL, pauserollHolder.yandexViews);
        adsManager.pauserollAdsManager = pauserollAdsManager;
        pauserollAdsManager.listener = new PauserollAdsListener(adsManager);
        // The completion callback is empty, so nothing here waits for the ads library to finish
        // initializing.
        MobileAds.initialize(activityRef.get().getApplication(), () -> { });

        // The manager is stored before startHeartbeat. Logger2's static listener is pointed at
        // this instance's forwarder, replacing any earlier instance's.
        this.mainAdsManager = adsManager;
        Logger2.logListener = iLogPublic;
        Logger2.logInfo("initializationsAdsLogic");
        this.mainAdsManager.startHeartbeat();

        AdsContainers viewHolder = this.mainAdsManager.adsContainers;
        // RelativeLayout draws children in the order they are added, so the vast container, added
        // last, sits above both ad views, and the layout fills its parent. The same view is kept
        // as adContainer and returned for the app to place over the player.
        RelativeLayout adsView = new RelativeLayout(viewHolder.context);
        adsView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        adsView.setId(View.generateViewId());
        adsView.setTag("adsView");
        adsView.addView(viewHolder.yandexViews.first.rootLayout);
        adsView.addView(viewHolder.yandexViews.second.rootLayout);
        adsView.addView(viewHolder.vastContainer);
        this.mainAdsManager.adContainer = adsView;
        return adsView;
    }

    /**
     * Получить все адреса вызываемые в рамках трекЕра.
     */
    public HashMap<TrackerEnum, ArrayList<String>> getTrackerUrlMap() {
        // trackerEvents must be set before this is called; initializationsAdsLogic clears it, and
        // while it is null this line throws.
        return NskConfigurator.trackerEvents.trackerHash.getTrackerEnumStringHashMap(nskConfiguration.globalParams);
    }

    /**
     * Сохранение всех значений для старта сессии.
     *
     * @return Bundle с состоянием, пригодный для конструктора {@link #NskAds(Bundle)}
     */
    public Bundle getStateBundle() {
        // The keys written here are the ones the Bundle constructor and NskConfigurator read back:
        // time units as enum name() strings, a null NSC id as "", and timeContentStart under its
        // own tag. The frequency-limit times, sessionStartTime and sdkMode aren't saved, so a
        // restored instance starts with their defaults.
        Bundle outState = new Bundle();
        outState.putString(ConfigKey.SSID_FIELD.name(), NskConfigurator.ssid);
        outState.putString(ConfigKey.GAID_FIELD.name(), nskConfiguration.globalParams.getGaid());
        outState.putString(ConfigKey.HUAWEI_OAID_FIELD.name(), nskConfiguration.globalParams.getHuaweiOaid());
        outState.putString(ConfigKey.LMT_FIELD.name(), nskConfiguration.globalParams.getLmt());
        outState.putString(ConfigKey.IFA_TYPE_FIELD.name(), nskConfiguration.globalParams.getIfatype());
        outState.putString(ConfigKey.DEVICE_TYPE_FIELD.name(), nskConfiguration.globalParams.getDeviceType());
        outState.putString(ConfigKey.BUNDLE_ID_FIELD.name(), nskConfiguration.globalParams.getBundleId());
        outState.putString(ConfigKey.UID_FIELD.name(), nskConfiguration.globalParams.getUid());
        outState.putBoolean(ConfigKey.DEBUG_ENVIRONMENT_FIELD.name(), nskConfiguration.globalParams.getDebugEnvironment());
        outState.putBoolean(ConfigKey.EXTENDED_LOGGING_FIELD.name(), nskConfiguration.globalParams.getExtendedLogging());
        outState.putString(ConfigKey.TIME_UNIT_CONNECT_FIELD.name(), nskConfiguration.networkTimeouts.getTimeUnitConnect().name());
        outState.putString(ConfigKey.TIME_UNIT_WRITE_FIELD.name(), nskConfiguration.networkTimeouts.getTimeUnitWrite().name());
        outState.putString(ConfigKey.TIME_UNIT_READ_FIELD.name(), nskConfiguration.networkTimeouts.getTimeUnitRead().name());
        outState.putInt(ConfigKey.CONNECT_TIMEOUT_FIELD.name(), nskConfiguration.networkTimeouts.getConnectTimeout());
        outState.putInt(ConfigKey.WRITE_TIMEOUT_FIELD.name(), nskConfiguration.networkTimeouts.getWriteTimeout());
        outState.putInt(ConfigKey.READ_TIMEOUT_FIELD.name(), nskConfiguration.networkTimeouts.getReadTimeout());
        outState.putString(ConfigKey.NSC_ID_FIELD.name(), NskConfigurator.nscId == null ? "" : NskConfigurator.nscId);
        outState.putLong(TIME_CONTENT_START_TAG, timeContentStart);
        return outState;
    }

    /**
     * Метод принудительного старта мидролла в режиме SdkMode.EXTERNAL_CONTROL.
     *
     * @param startOffset смещение метки (в милисекундах)
     * @param duration    Продолжительность рекламы (максимальная)
     * @param upid        upid рекламного блока
     * @param availNum    значение availNum
     */
    public boolean forceShowMidroll(long startOffset, long duration, int upid, int availNum) {
        // The method returns true whenever a manager exists, the mode is EXTERNAL_CONTROL and at
        // least one midroll ad is listed, even when nothing new is scheduled. Outside
        // EXTERNAL_CONTROL it reports an error and returns false.
        if (this.mainAdsManager != null) {
            if (SdkMode.EXTERNAL_CONTROL == sdkMode) {
                int watingAdsAmount = nskConfiguration.dataAds.getAdListSize(AdType.MID_ROLL);
                if (watingAdsAmount > 0) {
                    final MidrollAdsManager midrollAdsManager = mainAdsManager.midrollAdsManager;
                    if (midrollAdsManager != null) {
                        // Scheduling is refused once adsEnabled or adsReady is set, for example
                        // after forceStartPreload has set adsEnabled.
                        if (!mainAdsManager.adsEnabled && !mainAdsManager.adsReady) {

                            // For example, forceShowMidroll(5000, 30000, 7, 2) sets upid "7" and
                            // availNum 2, sets all three durations to 30000, and then schedules a
                            // cue at offset 5000 that lasts 30000.
                            MidrollVastManager vastManager = midrollAdsManager.vastManager;
                            if (vastManager != null) {
                                vastManager.upid = String.valueOf(upid);
                                vastManager.availNum = availNum;
                                vastManager.playedOffset = 0L;
                                // midrollDuration, midrollPosition and adDuration all take the same
                                // duration, and playedOffset restarts at 0.
                                vastManager.midrollDuration = duration;
                                vastManager.midrollPosition = duration;
                                vastManager.adDuration = duration;
                            }

                            // The cue is stamped with the current time, an UNKNOWN marker type, no
                            // ad URLs and the not-yet-played flag, and scheduleCue receives false
                            // as its second argument.
                            DateRangeCue dateRangeCue = new DateRangeCue(
                                    "test",
                                    System.currentTimeMillis(),
                                    startOffset,
                                    duration,
                                    String.valueOf(upid),
                                    availNum,
                                    CueMarkerType.UNKNOWN,
                                    new ArrayList<>()/*adUrls*/,
                                    false/*alreadyPlayed*/
                            );
                            midrollAdsManager.manifestManager.scheduleCue(dateRangeCue, false);
                        } else {
                            Logger2.logVerbose("Preparations already started!");
                        }
                    }
                    return true;
                }
            } else {
                nskAdsListener.onConfigurationError("forceShowMidroll disabled in configuration!");
            }
        }
        return false;
    }

    /**
     * Метод для ручного запуска предзагрузки мидролла в режиме SdkMode.EXTERNAL_CONTROL.
     *
     * @param duration    - продолжительность в милисекундах.
     * @param upid        - upid рекламного блока.
     * @param availNumber - значение availNum.
     */
    public void forceStartPreload(long duration, int upid, int availNumber) {
        if (this.mainAdsManager != null) {
            if (SdkMode.EXTERNAL_CONTROL == sdkMode) {
                Logger2.logInfo("Started forceStartPreload");
                MainAdsManager adsManager = this.mainAdsManager;
                Logger2.logVerbose("### Duration = " + duration + ", upid = " + upid + ", availNumber = " + availNumber);
                MidrollAdsManager midrollAdsManager = adsManager.midrollAdsManager;
                if (midrollAdsManager != null) {
                    // adsEnabled is set before the vast manager is filled in the same way as in
                    // forceShowMidroll. checkDuration then receives Long.MAX_VALUE, the largest
                    // long. A missing manager and a wrong mode are both reported through
                    // nskAdsListener.
                    adsManager.adsEnabled = true;
                    MidrollVastManager vastManager = midrollAdsManager.vastManager;
                    if (vastManager != null) {
                        vastManager.upid = String.valueOf(upid);
                        vastManager.availNum = availNumber;
                        vastManager.playedOffset = 0L;
                        vastManager.midrollDuration = duration;
                        vastManager.midrollPosition = duration;
                        vastManager.adDuration = duration;
                    }
                    adsManager.midrollAdsManager.checkDuration(Long.MAX_VALUE);
                }
                return;
            } else {
                nskAdsListener.onConfigurationError("forceStartPreload disabled in configuration!");
            }
        } else {
            nskAdsListener.onConfigurationError("mainAdsManager not initialized!");
        }
    }

    /**
     * Немедленный запуск подготовленного мидролла в режиме SdkMode.EXTERNAL_CONTROL.
     *
     * @param preloadDuration продолжительность в милисекундах
     * @param upid            upid рекламного блока
     * @param availNumber     значение availNum
     */
    @Deprecated
    public void instantShowMidroll(long preloadDuration, int upid, int availNumber) {
        // The method acts only when adsReady is set, and clears the flag before startMidroll, so a
        // repeated call logs that it is impossible instead of starting again. Pending retries are
        // cancelled first. A missing manager here is only logged.
        if (sdkMode == SdkMode.EXTERNAL_CONTROL) {
            int watingAdsAmount = nskConfiguration.dataAds.getAdListSize(AdType.MID_ROLL);
            if (mainAdsManager != null && watingAdsAmount > 0) {
                MidrollAdsManager midrollAdsManager = mainAdsManager.midrollAdsManager;
                if (midrollAdsManager != null && mainAdsManager.adsReady) {
                    mainAdsManager.adsReady = false;

                    MidrollVastManager vastManager = midrollAdsManager.vastManager;
                    if (vastManager != null) {
                        vastManager.upid = String.valueOf(upid);
                        vastManager.availNum = availNumber;
                        vastManager.playedOffset = 0L;
                        vastManager.midrollDuration = preloadDuration;
                        vastManager.midrollPosition = preloadDuration;
                        vastManager.adDuration = preloadDuration;
                    }

                    midrollAdsManager.cancelPendingRetry();
                    midrollAdsManager.startMidroll();
                    return;
                }
                Logger2.logVerbose("instantShowMidroll impossible");
                return;
            }
            Logger2.logInfo("I can NOT instant start midroll!");
        } else {
            nskAdsListener.onConfigurationError("instantShowMidroll disabled in configuration!");
        }
    }

    /**
     * Немедленный запуск подготовленного мидролла.
     */
    public void instantShowMidroll() {
        // This works like the deprecated overload but keeps the upid, availNum and durations
        // already on the vast manager.
        if (sdkMode == SdkMode.EXTERNAL_CONTROL) {
            int watingAdsAmount = nskConfiguration.dataAds.getAdListSize(AdType.MID_ROLL);
            if (mainAdsManager != null && watingAdsAmount > 0) {
                MidrollAdsManager midrollAdsManager = mainAdsManager.midrollAdsManager;
                if (midrollAdsManager != null && mainAdsManager.adsReady) {
                    mainAdsManager.adsReady = false;
                    midrollAdsManager.cancelPendingRetry();
                    midrollAdsManager.startMidroll();
                    return;
                }
                Logger2.logVerbose("instantShowMidroll impossible");
                return;
            }
            Logger2.logInfo("I can NOT instant start midroll!");
        } else {
            nskAdsListener.onConfigurationError("instantShowMidroll disabled in configuration!");
        }
    }

    @Deprecated
    public void forceStartPreload() {
        // This works like the three-argument forceStartPreload but leaves the vast manager's
        // values untouched.
        if (this.mainAdsManager != null) {
            if (SdkMode.EXTERNAL_CONTROL == sdkMode) {
                Logger2.logInfo("Started forceStartPreload");
                MidrollAdsManager midrollAdsManager = mainAdsManager.midrollAdsManager;
                if (midrollAdsManager != null) {
                    mainAdsManager.adsEnabled = true;
                    midrollAdsManager.checkDuration(Long.MAX_VALUE);
                }
                return;
            } else {
                nskAdsListener.onConfigurationError("forceStartPreload disabled in configuration!");
            }
        } else {
            nskAdsListener.onConfigurationError("mainAdsManager not initialized!");
        }
    }

    public AdType isAdsPlaying() {
        // When several managers are visible, preroll wins, then pauseroll, then midroll; null
        // means no manager or no visible ad.
        if (mainAdsManager != null) {
            if (mainAdsManager.prerollAdsManager != null && mainAdsManager.prerollAdsManager.isVisible) {
                return AdType.PRE_ROLL;
            } else if (mainAdsManager.pauserollAdsManager != null && mainAdsManager.pauserollAdsManager.isVisible) {
                return AdType.PAUSE_ROLL;
            } else if (mainAdsManager.midrollAdsManager != null && mainAdsManager.midrollAdsManager.isVisible) {
                return AdType.MID_ROLL;
            }
        }
        return null;
    }

    /**
     * Метод регистрации плеера Media3 с {@link androidx.media3.ui.PlayerView}.
     * <p>
     * Предназначен для вызова после {@link #loadConfiguration}.
     *
     * @deprecated используйте {@link #registerMedia3Player(ExoPlayer)}.
     */
    @Deprecated
    public void registerMedia3Player(final ExoPlayer player, final PlayerView parentFrag) {
        // Each call adds a new PlayerStateListener and this method removes none, so calling it
        // twice attaches two listeners; before initializationsAdsLogic nothing happens.
        if (this.mainAdsManager != null) {
            Logger2.logInfo("registerPlayer NSK SDK");
            MainAdsManager nm = this.mainAdsManager;
            nm.parentCallback = iPlayerManifestListener;
            player.addListener(new PlayerStateListener(nm, player));
        }
    }

    /**
     * Основной метод регистрации плеера Exoplayer2 с {@link com.google.android.exoplayer2.ui.PlayerView}.
     * <p>
     * Предназначен для вызова после {@link #loadConfiguration}.
     *
     * @deprecated используйте {@link #registerPlayer(com.google.android.exoplayer2.ExoPlayer)}.
     */
    @Deprecated
    public void registerPlayer(final com.google.android.exoplayer2.ExoPlayer player, final com.google.android.exoplayer2.ui.PlayerView parentFrag) {
        // This is the Exoplayer2 variant: it attaches an ExoPlayerListener, with the same
        // parentCallback and the same rule that each call adds a new listener.
        if (this.mainAdsManager != null) {
            Logger2.logInfo("registerPlayer NSK SDK");
            MainAdsManager nm = this.mainAdsManager;
            nm.parentCallback = iPlayerManifestListener;
            player.addListener(new ExoPlayerListener(nm, player));
        }
    }

    /**
     * Метод регистрации плеера Media3 без {@link androidx.media3.ui.PlayerView}.
     * <p>
     * Предназначен для вызова после {@link #loadConfiguration}.
     */
    public void registerMedia3Player(final ExoPlayer player) {
        // Behaves the same as the PlayerView overload: each call adds a new PlayerStateListener.
        if (this.mainAdsManager != null) {
            Logger2.logInfo("registerPlayer without PlayerView, NSK SDK");
            MainAdsManager nm = this.mainAdsManager;
            nm.parentCallback = iPlayerManifestListener;
            player.addListener(new PlayerStateListener(nm, player));
        }
    }

    /**
     * Основной метод регистрации плеера Exoplayer2 без PlayerView.
     * <p>
     * Предназначен для вызова после {@link #loadConfiguration}.
     */
    public void registerPlayer(final com.google.android.exoplayer2.ExoPlayer player) {
        // Behaves the same as the Exoplayer2 PlayerView overload: each call adds a new
        // ExoPlayerListener.
        if (this.mainAdsManager != null) {
            Logger2.logInfo("registerPlayer without PlayerView, NSK SDK");
            MainAdsManager nm = this.mainAdsManager;
            nm.parentCallback = iPlayerManifestListener;
            player.addListener(new ExoPlayerListener(nm, player));
        }
    }

    /*##################################################################################
     *##  Methods set manifest.
     *#######################################################  */

    /**
     * Метод положения данных манифеста в {@link MidrollManifestManager}.
     *
     * @param manifestData готовый к употреблению объект данных манифеста
     */
    public void setDashObject(final ManifestCue manifestData) {
        if (this.mainAdsManager != null) {
            // Cues are accepted only when the midroll manager, its manifest manager and primaryAds
            // all exist; otherwise they are dropped without a report, while a missing main manager
            // is reported.
            if (mainAdsManager.midrollAdsManager != null
                    && mainAdsManager.midrollAdsManager.manifestManager != null
                    && mainAdsManager.midrollAdsManager.manifestManager.primaryAds != null
            ) {
                MidrollManifestManager midrollManifestManager = mainAdsManager.midrollAdsManager.manifestManager;
                long publishTime = manifestData.periodStart;
                long duration = manifestData.durationMs;
                long id = manifestData.id;
                long timescale = manifestData.timescale;

                // A period start of zero or less counts as 0.
                if (publishTime <= 0) publishTime = 0L;

                // The delay is only logged. presentationTime is divided by timescale in long
                // arithmetic, for example 90000 / 1000 = 90, and a timescale of 0 throws
                // ArithmeticException.
                long delay = (manifestData.presentationTime / timescale) + publishTime
                        - (manifestData.startOffset + manifestData.presentationDelay);
                Logger2.logManifest("### DELAY with timeShift = " + delay
                        + ", timescale = " + timescale);

                // An event whose id equals the manager's lastCueTime, or whose duration isn't
                // positive, is skipped; otherwise a CueLoadTask runs with this one cue.
                if (id != midrollManifestManager.lastCueTime && duration > 0) {
                    Logger2.logManifest(">>> Метка! " + id
                            + ", duration = " + manifestData.durationMs / 1000d
                            + ", DELAY = " + delay / 1000d);
                    new CueLoadTask(midrollManifestManager).execute(new ManifestCue[]{manifestData});
                }
            }
        } else {
            ErrorReporter2.report("Nsk Sdk not initialized correctly");
        }
    }

    /**
     * Метод положения данных манифеста HLS в {@link MidrollManifestManager}.
     *
     * @param manifestData готовый к употреблению массив тегов манифеста
     * @param currentPos   текущая позиция воспроизведения таймлайна ExoPlayer'а
     */
    public void setHlsManifest(final ArrayList<String> manifestData, long currentPos) {
        if (this.mainAdsManager != null) {
            // Positions of 0 or less are rejected before anything else, so a tag that arrives at
            // position 0 at playback start is ignored.
            if (currentPos <= 0) {
                Logger2.logVerbose(">>> ALARM!!! This tag IGNORED, current position below zero! " + currentPos);
                return;
            }
            if (mainAdsManager.midrollAdsManager != null
                    && mainAdsManager.midrollAdsManager.manifestManager != null
                    && mainAdsManager.midrollAdsManager.manifestManager.primaryAds != null
            ) {
                MidrollManifestManager manifestManager = mainAdsManager.midrollAdsManager.manifestManager;
                // Parsing runs on the manifest manager's background executor, so this method
                // returns at once; setManifest and setMedia3Manifest pass a fresh copy of the
                // playlist tags.
                manifestManager.backgroundExecutor.execute(
                        () -> manifestManager.loadHlsCues(manifestData, currentPos));
            }
        } else {
            ErrorReporter2.report("Nsk Sdk not initialized correctly");
        }
    }

    /**
     * Метод положения данных манифеста Media3 в {@link MidrollManifestManager}.
     * <p>
     * Парсит манифест в зависимости от типа, DASH или HLS.
     *
     * @param manifest      манифест плеера
     * @param currentMoment текущая позиция воспроизведения
     */
    public void setMedia3Manifest(Object manifest, long currentMoment) {
        // The method dispatches on the manifest's runtime class: Media3 DASH and HLS are handled,
        // Exoplayer2 manifests are reported as errors, and anything else is only logged.
        if (manifest instanceof androidx.media3.exoplayer.dash.manifest.DashManifest) {
            // DASH для Media3
            androidx.media3.exoplayer.dash.manifest.DashManifest androidxManifest = (androidx.media3.exoplayer.dash.manifest.DashManifest) manifest;

            for (int i = 0; i < androidxManifest.getPeriodCount(); i++) {
                androidx.media3.exoplayer.dash.manifest.Period period = androidxManifest.getPeriod(i);

                for (int j = 0; j < period.eventStreams.size(); j++) {
                    androidx.media3.exoplayer.dash.manifest.EventStream eventStream = period.eventStreams.get(j);

                    // Same walk as in setManifest: every event with a Binary payload in every
                    // period is handed on, and a non-positive time-shift depth becomes 0.
                    for (int n = 0; n < eventStream.events.length; n++) {
                        ManifestCue cue = getMedia3DashDataObject(eventStream, n,
                                androidxManifest.publishTimeMs,
                                androidxManifest.timeShiftBufferDepthMs > 0 ? androidxManifest.timeShiftBufferDepthMs : 0L,
                                currentMoment
                        );
                        if (cue != null) {
                            setDashObject(cue);
                        }
                    }
                }
            }
        } else if (manifest instanceof androidx.media3.exoplayer.hls.HlsManifest) {
            // HLS для Media3
            androidx.media3.exoplayer.hls.HlsManifest androidxManifest = (androidx.media3.exoplayer.hls.HlsManifest) manifest;
            // The tags are copied into a new list, so the background parse reads a snapshot taken
            // at this call.
            setHlsManifest(new ArrayList<>(androidxManifest.mediaPlaylist.tags), currentMoment);

        } else if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
            // DASH для Exoplayer2
            ErrorReporter2.report("Manifest from Exoplayer2 should be used, not Media3! Use setManifest() instead of setMedia3Manifest()");

        } else if (manifest instanceof com.google.android.exoplayer2.source.hls.HlsManifest) {
            // HLS для Exoplayer2
            ErrorReporter2.report("Manifest from Exoplayer2 should be used, not Media3! Use setManifest() instead of setMedia3Manifest()");

        } else {
            Logger2.logInfo("No HLS or DASH manifest!");
        }
    }

    /**
     * Метод положения данных манифеста Exoplayer2 в {@link MidrollManifestManager}.
     * <p>
     * Парсит манифест в зависимости от типа, DASH или HLS.
     *
     * @param manifest      манифест плеера
     * @param currentMoment текущая позиция воспроизведения
     */
    public void setManifest(Object manifest, long currentMoment) {
        // This mirrors setMedia3Manifest for Exoplayer2 types, and here it is the Media3 manifests
        // that are reported as errors.
        if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
            // DASH для Exoplayer2
            com.google.android.exoplayer2.source.dash.manifest.DashManifest dm =
                    (com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifest;

            for (int i = 0; i < dm.getPeriodCount(); i++) {
                com.google.android.exoplayer2.source.dash.manifest.Period period = dm.getPeriod(i);

                for (int j = 0; j < period.eventStreams.size(); j++) {
                    com.google.android.exoplayer2.source.dash.manifest.EventStream eventStream = period.eventStreams.get(j);

                    // Every event with a Binary payload of every event stream in every period goes
                    // through setDashObject, so one call can hand on several cues. A
                    // timeShiftBufferDepthMs of zero or less is passed as 0.
                    for (int n = 0; n < eventStream.events.length; n++) {
                        ManifestCue cue = getDashDataObject(eventStream, n,
                                dm.publishTimeMs,
                                dm.timeShiftBufferDepthMs > 0 ? dm.timeShiftBufferDepthMs : 0L,
                                currentMoment
                        );
                        if (cue != null) {
                            setDashObject(cue);
                        }
                    }
                }
            }
        } else if (manifest instanceof com.google.android.exoplayer2.source.hls.HlsManifest) {
            // HLS для Exoplayer2
            com.google.android.exoplayer2.source.hls.HlsManifest hlsManifest =
                    (com.google.android.exoplayer2.source.hls.HlsManifest) manifest;

            // The tags are copied in the same way as in the Media3 HLS branch.
            setHlsManifest(new ArrayList<>(hlsManifest.mediaPlaylist.tags), currentMoment);
        } else if (manifest instanceof androidx.media3.exoplayer.hls.HlsManifest
                || manifest instanceof androidx.media3.exoplayer.dash.manifest.DashManifest) {
            ErrorReporter2.report("Manifest from Media3 should be used, not Exoplayer2! Use setMedia3Manifest() instead of setManifest()");

        } else {
            Logger2.logInfo("No HLS or DASH manifest!");
        }
    }

    /**
     * One cue is built from event n: the id and duration come from the message, the presentation
     * time in microseconds and the timescale come from the stream, and the publish time,
     * time-shift depth and player position come from the caller. The message bytes are decoded as
     * UTF-8.
     */
    private static ManifestCue getDashDataObject(com.google.android.exoplayer2.source.dash.manifest.EventStream ev,
                                                 int n,
                                                 long publishTimeMs,
                                                 long timeShiftBufferDepthMs,
                                                 long currentMoment) {
        com.google.android.exoplayer2.metadata.emsg.EventMessage message = ev.events[n];
        String messageData = new String(message.messageData, StandardCharsets.UTF_8);
        // String.split takes a regular expression, and "<Binary>" contains no special characters,
        // so it matches literally. The payload is the text between the first <Binary> and the next
        // </Binary>: "<a><Binary>XYZ</Binary></a>" gives "XYZ". If the start tag is absent, or the
        // message ends right after <Binary>, null is returned and the event is skipped. A message
        // ending right after an empty <Binary></Binary> still throws, because split drops trailing
        // empty strings. If the end tag is absent, the whole remainder is kept.
        String[] parts = messageData.split(BINARY_START_TAG);
        if (parts.length < 2) return null;
        String cutCommasOutOfBrackets = parts[1].split(BINARY_END_TAG)[0];

        return new ManifestCue(
                publishTimeMs, // publishTime - Время публикации Mpd
                timeShiftBufferDepthMs, // timeShift
                message.id, // eventId
                ev.presentationTimesUs[n], // PresentationTime
                ev.timescale, // timescale
                message.durationMs, // Длина рекламы
                cutCommasOutOfBrackets, // Данные между тегами Binary
                currentMoment // playerPosition
        );
    }

    /**
     * This is the Media3 counterpart of getDashDataObject; only the EventStream and EventMessage
     * types differ.
     */
    private static ManifestCue getMedia3DashDataObject(androidx.media3.exoplayer.dash.manifest.EventStream ev,
                                                       int n,
                                                       long publishTimeMs,
                                                       long timeShiftBufferDepthMs,
                                                       long currentMoment) {
        androidx.media3.extractor.metadata.emsg.EventMessage message = ev.events[n];
        String messageData = new String(message.messageData, StandardCharsets.UTF_8);
        // This uses the same extraction and has the same null and failure cases as getDashDataObject.
        String[] parts = messageData.split(BINARY_START_TAG);
        if (parts.length < 2) return null;
        String cutCommasOutOfBrackets = parts[1].split(BINARY_END_TAG)[0];

        return new ManifestCue(
                publishTimeMs, // publishTime - Время публикации Mpd
                timeShiftBufferDepthMs, // timeShift
                message.id, // eventId
                ev.presentationTimesUs[n], // PresentationTime
                ev.timescale, // timescale
                message.durationMs, // Длина рекламы
                cutCommasOutOfBrackets, // Данные между тегами Binary
                currentMoment // playerPosition
        );
    }

    /**
     * The Builder collects the parameters for NskAds's Builder constructor, and each build call
     * creates a new NskAds with its own configurator.
     */
    public static final class Builder {
        /**
         * The default is a NetworkTimeouts built with its own Builder defaults, so calling
         * setNetworkTimeouts is optional; passing null replaces the default, and initConfiguration
         * then fails at getNetworkTimeoutsBundle.
         */
        private NetworkTimeouts networkTimeouts = new NetworkTimeouts.Builder().build();
        private EverestParams everestParams = null;
        private final GlobalParams globalParams;

        /**
         * Конструктор класса - сборщика для {@link NskAds}.
         *
         * @param globalParams параметры конфигурации, подключаемые разработчиком интеграции.
         */
        public Builder(final GlobalParams globalParams) {
            // globalParams must be non-null, because initConfiguration calls getGlobalParamsBundle
            // on it.
            this.globalParams = globalParams;
        }

        /**
         * Устанавливает объект {@link NetworkTimeouts}.
         *
         * @param networkTimeouts параметры конфигурации, подключаемые разработчиком интеграции.
         * @return этот же {@link Builder}.
         */
        public Builder setNetworkTimeouts(final NetworkTimeouts networkTimeouts) {
            this.networkTimeouts = networkTimeouts;
            return this;
        }

        /**
         * Устанавливает объект {@link EverestParams}.
         *
         * @param everestParams параметры конфигурации, подключаемые разработчиком интеграции.
         * @return этот же {@link Builder}.
         */
        public Builder setEverestParams(final EverestParams everestParams) {
            this.everestParams = everestParams;
            return this;
        }

        /**
         * Выполняет сборку обьекта {@link NskAds}.
         *
         * @return сконфигурированный для использования объект {@link NskAds}.
         */
        public NskAds build() {
            return new NskAds(this);
        }

        /**
         * Получает объект {@link GlobalParams}.
         *
         * @return объект {@link GlobalParams} сборщика.
         */
        public static GlobalParams getGlobalParams(final Builder builder) {
            // These static getters are read by the NskAds Builder constructor when it copies the
            // builder's values into its own final fields.
            return builder.globalParams;
        }

        /**
         * Получает объект {@link NetworkTimeouts}.
         *
         * @return объект {@link NetworkTimeouts} сборщика.
         */
        public static NetworkTimeouts getNetworkTimeouts(final Builder builder) {
            return builder.networkTimeouts;
        }

        /**
         * Получает объект {@link EverestParams}.
         *
         * @return объект {@link EverestParams} сборщика.
         */
        public static EverestParams getEverestParams(final Builder builder) {
            return builder.everestParams;
        }
    }
}
