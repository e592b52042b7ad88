/*
 * Drives ad loading and playback for one AdType over two alternating slots, first and second, each
 * with its own VastLoader, VastAdsManager, container and event params, plus a Yandex instream
 * path. loadAds walks the DataAds queue from queuePosition and picks a loader by category. The
 * load callbacks flip the slot flags, build a manager and pass it to subclass hooks, and then
 * checkTimeLimit and prepareVastManager attach the container and start playback. Failures retire
 * the queue entry through failLoadedAds, which retries through AdCheckTask or reports
 * onAdsUnavailable and onNoAds. initDataAds and initHandlers come before loading; resetValues and
 * the destroy methods reset the state.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

import com.belroro.R;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdLoadListener;
import com.yandex.mobile.ads.instream.InstreamAdLoader;
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.configurator.utils.SdkUtils;
import nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastViewListener;
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexInstreamAdPlayer;
import nsk.ads.sdk.library.adsmanagment.loader.AdPodVastInterceptor;
import nsk.ads.sdk.library.adsmanagment.loader.ImaSdkInitializer;
import nsk.ads.sdk.library.adsmanagment.loader.VastLoader;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.AdCreativeData;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.configurator.data.AdvertisingEventParams;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.trackerevents.TrackerEventsManager;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import com.google.ads.interactivemedia.v3.api.AdError.AdErrorCode;
import valvovia.DebugLog;
import valvovia.ErrorReporter2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives Yandex instream load results, because loadYandexInstream registers this object as the
 * loader's listener. It is also the parentListener of both VastLoaders. Subclasses supply the URL
 * building, player setup and outcome callbacks through the abstract methods at the end.
 */
public abstract class BaseVastManager
        implements InstreamAdLoadListener, VastViewListener {

    /**
     * Raw fixed-size list from Arrays.asList. onVastLoaded copies it into a new ArrayList for each
     * AdsRenderingSettings, so the settings never hold this list itself.
     */
    public static final List SUPPORTED_MIME_TYPES =
            Arrays.asList("video/mp4", "application/x-mpegURL",
                    "application/vnd.apple.mpegurl", "video/mp2t");

    /**
     * Created only when null by initHandlers, so repeated init calls keep the same instance.
     * destroyLoaders removes initRunnable from it.
     */
    public Handler mainHandler;
    /**
     * Built once by initHandlers with the argument 0. destroyLoaders takes any pending post of it
     * off mainHandler.
     */
    public AdCheckTask initRunnable;
    /**
     * Event params of the request last started on the first slot. The load methods replace it on
     * each first-slot load, and initDataAds sets it to defaults. resetValues sets it to null, and
     * buildExtendedParams then falls back to default params.
     */
    public AdvertisingEventParams firstVastParams;
    /**
     * Same role as firstVastParams for the second slot, replaced whenever a load is started on the
     * second loader.
     */
    public AdvertisingEventParams secondVastParams;
    /**
     * Params of the Yandex request in flight. onInstreamAdLoaded copies this reference into
     * firstYandexParams or secondYandexParams, depending on which turn the load lands on.
     */
    public AdvertisingEventParams loadingYandexParams;
    public AdvertisingEventParams firstYandexParams;
    public AdvertisingEventParams secondYandexParams;
    public YandexAdsManager firstYandexManager;
    public YandexAdsManager secondYandexManager;
    public boolean firstAllowed;
    public boolean secondAllowed;
    public VastAdsManager firstVastManager;
    public VastAdsManager secondVastManager;
    public ViewGroup firstContainer;
    public ViewGroup secondContainer;
    public WebView webView;
    public DataAds dataAds;
    /**
     * Replaced with a new main-looper Handler on every initHandlers call. destroyLoaders clears it
     * and sets it to null, and failLoadedAds only schedules a retry while it is non-null.
     */
    public Handler handler;
    /**
     * Set when a Yandex ad finishes loading. loadAds refuses to start while it is true, and only
     * resetValues clears it.
     */
    public boolean isYandexManagerLoaded = false;
    /**
     * Marks which slot took the last Yandex load; exactly one of this and isSecondYandexTurn is
     * true after a load. While either is set, getLoadSpotType does not report spot type 1.
     */
    public boolean isFirstYandexTurn = false;
    public boolean isSecondYandexTurn = false;
    /**
     * Which Yandex manager is prepared for playback; onInstreamAdLoaded sets one true and the
     * other false. sendYandexEvent picks its params from this flag.
     */
    public boolean firstYandexReady = false;
    public boolean secondYandexReady = false;
    /**
     * True from a successful VAST load until the ad is switched to, fails or is rejected. loadAds
     * will not start a new request while it is set.
     */
    public boolean isVastManagerLoaded = false;
    /**
     * Occupancy flags for the two loaders. A load goes to the first slot whose flag is false, and
     * onVastLoaded leaves exactly one of the two set when play is allowed.
     */
    public boolean isFirstVastLoaded = false;
    public boolean isSecondVastLoaded = false;
    /**
     * Which slot's VastAdsManager holds the loaded ad ready to play. onVastLoaded sets one and
     * clears the other; showViewAfterResume and the error handlers read them.
     */
    public boolean firstVastPlayReady = false;
    public boolean secondVastPlayReady = false;
    /**
     * Set by startVastManager when autoStartEnabled is true. It gates sendBlockEndIfNeeded and
     * prevents getLoadSpotType from returning 1.
     */
    public boolean adBlockActive = false;
    /**
     * Index of the current entry in the DataAds list for adType. It advances when an entry cannot
     * be used, and it is passed to AdLoadParam as a one-based position.
     */
    public final AtomicInteger queuePosition = new AtomicInteger();
    public boolean autoStartEnabled = true;
    /**
     * Used only for the delayed ContainerVisibilityCheck. resetValues and each new post remove all
     * its pending messages, so at most the latest check is waiting.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Master switch for playback. loadFirstAds sets it, and destroyManagers and resetValues clear
     * it. When it is false, every load callback reports onAdsLoadFailed instead of preparing a
     * manager.
     */
    public boolean isAllowPlayAds = false;
    /**
     * True while a request is outstanding. It blocks loadAds and reLoadAds from starting another
     * request. vastLoadedError ignores errors that arrive while it is false.
     */
    public boolean isAdsProcessLoading = false;
    /**
     * Starts at 1 and is restored to 1 by resetValues. For ADPODS it becomes the SPOTID
     * placeholder, and getLoadSpotType derives the spot type from it.
     */
    public int spotIndex = 1;
    /**
     * The three counters only feed the monitoring params here: vastCountC on its own, and
     * vastCountA plus vastCountB as a sum. resetValues zeroes all three.
     */
    public int vastCountA = 0;
    public int vastCountB = 0;
    public int vastCountC = 0;
    public String upid = "";
    /**
     * Only reset to true here; no code in this class reads it.
     */
    public final AtomicBoolean firstLoadAllowed = new AtomicBoolean(true);
    /**
     * Read together with isFirstLoadRequest to pick the short request timeout for the first load.
     */
    public final AtomicBoolean preloadAllowed = new AtomicBoolean(true);
    public AdCategory adCategory = AdCategory.DEFAULT;
    /**
     * Becomes true on the first onSideReady of an ADPODS block and false again on each
     * startVastManager. This runs the deferred pod switch at most once per start.
     */
    public boolean adPodsStarted = false;
    /**
     * When set, the next ADPODS onSideReady calls switchToPreloadedPod and clears the flag.
     */
    public boolean adPodDeferredSwitch = false;
    /**
     * Marks that the ADPODS load in flight preloads the next pod. A successful load raises
     * adPodChainFlag, and a failed one clears all three chain flags.
     */
    public boolean adPodChainPreload = false;
    public boolean adPodChainFlag = false;
    /**
     * Counts ADPODS load attempts for the current entry. loadAds gives up on the third attempt. A
     * successful load, loadFirstAds and resetValues set it back to 0.
     */
    public int adPodAttempts = 0;
    public int stubRetries = 0;
    /**
     * reLoadAds allows a reload of the same entry while this is at most 2, so it allows 3 reloads
     * before moving on. checkTimeLimit clears it when an ad fits; resetValues leaves it unchanged.
     */
    public int retryCount = 0;
    /**
     * Remaining time budget checked by checkTimeLimit. Each accepted ad subtracts its length, and
     * resetValues leaves it unchanged.
     */
    public double availableAdTime = 0.0d;
    /**
     * Set by loadAdsAsStub and cleared by the next onVastLoaded.
     */
    public boolean stubLoading = false;
    /**
     * Ad ids passed to the monitoring params of the matching slot by buildMonitoringParams.
     */
    public String firstAdId = "";
    public String secondAdId = "";
    /**
     * Ad and creative ids of the ad on each slot, set by storeCreativeData and appended to
     * storedCreativeData by saveCreativeToStorage.
     */
    public AdCreativeData firstCreativeData = new AdCreativeData("", "");
    public AdCreativeData secondCreativeData = new AdCreativeData("", "");
    /**
     * History of creatives already saved, searched by isDuplicateAd. The same list object is
     * handed to every VastAdsManager and VastView, so they see later additions. resetValues
     * empties it.
     */
    public final ArrayList<AdCreativeData> storedCreativeData = new ArrayList<>();
    /**
     * Counts consecutive onMatchedAdFound reloads. saveCreativeToStorage and the give-up path in
     * onMatchedAdFound set it back to 0.
     */
    public int reloadCount = 0;
    /**
     * Set by sendBlockEndIfNeeded when the block end event goes out.
     */
    public final AtomicBoolean blockEndSent = new AtomicBoolean(false);
    /**
     * Lets sendBlockEndIfNeeded send CONTENT_BEGIN only once between resets.
     */
    public boolean contentBeginPending = true;
    /**
     * Empty until getAdBlockUuid creates a UUID. resetValues empties it, so each block gets a new
     * one.
     */
    public String adBlockUuid = "";
    /**
     * Set by loadFirstAds. The VAST load paths read it to pick the short timeout.
     */
    public boolean isFirstLoadRequest = false;
    public final Context context;
    public final RelativeLayout rootLayout;
    public final AdType adType;
    public final YandexViews yandexViews;
    /**
     * Either loader may be set to null by tearDownSide or destroyLoaders. loadVastAds and
     * loadAdsAsStub create it again on demand.
     */
    public VastLoader firstVastLoader;
    public VastLoader secondVastLoader;
    /**
     * Sends the VAST tracking pixels; it has its own dispatcher, so destroyManagers cancels only
     * these calls.
     */
    public OkHttpClient urlCaller;

    /**
     * Both loaders use the ad pod filter only when this is a MidrollVastManager, and both report
     * back to this object. The IMA SDK is initialized before any load. The tracking client is
     * built from the shared client with its own Dispatcher.
     */
    public BaseVastManager(Context context, RelativeLayout rootLayout,
                           AdType adType, YandexViews yandexViews) {
        this.context = context;
        this.rootLayout = rootLayout;
        this.adType = adType;
        this.yandexViews = yandexViews;
        boolean useAdPodFilter = this instanceof MidrollVastManager;
        this.firstVastLoader = new VastLoader(context,
                context.getString(R.string.first), useAdPodFilter);
        this.firstVastLoader.parentListener = this;
        this.secondVastLoader = new VastLoader(context,
                context.getString(R.string.second), useAdPodFilter);
        this.secondVastLoader.parentListener = this;
        blockEndSent.set(false);
        ImaSdkInitializer.INSTANCE.initialize(context);
        this.urlCaller = NskConfigurator.getHttpClient().newBuilder().dispatcher(new Dispatcher()).build();
    }

    /**
     * Tolerates a null manager. The adActive flag it sets is what isFirstVastPlaying and
     * isSecondVastPlaying read.
     */
    public static void setNowPlaying(VastAdsManager manager, boolean nowPlaying) {
        if (manager != null) {
            Logger2.log("### Set AdsManager.nowPlaying to " + nowPlaying + ", ID = " + manager.adIndex);
            manager.adActive = nowPlaying;
        }
    }

    public final boolean isFirstYandexPlaying() {
        YandexAdsManager yandexAdsManager = firstYandexManager;
        return yandexAdsManager != null && yandexAdsManager.playing;
    }

    /**
     * Appends the slot's current creative even if it is already in the list, and resets
     * reloadCount so a later duplicate match starts its count again.
     */
    public final void saveCreativeToStorage(boolean isFirst) {
        reloadCount = 0;
        ArrayList<AdCreativeData> arrayList = storedCreativeData;
        if (isFirst) {
            arrayList.add(firstCreativeData);
        } else {
            arrayList.add(secondCreativeData);
        }
        Logger2.log("### Saved Storage: " + arrayList);
    }

    /**
     * Hook that returns 0 here. loadVastAds passes it to each AdPodVastInterceptor for ADPODS
     * loads.
     */
    public long getPreloadDelay() {
        return 0L;
    }

    /**
     * With no Ad, the creative id and content type are empty and the last field is "". With an Ad,
     * the last field is "0". Example: vastCountA 2 and vastCountB 3 give "5" as the third field,
     * and vastCountC 1 gives "1". The slot's params must be non-null, because their VAST URL is
     * read.
     */
    public final MonitoringParams buildMonitoringParams(Ad info, boolean isFirst) {
        return new MonitoringParams(info == null ? "" : info.getCreativeId(), String.valueOf(vastCountC),
                String.valueOf(vastCountA + vastCountB), isFirst ? firstAdId : secondAdId,
                info == null ? "" : info.getContentType(), (isFirst ? firstVastParams : secondVastParams).getVastUrl(),
                info != null ? "0" : "");
    }

    /**
     * Creates the UUID lazily, so every event and request of one ad block shares it until
     * resetValues empties it.
     */
    public final String getAdBlockUuid() {
        if (adBlockUuid.isEmpty()) {
            adBlockUuid = UUID.randomUUID().toString();
            Logger2.log("### UUID generated: " + adBlockUuid);
        }
        return adBlockUuid;
    }

    /**
     * Returns null after resetValues until a new load sets the slot's params.
     */
    public final AdvertisingEventParams getAdvertisingParams(boolean isFirst) {
        if (isFirst) {
            return firstVastParams;
        }
        return secondVastParams;
    }

    /**
     * Hook returning 0 here. Its value goes into every AdLoadParam and AdvertisingEventParams.
     */
    public int getExtraAdCount() {
        return 0;
    }

    /**
     * Builds the placeholder map for tracker events. The keys are regex patterns for literal
     * double-brace tokens. A null argument is logged and replaced by default params, so the map is
     * always filled. For ADPODS the spot id is spotIndex instead of the params' spot id. The VAST
     * URL has every & turned into ~, so a=1&b=2 becomes a=1~b=2.
     */
    public final ExtendedEventParams buildExtendedParams(AdvertisingEventParams advertisingEventParams) {
        AdvertisingEventParams finalParams;
        if (advertisingEventParams == null) {
            Logger2.log(">>> ALARM! No AdvertisingParams !!!");
            finalParams = AdvertisingEventParams.getDefaultParams();
        } else {
            finalParams = advertisingEventParams;
        }
        String spotId = adCategory == AdCategory.ADPODS ? String.valueOf(spotIndex) : finalParams.getSpotId();
        ExtendedEventParams exParams = new ExtendedEventParams();
        exParams.setParamsForPlaceholder(SdkUtils.mapOf("\\{\\{UPID\\}\\}", finalParams.getUpid(),
                "\\{\\{SELLER_ID\\}\\}", String.valueOf(finalParams.getSellerId()),
                "\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid(),
                "\\{\\{SPOTID\\}\\}", spotId,
                "\\{\\{SPOT_TYPE\\}\\}", adType.getAdType(),
                "\\{\\{DUR\\}\\}", String.valueOf(finalParams.getBlockDuration()),
                "\\{\\{PST\\}\\}", String.valueOf(finalParams.getPstTime()),
                "\\{\\{VAST_TAG_ID\\}\\}", String.valueOf(finalParams.getVastId()),
                "\\{\\{VAST_TAG_URL\\}\\}", finalParams.getVastUrl().replace('&', '~'),
                "\\{\\{TRACEID\\}\\}", finalParams.getTraceId()));
        return exParams;
    }

    /**
     * Picks the first or second slot's params by the flag alone, without checking which slot
     * actually holds an ad.
     */
    public final ExtendedEventParams getExtendedParams(boolean isFirst) {
        Logger2.log("BaseVastManager.getExtendedParamsForBaseAdvertisingEvent() firstVastReady? " + isFirst);
        return buildExtendedParams(isFirst ? firstVastParams : secondVastParams);
    }

    /**
     * Only the counter, the VAST URL and the nobanner flag are filled; the ad, creative and
     * content fields stay empty.
     */
    public final MonitoringParams buildMonitoringParamsForUrl(String vastUrl, String nobanner) {
        return new MonitoringParams("", String.valueOf(vastCountC), "", "", "", vastUrl, nobanner);
    }

    /**
     * Hook returning 0 here; passed as the slot count of each load.
     */
    public int getAdSlotCount() {
        return 0;
    }

    /**
     * Returns 1 only for spot index 1 before any block or Yandex turn has started, and otherwise
     * spotIndex plus 1. Example: spotIndex 1 with adBlockActive true gives 2, and spotIndex 3
     * gives 4.
     */
    public final int getLoadSpotType() {
        int index = spotIndex;
        if (index == 1 && !adBlockActive && !isFirstYandexTurn && !isSecondYandexTurn) {
            return 1;
        }
        return index + 1;
    }

    /**
     * Must run before loadAds, which does nothing while dataAds is null. It resets the available
     * counts for this adType and gives all four slot params default values.
     */
    public final void initDataAds(DataAds dataAds) {
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.initDataAds(DataAds dataAds) time="));
        this.dataAds = dataAds;
        dataAds.resetAdTypeCountAvailable(adType);
        firstVastParams = AdvertisingEventParams.getDefaultParams();
        secondVastParams = AdvertisingEventParams.getDefaultParams();
        firstYandexParams = AdvertisingEventParams.getDefaultParams();
        secondYandexParams = AdvertisingEventParams.getDefaultParams();
    }

    /**
     * The handler is replaced on every call, while mainHandler and initRunnable are only created
     * when missing. failLoadedAds needs the handler to schedule retries.
     */
    public final void initHandlers() {
        Logger2.log("BaseVastManager.initializationHandlers() time=" + System.currentTimeMillis());
        handler = new Handler(Looper.getMainLooper());
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (initRunnable == null) {
            initRunnable = new AdCheckTask(this, 0);
        }
    }

    /**
     * Frees the slot that holds the rejected ad and marks the other as taken, so the next load
     * goes back into the same slot. Example: first loaded then swap gives first false and second
     * true, and loadVastAds picks the first loader. With neither set, nothing changes.
     */
    public final void swapVastLoaderFlags() {
        if (isFirstVastLoaded) {
            isFirstVastLoaded = false;
            isSecondVastLoaded = true;
            return;
        }
        if (isSecondVastLoaded) {
            isFirstVastLoaded = true;
            isSecondVastLoaded = false;
        }
    }

    public final boolean hasAvailableAds() {
        boolean adTypeCountAvailable = dataAds.isAdTypeHaveAvailableAds(adType);
        Logger2.log("isHaveAdsHadAvailableCount() => " + adTypeCountAvailable);
        return adTypeCountAvailable;
    }

    /**
     * Hook returning false here; onVastPlayingError returns early while it is true.
     */
    public boolean isAdPodAbortInProgress() {
        return false;
    }

    /**
     * Starts a load only when dataAds exists, nothing is loaded, play is allowed and no request is
     * in flight. Otherwise it returns quietly.
     */
    public final void loadAds() {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicInteger queuePosition = this.queuePosition;
        Logger2.log("BaseVastManager.loadAds() time=" + currentTimeMillis + ", queuePositionAds = " + queuePosition.get());
        Logger2.log("isVastManagerLoaded = " + isVastManagerLoaded + ", isYandexManagerLoaded = " + isYandexManagerLoaded
                + ", isVastManagerLoading = false, isAllowPlayAds = " + isAllowPlayAds + ", adsIsProcessLoading = "
                + isAdsProcessLoading);
        DataAds dataAds = this.dataAds;
        if (dataAds != null && !isVastManagerLoaded && !isYandexManagerLoaded && isAllowPlayAds && !isAdsProcessLoading) {
            AdType adType = this.adType;
            int adListSize = dataAds.getAdListSize(adType);
            // An empty list, a position past the end or no available entries all end in
            // onAdsUnavailable.
            if (adListSize > 0 && queuePosition.get() < adListSize && hasAvailableAds()) {
                DataAds.Ad ad = this.dataAds.getAd(adType, queuePosition.get());
                if (ad != null) {
                    // An entry that refuses the call is skipped. The queue advances and the method
                    // recurses while any entries stay available. If none are left, it returns
                    // without a callback.
                    if (ad.provideOneCall()) {
                        adCategory = ad.getCategory();
                        switch (ad.getCategory()) {
                            case DEFAULT:
                                loadVastAds(buildAdUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                return;
                            case ADPODS: {
                                // Attempts 1 and 2 load. The third call clears the pod chain flags
                                // and reports onAdsUnavailable and onNoAds, and the attempt count
                                // stays above 2 until a success or loadFirstAds sets it back to 0.
                                int attempt = adPodAttempts + 1;
                                adPodAttempts = attempt;
                                if (attempt > 2) {
                                    Logger2.trace(">>> AdPod REJECT after " + attempt + " attempts. Giving up on slot.");
                                    adPodDeferredSwitch = false;
                                    adPodChainPreload = false;
                                    onAdsUnavailable();
                                    onNoAds(adType);
                                    return;
                                }
                                Logger2.trace(">>> AdPod attempt " + attempt + "/2");
                                loadVastAds(buildAdUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                return;
                            }
                            case YANDEX:
                                loadYandexInstream(buildAdUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                return;
                            default:
                                loadAds();
                                return;
                        }
                    }
                    queuePosition.getAndIncrement();
                    if (hasAvailableAds()) {
                        loadAds();
                        return;
                    }
                }
            } else {
                onAdsUnavailable();
            }
        }
    }

    /**
     * Loads an ad from the given tag URL instead of the DataAds queue. The loaders are created
     * again with the pod filter on for every subclass. Tokens are matched without regard to case.
     * Example: pstTime 10 gives PST 15 and pstTime -8 gives 0; durationMs 0 and availNum 0 leave
     * DUR and AVAIL_NUM empty. The request always uses the default timeout.
     */
    public final void loadAdsAsStub(String adTagUrl, int pstTime, int availNum, long durationMs) {
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.loadAdsAsStub(").append(adTagUrl).append(") time="));
        isAdsProcessLoading = true;
        stubLoading = true;
        Context context = this.context;
        if (firstVastLoader == null) {
            firstVastLoader = new VastLoader(context, context.getString(R.string.first), true);
            firstVastLoader.parentListener = this;
            Logger2.log("BaseVastManager.loadVastAds() ReCreate firstVastLoader");
        }
        if (secondVastLoader == null) {
            secondVastLoader = new VastLoader(context, context.getString(R.string.second), true);
            secondVastLoader.parentListener = this;
            Logger2.log("BaseVastManager.loadVastAds() ReCreate secondVastLoader");
        }
        String traceId = UUID.randomUUID().toString();
        int max = Math.max(pstTime + 5, 0);
        String duration = durationMs == 0L ? "" : String.valueOf(durationMs);
        String availNumValue = availNum > 0 ? String.valueOf(availNum) : "";
        String url = adTagUrl.replaceAll("(?i)\\{\\{UPID\\}\\}", upid).replaceAll("(?i)\\{\\{DUR\\}\\}", duration)
                .replaceAll("(?i)\\{\\{PST\\}\\}", String.valueOf(max))
                .replaceAll("(?i)\\{\\{AVAIL_NUM\\}\\}", availNumValue)
                .replaceAll("(?i)\\{\\{TRACEID\\}\\}", traceId);
        String uuid = getAdBlockUuid();
        int loadSpotType = getLoadSpotType();
        int position = queuePosition.get() + 1;
        String contentCategory = NskConfigurator.contentCategory;
        String contentTheme = NskConfigurator.contentTheme;
        int extraAdCount = getExtraAdCount();
        long requestTime = NskConfigurator.defaultTimeoutMs;
        AdType adType = this.adType;
        // block id -111 marks a stub load
        AdLoadParam adLoadParam = new AdLoadParam(0, url, uuid, -111, adType, loadSpotType, 0, position, "",
                contentCategory, contentTheme, max, extraAdCount, requestTime, traceId);
        try {
            // Both loaders busy is only logged; the slot flags below still decide where the
            // request goes.
            if (this.firstVastLoader.isActive() && this.secondVastLoader.isActive()) {
                Logger2.log(">>> ALARM !!! Both VastLoaders are BUSY!");
            }
            // The first free slot takes the request, and its params are rebuilt so later events
            // carry the stub URL and block id -111. If both flags are set, no request starts and
            // isAdsProcessLoading stays true.
            if (!this.isFirstVastLoaded) {
                Logger2.log("firstVastLoader loadAdsAsStub started, time = " + System.currentTimeMillis());
                String sessionId = getAdBlockUuid();
                int loadSpotType2 = getLoadSpotType();
                String upid2 = this.upid;
                int extraAdCount2 = getExtraAdCount();
                int adSlotCount2 = getAdSlotCount();
                this.firstVastParams = new AdvertisingEventParams(0, url, sessionId, loadSpotType2, 0, -111, upid2,
                        extraAdCount2, adSlotCount2, traceId);
                this.firstVastLoader.loadAdsAsStub(adLoadParam);
                return;
            }
            if (!this.isSecondVastLoaded) {
                Logger2.log("secondVastLoader loadAdsAsStub started, time = " + System.currentTimeMillis());
                String sessionId2 = getAdBlockUuid();
                int loadSpotType3 = getLoadSpotType();
                String upid3 = this.upid;
                int extraAdCount3 = getExtraAdCount();
                int adSlotCount3 = getAdSlotCount();
                this.secondVastParams = new AdvertisingEventParams(0, url, sessionId2, loadSpotType3, 0, -111, upid3,
                        extraAdCount3, adSlotCount3, traceId);
                this.secondVastLoader.loadAdsAsStub(adLoadParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the ADPODS attempt count and the available counts, then opens play and calls loadAds.
     * Without dataAds, no load happens; an ADSERROR event carries the error message and spot
     * placeholders.
     */
    public final void loadFirstAds(boolean isFirstLoadRequest) {
        adPodAttempts = 0;
        this.isFirstLoadRequest = isFirstLoadRequest;
        DataAds dataAds = this.dataAds;
        AdType adType = this.adType;
        if (dataAds != null) {
            isAllowPlayAds = true;
            firstAllowed = true;
            dataAds.resetAdTypeCountAvailable(adType);
            loadAds();
            return;
        }
        Logger2.log("BaseVastManager.loadFirstAds() with NULL dataAds!");
        ExtendedEventParams exParams = new ExtendedEventParams();
        exParams.setParamsForAppend(SdkUtils.mapOf("error_message", "NULL dataAds"));
        exParams.setParamsForPlaceholder(SdkUtils.mapOf("\\{\\{SPOTID\\}\\}", String.valueOf(spotIndex),
                "\\{\\{SPOT_TYPE\\}\\}", adType.getAdType()));
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, exParams, null);
    }

    /**
     * Starts a VAST request for a queue entry on the first free slot, creating either loader again
     * if it was torn down.
     */
    public final void loadVastAds(String adTagUrl, int vastTagId, int blockId, int sellerId) {
        Context context = this.context;
        if (firstVastLoader == null) {
            firstVastLoader = new VastLoader(context, context.getString(R.string.first), this instanceof MidrollVastManager);
            firstVastLoader.parentListener = this;
            Logger2.log("BaseVastManager.loadVastAds() ReCreate firstVastLoader");
        }
        if (secondVastLoader == null) {
            secondVastLoader = new VastLoader(context, context.getString(R.string.second), this instanceof MidrollVastManager);
            secondVastLoader.parentListener = this;
            Logger2.log("BaseVastManager.loadVastAds() ReCreate secondVastLoader");
        }

        // ADPODS loads get a fresh interceptor with the hook's delay on both loaders. Any other
        // category clears it, so a reused loader does not keep pod behaviour.
        if (adCategory == AdCategory.ADPODS) {
            long preloadDelay = getPreloadDelay();
            firstVastLoader.adPodInterceptor = new AdPodVastInterceptor(preloadDelay);
            secondVastLoader.adPodInterceptor = new AdPodVastInterceptor(preloadDelay);
        } else {
            firstVastLoader.adPodInterceptor = null;
            secondVastLoader.adPodInterceptor = null;
        }

        Logger2.log(new StringBuilder("BaseVastManager.loadVastAds(").append(adTagUrl).append(", ").append(blockId).append(", ")
                .append(sellerId).append(") time=").append(System.currentTimeMillis()).toString());
        isAdsProcessLoading = true;
        String traceId = UUID.randomUUID().toString();
        // The short timeout applies only while preloadAllowed and isFirstLoadRequest are both
        // true; every other load uses the default.
        long lastTimeEvent = preloadAllowed.get() && isFirstLoadRequest ? NskConfigurator.shortTimeoutMs
                : NskConfigurator.defaultTimeoutMs;
        String uuid = getAdBlockUuid();
        int loadSpotType = getLoadSpotType();
        // The position is one-based: queuePosition 0 is sent as 1.
        int position = queuePosition.get() + 1;
        String upid = this.upid;
        String contentCategory = NskConfigurator.contentCategory;
        String contentTheme = NskConfigurator.contentTheme;
        int adSlotCount = getAdSlotCount();
        int extraAdCount = getExtraAdCount();
        AdType adType = this.adType;
        AdLoadParam adLoadParam = new AdLoadParam(vastTagId, adTagUrl, uuid, blockId, adType, loadSpotType, sellerId,
                position, upid, contentCategory, contentTheme, adSlotCount, extraAdCount, lastTimeEvent, traceId);
        try {
            if (this.firstVastLoader.isActive() && this.secondVastLoader.isActive()) {
                Logger2.log(">>> ALARM !!! Both VastLoaders are BUSY!");
            }
            // The first slot wins when both are free. The slot's params are rebuilt before loadAd
            // so error and event handlers read this request's URL and ids. If both slots are
            // taken, nothing is requested and isAdsProcessLoading stays true.
            if (!this.isFirstVastLoaded) {
                Logger2.log("firstVastLoader started, time = " + System.currentTimeMillis());
                String sessionId = getAdBlockUuid();
                int loadSpotType2 = getLoadSpotType();
                String upid2 = this.upid;
                int extraAdCount2 = getExtraAdCount();
                int adSlotCount2 = getAdSlotCount();
                this.firstVastParams = new AdvertisingEventParams(vastTagId, adTagUrl, sessionId, loadSpotType2, sellerId,
                        blockId, upid2, extraAdCount2, adSlotCount2, traceId);
                this.firstVastLoader.loadAd(adLoadParam);
                return;
            }
            if (!this.isSecondVastLoaded) {
                Logger2.log("secondVastLoader started, time = " + System.currentTimeMillis());
                String sessionId2 = getAdBlockUuid();
                int loadSpotType3 = getLoadSpotType();
                String upid3 = this.upid;
                int extraAdCount3 = getExtraAdCount();
                int adSlotCount3 = getAdSlotCount();
                this.secondVastParams = new AdvertisingEventParams(vastTagId, adTagUrl, sessionId2, loadSpotType3, sellerId,
                        blockId, upid3, extraAdCount3, adSlotCount3, traceId);
                this.secondVastLoader.loadAd(adLoadParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new InstreamAdLoader with this object as listener, so the result arrives
     * in onInstreamAdLoaded or onInstreamAdFailedToLoad. The request is tracked through
     * trackAdRequest.
     */
    public final void loadYandexInstream(String adTagUrl, int vastTagId, int blockId, int sellerId) {
        Logger2.log(new StringBuilder("BaseVastManager.loadYandexInstream(").append(adTagUrl).append(") time=")
                .append(System.currentTimeMillis()).toString());
        String traceId = UUID.randomUUID().toString();
        String uuid = getAdBlockUuid();
        int loadSpotType = getLoadSpotType();
        int position = queuePosition.get() + 1;
        String upid = this.upid;
        String contentCategory = NskConfigurator.contentCategory;
        String contentTheme = NskConfigurator.contentTheme;
        int adSlotCount = getAdSlotCount();
        int extraAdCount = getExtraAdCount();
        long requestTime = NskConfigurator.defaultTimeoutMs;
        AdType adType = this.adType;
        AdLoadParam adLoadParam = new AdLoadParam(vastTagId, adTagUrl, uuid, blockId, adType, loadSpotType, sellerId,
                position, upid, contentCategory, contentTheme, adSlotCount, extraAdCount, requestTime, traceId);

        isAdsProcessLoading = true;
        Context context = this.context;
        InstreamAdLoader instreamAdLoader = new InstreamAdLoader(context);
        instreamAdLoader.setInstreamAdLoadListener(this);
        instreamAdLoader.loadInstreamAd(context, new InstreamAdRequestConfiguration.Builder(adTagUrl).build());
        NskConfigurator.trackAdRequest(adLoadParam);
        String uuid2 = getAdBlockUuid();
        int loadSpotType2 = getLoadSpotType();
        String upid2 = this.upid;
        int extraAdCount2 = getExtraAdCount();
        int adSlotCount2 = getAdSlotCount();
        // Kept in loadingYandexParams so onInstreamAdLoaded can copy it into whichever Yandex turn
        // the ad lands on.
        loadingYandexParams = new AdvertisingEventParams(vastTagId, adTagUrl, uuid2, loadSpotType2,
                sellerId, blockId, upid2, extraAdCount2, adSlotCount2, traceId);
    }

    /**
     * Reports a loaded ad that matches a stored creative as an ADSERROR with error code
     * Similar_ads_error_ plus the ad and creative ids, attaching monitoring params from whichever
     * slot is play-ready. It then reloads the same queue entry once. Example: reloadCount 0
     * becomes 1 and reloads; a second match makes it 2, resets it to 0 and calls failLoadedAds.
     */
    public void onMatchedAdFound(boolean isFirst, Ad info, String reason) {
        reloadCount++;
        Logger2.log("### MatchedAdFound, first? " + isFirst + ", " + info.getAdId() + ", " + info.getCreativeId());
        MonitoringParams monitoringParams = null;
        if (firstVastPlayReady && firstVastManager != null) {
            monitoringParams = buildMonitoringParams(info, true);
        } else if (secondVastPlayReady && secondVastManager != null) {
            monitoringParams = buildMonitoringParams(info, false);
        }
        ExtendedEventParams exParams = getExtendedParams(isFirst);
        exParams.setParamsForAppend(SdkUtils.mapOf("error_code", "Similar_ads_error_" + info.getAdId() + "_" + info.getCreativeId()));
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, exParams, monitoringParams);

        if (isAllowPlayAds) {
            isAdsProcessLoading = false;
            isVastManagerLoaded = false;
            // Frees the slot that got the duplicate, so the reload below goes into the same slot.
            swapVastLoaderFlags();
            DataAds.Ad adModel = dataAds.getAd(adType, queuePosition.get());
            if (adModel != null) {
                // The reload repeats loadVastAds inline for the same entry, with a fresh trace id
                // and the same timeout rule.
                if (reloadCount < 2) {
                    Logger2.log("### MatchedAdFound RELOAD");
                    int vastId = adModel.getVastId();
                    String url = buildAdUrl(adModel);
                    int blockId = adModel.getBlockId();
                    int sellerId = adModel.getSellerId();
                    Logger2.log(new StringBuilder("BaseVastManager.reloadVastAds(").append(url).append(", ").append(blockId).append(", ")
                            .append(sellerId).append(") time=").append(System.currentTimeMillis()).toString());
                    isAdsProcessLoading = true;
                    String traceId = UUID.randomUUID().toString();
                    long lastTime = preloadAllowed.get() && isFirstLoadRequest ? NskConfigurator.shortTimeoutMs
                            : NskConfigurator.defaultTimeoutMs;
                    String uuid = getAdBlockUuid();
                    int loadSpotType = getLoadSpotType();
                    int position = queuePosition.get() + 1;
                    String upid = this.upid;
                    String contentCategory = NskConfigurator.contentCategory;
                    String contentTheme = NskConfigurator.contentTheme;
                    int adSlotCount = getAdSlotCount();
                    int extraAdCount = getExtraAdCount();
                    AdType adType = this.adType;
                    AdLoadParam adLoadParam = new AdLoadParam(vastId, url, uuid, blockId,
                            adType, loadSpotType, sellerId, position,
                            upid, contentCategory, contentTheme, adSlotCount,
                            extraAdCount, lastTime, traceId);
                    try {
                        if (!isFirstVastLoaded) {
                            Logger2.log("firstVastLoader started again, time = " + System
                                    .currentTimeMillis());
                            String sessionId = getAdBlockUuid();
                            int loadSpotType2 = getLoadSpotType();
                            String upid2 = this.upid;
                            int extraAdCount2 = getExtraAdCount();
                            int adSlotCount2 = getAdSlotCount();
                            firstVastParams = new AdvertisingEventParams(vastId, url, sessionId,
                                    loadSpotType2, sellerId, blockId, upid2,
                                    extraAdCount2, adSlotCount2, traceId);
                            firstVastLoader.loadAd(adLoadParam);
                        } else if (!isSecondVastLoaded) {
                            Logger2.log("secondVastLoader started again, time = " + System
                                    .currentTimeMillis());
                            String sessionId2 = getAdBlockUuid();
                            int loadSpotType3 = getLoadSpotType();
                            String upid3 = this.upid;
                            int extraAdCount3 = getExtraAdCount();
                            int adSlotCount3 = getAdSlotCount();
                            secondVastParams = new AdvertisingEventParams(vastId, url, sessionId2,
                                    loadSpotType3, sellerId, blockId, upid3,
                                    extraAdCount3, adSlotCount3, traceId);
                            secondVastLoader.loadAd(adLoadParam);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                reloadCount = 0;
                // Passes the entry's block id to failLoadedAds, which uses it as the queue index
                // to zero.
                failLoadedAds(adModel.getBlockId());
                return;
            }
            // Reached when the entry at queuePosition is missing; the method falls back to
            // onAdsLoadFailed.
            onAdsLoadFailed();
            return;
        }
        onAdsLoadFailed();
    }

    /**
     * Hook with no body here, called at the end of switchToPreloadedPod.
     */
    public void onSwitchedToPreload() {
    }

    /**
     * The first flag takes precedence, and the chosen slot's manager must be non-null.
     */
    public final void pauseVastManager(boolean isFirst, boolean isSecond) {
        if (isFirst) {
            firstVastManager.pause2();
            return;
        }
        if (isSecond) {
            secondVastManager.pause2();
        }
    }

    /**
     * Finds the slot's container in its VastView on first use and attaches it to rootLayout, then
     * calls onSideReady to start the manager. The container is cached until clearContainers or
     * tearDownSide drops it. If it cannot be found, an error is reported and playback does not
     * start.
     */
    public final void prepareVastManager(boolean isFirst, boolean isSecond) {
        Logger2.log(new StringBuilder("BaseVastManager.prepareVastManager(").append(isFirst).append(", ").append(isSecond).append(") time=")
                .append(System.currentTimeMillis()).toString());
        RelativeLayout rootLayout = this.rootLayout;
        Logger2.log("### CHILDREN in MAIN container --> " + rootLayout.getChildCount());
        if (isFirst) {
            if (firstContainer == null) {
                Logger2.log(">>> firstInVastContainer == null");
                ViewGroup container = (ViewGroup) firstVastManager.vastView.getVastUiContainer()
                        .findViewById(R.id.first_container);
                firstContainer = container;
                if (container == null) {
                    Logger2.log(">>> ERROR: firstInVastContainer not ready!");
                    ErrorReporter2.report("initializationsAdsLogic first");
                    return;
                }
                // For ADPODS the first container starts invisible, and otherwise visible. The
                // second container below always starts invisible until showViewAfterResume reveals
                // it.
                container.setVisibility(adCategory == AdCategory.ADPODS ? View.INVISIBLE : View.VISIBLE);
                if (firstContainer.getLayoutParams() == null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                    // The rule is added to the root layout's own params object, which is then used
                    // for the child.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rootLayout.addView(firstContainer, layoutParams);
                } else {
                    rootLayout.addView(firstContainer);
                }
            }
            Logger2.log("### CHILDREN in FIRST container --> " + firstContainer.getChildCount());
            onSideReady(true);
            return;
        }
        if (isSecond) {
            if (secondContainer == null) {
                // The second container is looked up from the root view of the VastView's UI
                // container.
                ViewGroup container = (ViewGroup) secondVastManager.vastView.getVastUiContainer().getRootView()
                        .findViewById(R.id.second_container);
                secondContainer = container;
                if (container == null) {
                    Logger2.log(">>> ERROR: secondInVastContainer not ready!");
                    ErrorReporter2.report("initializationsAdsLogic first");
                    return;
                }
                container.setVisibility(View.INVISIBLE);
                if (secondContainer.getLayoutParams() == null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rootLayout.addView(secondContainer, layoutParams);
                } else {
                    rootLayout.addView(secondContainer);
                }
            } else if (rootLayout.getChildCount() == 1) {
                Logger2.log(">>> secondInVastContainer NOT null");
            }
            Logger2.log(">>> CHILDREN in SECOND container --> " + secondContainer.getChildCount());
            onSideReady(false);
        }
    }

    /**
     * Like loadAds, but it skips the loaded-manager checks and counts retries. retryCount 0, 1 and
     * 2 each reload the same entry. At 3, the queue advances, retryCount goes back to 0 and the
     * method recurses. Both category branches go through loadVastAds without changing
     * adPodAttempts, and an unknown category does nothing.
     */
    public final void reLoadAds() {
        Logger2.log("BaseVastManager.reLoadAds() time=" + System.currentTimeMillis());
        Logger2.log("isAllowPlayAds = " + isAllowPlayAds + ", adsIsProcessLoading = " + isAdsProcessLoading);
        if (isAllowPlayAds && !isAdsProcessLoading) {
            AdType adType = this.adType;
            int adListSize = dataAds.getAdListSize(adType);
            if (adListSize > 0) {
                AtomicInteger queuePosition = this.queuePosition;
                if (queuePosition.get() < adListSize && hasAvailableAds()) {
                    DataAds.Ad ad = dataAds.getAd(adType, queuePosition.get());
                    if (ad != null) {
                        if (ad.provideOneCall()) {
                            int retries = this.retryCount;
                            if (retries <= 2.0) {
                                this.retryCount = retries + 1;
                                adCategory = ad.getCategory();
                                switch (ad.getCategory()) {
                                    case DEFAULT:
                                        loadVastAds(buildAdUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                        return;
                                    case ADPODS:
                                        loadVastAds(buildAdUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                        return;
                                    case YANDEX:
                                        loadYandexInstream(buildAdUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                        return;
                                    default:
                                        return;
                                }
                            }
                        }
                        // Reached when the entry refuses the call or the retries are used up.
                        queuePosition.getAndIncrement();
                        if (hasAvailableAds()) {
                            this.retryCount = 0;
                            reLoadAds();
                            return;
                        }
                    }
                    return;
                }
            }
            // Reached when the list is empty, the position is past the end or no entries are
            // available.
            onAdsUnavailable();
        }
    }

    /**
     * Overwrites the slot's creative data; it reaches the duplicate history only through
     * saveCreativeToStorage.
     */
    public final void storeCreativeData(Ad info, boolean isFirst) {
        if (isFirst) {
            firstCreativeData = new AdCreativeData(info.getAdId(), info.getCreativeId());
            return;
        }
        secondCreativeData = new AdCreativeData(info.getAdId(), info.getCreativeId());
    }

    public final boolean isSecondVastPlaying() {
        VastAdsManager vastAdsManager = secondVastManager;
        return vastAdsManager != null && vastAdsManager.adActive;
    }

    public final boolean isSecondYandexPlaying() {
        YandexAdsManager yandexAdsManager = secondYandexManager;
        return yandexAdsManager != null && yandexAdsManager.playing;
    }

    /**
     * Only acts while a block is active. CLIENT_AD_BLOCK_END goes out on every call, and
     * CONTENT_BEGIN only on the first call after resetValues. adBlockActive itself is left set.
     */
    public final void sendBlockEndIfNeeded() {
        if (adBlockActive) {
            blockEndSent.set(true);
            TrackerEnum blockEnd = TrackerEnum.CLIENT_AD_BLOCK_END;
            String[] placeholders = {"\\{\\{UPID\\}\\}", upid, "\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid()};
            ExtendedEventParams exParams = new ExtendedEventParams();
            exParams.setParamsForPlaceholder(SdkUtils.mapOf(placeholders));
            NskConfigurator.trackEvent(blockEnd, exParams, null);
            if (contentBeginPending) {
                contentBeginPending = false;
                TrackerEnum contentBegin = TrackerEnum.CONTENT_BEGIN;
                String[] placeholders2 = {"\\{\\{UPID\\}\\}", upid, "\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid()};
                ExtendedEventParams exParams2 = new ExtendedEventParams();
                exParams2.setParamsForPlaceholder(SdkUtils.mapOf(placeholders2));
                NskConfigurator.trackEvent(contentBegin, exParams2, null);
            }
        }
    }

    /**
     * The extended params follow isFirst even on the second-slot branch, and with neither flag set
     * no event is sent.
     */
    public final void sendPauseEvents(boolean isFirst, boolean isSecond) {
        ExtendedEventParams exParams = getExtendedParams(isFirst);
        if (isFirst) {
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_PAUSE, exParams,
                    buildMonitoringParamsForUrl(firstVastParams.getVastUrl(), "0"));
        } else if (isSecond) {
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_PAUSE, exParams,
                    buildMonitoringParamsForUrl(secondVastParams.getVastUrl(), "0"));
        }
    }

    public final void sendResumeEvents(boolean isFirst, boolean isSecond) {
        ExtendedEventParams exParams = getExtendedParams(isFirst);
        if (isFirst) {
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_RESUME, exParams,
                    buildMonitoringParamsForUrl(firstVastParams.getVastUrl(), "0"));
        } else if (isSecond) {
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_RESUME, exParams,
                    buildMonitoringParamsForUrl(secondVastParams.getVastUrl(), "0"));
        }
    }

    /**
     * Sends one set of monitoring params to both the tracker event and the monitoring dispatcher.
     */
    public final void sendMonitoringEvent(Ad info, boolean isFirst, TrackerEnum event) {
        MonitoringParams monitoringParams = buildMonitoringParams(info, isFirst);
        NskConfigurator.trackEvent(event, getExtendedParams(isFirst), monitoringParams);
        NskConfigurator.dispatchMonitoring(event, monitoringParams);
    }

    /**
     * Uses the first Yandex params when firstYandexReady is true, and otherwise the second, even
     * when neither side is ready.
     */
    public final void sendYandexEvent(TrackerEnum event) {
        Logger2.log("BaseVastManager.getExtendedYandexParamsForBaseAdvertisingEvent() firstYandexReady? " + firstYandexReady);
        NskConfigurator.trackEvent(event,
                buildExtendedParams(firstYandexReady ? firstYandexParams : secondYandexParams), null);
    }

    /**
     * Only logs here; subclasses may override.
     */
    @Override
    public void onCompleted(String url) {
        Logger2.log("### vastViewOnAdPodFatalError ignored (not a midroll AdPod), url=" + url);
    }

    /**
     * Shows the ready slot's container and hides the other. When both are ready, the first wins.
     * Failures while raising the tagged play view are caught, for example a null from
     * findViewWithTag when the tag is missing. Only MID_ROLL schedules a ContainerVisibilityCheck
     * 250 ms later, after dropping any earlier one.
     */
    public final void showViewAfterResume() {
        ViewGroup viewGroup;
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.showViewAfterAdResumed() time="));
        if (firstVastPlayReady && secondVastPlayReady) {
            Logger2.log(">>> ALARM!!! BOTH VAST are ready!");
        }
        if (firstVastPlayReady) {
            if (secondVastManager != null && secondContainer != null) {
                Logger2.log("Second child counter = " + secondContainer.getChildCount());
                secondContainer.setVisibility(View.INVISIBLE);
                Logger2.log("Second - INVISIBLE");
            }
            if (firstVastManager != null && firstContainer != null) {
                Logger2.log("First child counter = " + firstContainer.getChildCount());
                Logger2.log("First - VISIBLE");
                ViewGroup viewGroup2 = firstContainer;
                viewGroup2.setVisibility(View.VISIBLE);
                try {
                    View viewFindViewWithTag = viewGroup2.findViewWithTag("FirstPLAY");
                    viewFindViewWithTag.bringToFront();
                    viewGroup2.getRootView().bringToFront();
                    viewGroup2.getRootView().invalidate();
                } catch (Exception unused) {
                }
                viewGroup = viewGroup2;
            } else {
                viewGroup = null;
            }
        } else {
            viewGroup = null;
            if (secondVastPlayReady) {
                if (secondVastManager != null && secondContainer != null) {
                    Logger2.log("Second child = " + secondContainer.getChildCount());
                    Logger2.log("Second - VISIBLE");
                    ViewGroup viewGroup3 = secondContainer;
                    viewGroup3.setVisibility(View.VISIBLE);
                    try {
                        View viewFindViewWithTag2 = viewGroup3.findViewWithTag("SecondPLAY");
                        viewFindViewWithTag2.bringToFront();
                        viewGroup3.invalidate();
                    } catch (Exception unused2) {
                    }
                    viewGroup = viewGroup3;
                }
                if (firstVastManager != null && firstContainer != null) {
                    Logger2.log("First child = " + firstContainer.getChildCount());
                    firstContainer.setVisibility(View.INVISIBLE);
                    Logger2.log("First - INVISIBLE");
                }
            }
        }
        if (viewGroup != null && adType == AdType.MID_ROLL) {
            mainThreadHandler.removeCallbacksAndMessages(null);
            mainThreadHandler.postDelayed(new ContainerVisibilityCheck(this, viewGroup), 250L);
        }
    }

    /**
     * Starts the slot's manager. For ADPODS, the first call after each startVastManager marks the
     * pods as started and runs a deferred switch to the preloaded pod if one was requested.
     */
    public final void onSideReady(boolean isFirst) {
        if (isFirst) {
            firstVastManager.start2();
        } else {
            secondVastManager.start2();
        }

        if (adCategory == AdCategory.ADPODS) {
            if (!adPodsStarted) {
                adPodsStarted = true;
                Logger2.log("### ADPODS Phase 1: start() called, waiting for scheduled playback");

                if (adPodDeferredSwitch) {
                    adPodDeferredSwitch = false;
                    Logger2.trace(">>> AdPod CHAIN: preloaded pod ready, deferred switch");
                    switchToPreloadedPod();
                }
            }
        }
    }

    /**
     * With play allowed, clears the loading flag and retires the entry at the current queue
     * position; otherwise it reports the load as failed.
     */
    @Override
    public final void onInstreamAdFailedToLoad(String reason) {
        Logger2.log("BaseVastManager.onInstreamAdFailedToLoad(), reason = " + reason);
        if (isAllowPlayAds) {
            isAdsProcessLoading = false;
            failLoadedAds(queuePosition.get());
            return;
        }
        onAdsLoadFailed();
    }

    @Override
    public final void onInstreamAdLoaded(InstreamAd instreamAd) {
        Logger2.log("BaseVastManager.onInstreamAdLoaded( " + instreamAd.getAdBreaks().size() + " ) time="
                + System.currentTimeMillis());
        if (isAllowPlayAds) {
            isAdsProcessLoading = false;
            isYandexManagerLoaded = true;
            if (!isFirstYandexTurn) {
                isFirstYandexTurn = true;
                isSecondYandexTurn = false;
                firstYandexParams = loadingYandexParams;
            } else if (!isSecondYandexTurn) {
                isFirstYandexTurn = false;
                isSecondYandexTurn = true;
                secondYandexParams = loadingYandexParams;
            }
            DebugLog.logWithTime(new StringBuilder("BaseVastManager.preloadYandexAds(InstreamAd instreamAd) time="));
            DebugLog.logWithTime(new StringBuilder("BaseVastManager.setYandexManager(InstreamAd instreamAd) time="));
            // Always true here, because the flag was set just above.
            if (isYandexManagerLoaded) {
                boolean firstTurn = isFirstYandexTurn;
                YandexViews config = yandexViews;
                Context context = this.context;
                // Each slot gets its own YPlayerEasy and instream player, tagged with the first or
                // second string and indexed 0 or 1. The instream player reports to the YPlayerEasy
                // through its listener adapter.
                if (firstTurn) {
                    String playerTag = context.getString(R.string.first);
                    YPlayerEasy yPlayerEasy = new YPlayerEasy(context,
                            config.first, playerTag);
                    PlayerView playerView = yPlayerEasy.playerView;
                    yPlayerEasy.wrapper = new YandexInstreamAdPlayer(playerView, context, playerTag);
                    yPlayerEasy.wrapper.skipController = yPlayerEasy.listenerAdapter;
                    playerView.setFocusable(true);
                    firstYandexManager = new YandexAdsManager(yPlayerEasy, instreamAd, 0);
                    firstYandexReady = true;
                    secondYandexReady = false;
                } else if (isSecondYandexTurn) {
                    String playerTag = context.getString(R.string.second);
                    YPlayerEasy yPlayerEasy2 = new YPlayerEasy(context,
                            config.second, playerTag);
                    PlayerView playerView = yPlayerEasy2.playerView;
                    yPlayerEasy2.wrapper = new YandexInstreamAdPlayer(playerView, context, playerTag);
                    yPlayerEasy2.wrapper.skipController = yPlayerEasy2.listenerAdapter;
                    playerView.setFocusable(true);
                    secondYandexManager = new YandexAdsManager(yPlayerEasy2, instreamAd, 1);
                    firstYandexReady = false;
                    secondYandexReady = true;
                }
            }
            DebugLog.logWithTime(new StringBuilder("BaseVastManager.initYandexVideo() time="));
            if (isFirstYandexTurn) {
                initYandexPlayer(firstYandexManager);
            } else if (isSecondYandexTurn) {
                initYandexPlayer(secondYandexManager);
            }
            if (firstYandexReady) {
                firstYandexManager.prepareVideo2();
                return;
            }
            if (secondYandexReady) {
                secondYandexManager.prepareVideo2();
            }
            return;
        }
        onAdsLoadFailed();
    }

    /**
     * Resumes the chosen slot, the first flag taking precedence, and resets adPodsStarted so the
     * next onSideReady can run the pod start logic again. The block only becomes active while
     * autoStartEnabled is true.
     */
    public final void startVastManager(boolean isFirst, boolean isSecond) {
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.startVastManager(").append(isFirst).append(", ")
                .append(isSecond).append(") time="));
        if (isFirst) {
            adPodsStarted = false;
            firstVastManager.resume2();
            if (this.autoStartEnabled) {
                this.adBlockActive = true;
                return;
            }
        } else if (isSecond) {
            adPodsStarted = false;
            secondVastManager.resume2();
            if (this.autoStartEnabled) {
                this.adBlockActive = true;
            }
        }
    }

    /**
     * Searches the history linearly for the same pair of ad id and creative id; Objects.equals
     * also matches two nulls. An empty history gives false.
     */
    public final boolean isDuplicateAd(Ad info) {
        String adId = info.getAdId();
        String creativeId = info.getCreativeId();
        for (AdCreativeData data : storedCreativeData) {
            Logger2.log(">>> Stored Ids: " + data.getAdId() + ", " + data
                    .getCreativeId());
            Logger2.log(">>> NEW Ids   : " + adId + ", " + creativeId);
            Logger2.log(">>> Title     : " + info.getTitle());
            if (Objects.equals(data.getAdId(), adId) && Objects.equals
                    (data.getCreativeId(), creativeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the category to YANDEX even when the chosen manager is null, in which case nothing
     * plays.
     */
    public final void startYandexManager(boolean isFirst, boolean isSecond) {
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.startYandexManager(").append(isFirst).append(", ")
                .append(isSecond).append(") time="));
        adCategory = AdCategory.YANDEX;
        if (isFirst) {
            YandexAdsManager yandexAdsManager = firstYandexManager;
            if (yandexAdsManager != null) {
                yandexAdsManager.playing = true;
                yandexAdsManager.playVideo2();
            }
            return;
        }
        if (isSecond) {
            YandexAdsManager yandexAdsManager2 = secondYandexManager;
            if (yandexAdsManager2 != null) {
                yandexAdsManager2.playing = true;
                yandexAdsManager2.playVideo2();
            }
        }
    }

    /**
     * Fails the entry at the current queue position when play is allowed; otherwise reports the
     * load as failed.
     */
    public void onLoadError(AdLoadParam adLoad) {
        if (isAllowPlayAds) {
            isAdsProcessLoading = false;
            failLoadedAds(queuePosition.get());
            return;
        }
        onAdsLoadFailed();
    }

    /**
     * The order matters: destroyManagers turns play off, the subclass then gets onAdsLoadFailed,
     * and only after that are the flags and counters reset. Loaders and containers are left as
     * they are.
     */
    public final void destroyAll() {
        destroyManagers();
        onAdsLoadFailed();
        resetValues();
    }

    /**
     * Uses a new Handler for each call, so the removals in destroyLoaders, which go through
     * handler and mainHandler, do not cancel this post. It runs an AdCheckTask built with 1 after
     * 1000 ms.
     */
    public final void attemptLoadAfterShow() {
        Logger2.log("BaseVastManager.attemptLoadAdsAfterShow() time=" + System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(new AdCheckTask(this, 1), 1000L);
    }

    /**
     * Clears the playing state of only the first source found playing, checked in this order:
     * first VAST, second VAST, first Yandex, second Yandex. It then turns playback off and calls
     * canPlayAd, whose result is not used.
     */
    public final void suspendAndShowNext() {
        Logger2.log(">>> BaseVastManager suspendCurrentAndShowNext()");
        if (isFirstVastPlaying()) {
            setNowPlaying(firstVastManager, false);
        } else if (isSecondVastPlaying()) {
            setNowPlaying(secondVastManager, false);
        } else if (isFirstYandexPlaying()) {
            YandexAdsManager yandexAdsManager = firstYandexManager;
            if (yandexAdsManager != null) {
                yandexAdsManager.playing = false;
            }
        } else if (isSecondYandexPlaying()) {
            YandexAdsManager yandexAdsManager2 = secondYandexManager;
            if (yandexAdsManager2 != null) {
                yandexAdsManager2.playing = false;
            }
        }
        setPlaybackEnabled(false);
        canPlayAd();
    }

    /**
     * Empties both containers and drops the references, but does not detach them from rootLayout;
     * tearDownSide also removes them. prepareVastManager looks them up again next time.
     */
    public final void clearContainers() {
        ViewGroup firstContainer = this.firstContainer;
        if (firstContainer != null) {
            firstContainer.removeAllViews();
            this.firstContainer = null;
        }
        ViewGroup secondContainer = this.secondContainer;
        if (secondContainer != null) {
            secondContainer.removeAllViews();
            this.secondContainer = null;
        }
    }

    /**
     * The first slot counts as preloaded when firstVastPlayReady is set. Example: first ready
     * means the first manager starts and is marked playing, it is shown, and the second side is
     * torn down. Clearing isVastManagerLoaded lets loadAds request the next pod.
     */
    public final void switchToPreloadedPod() {
        DebugLog.logWithTime(new StringBuilder("### BaseVastManager.switchToPreloadedAdPod() time="));
        boolean preloadedIsFirst = firstVastPlayReady;
        startVastManager(preloadedIsFirst, secondVastPlayReady);
        setNowPlaying(preloadedIsFirst ? firstVastManager : secondVastManager, true);
        isVastManagerLoaded = false;
        showViewAfterResume();
        tearDownSide(!preloadedIsFirst);
        onSwitchedToPreload();
    }

    /**
     * Default end handling; onVastPlayingError also routes a failing active non-ADPODS ad here.
     */
    public void onAdEnded() {
        suspendAndShowNext();
    }

    /**
     * Releases everything of one slot: the manager and its view, the loader, which the next load
     * creates again, and the container, which is also removed from rootLayout. The slot flags are
     * cleared so the next load can use the slot.
     */
    public final void tearDownSide(boolean isFirst) {
        DebugLog.logWithTime(new StringBuilder("### BaseVastManager.tearDownAdPodSide(first=").append(isFirst)
                .append(") time="));
        ViewGroup parentView = rootLayout;
        if (isFirst) {
            if (firstVastManager != null) {
                firstVastManager.unregisterListeners();
                firstVastManager.pause2();
                firstVastManager.destroy2();
                firstVastManager.vastView.release2();
                firstVastManager = null;
            }
            if (firstVastLoader != null) {
                firstVastLoader.unregister();
                firstVastLoader.dispose();
                firstVastLoader = null;
            }
            if (firstContainer != null) {
                firstContainer.removeAllViews();
                if (parentView != null) {
                    parentView.removeView(firstContainer);
                }
                firstContainer = null;
            }
            isFirstVastLoaded = false;
            firstVastPlayReady = false;
            return;
        }
        if (secondVastManager != null) {
            secondVastManager.unregisterListeners();
            secondVastManager.pause2();
            secondVastManager.destroy2();
            secondVastManager.vastView.release2();
            secondVastManager = null;
        }
        if (secondVastLoader != null) {
            secondVastLoader.unregister();
            secondVastLoader.dispose();
            secondVastLoader = null;
        }
        if (secondContainer != null) {
            secondContainer.removeAllViews();
            if (parentView != null) {
                parentView.removeView(secondContainer);
            }
            secondContainer = null;
        }
        isSecondVastLoaded = false;
        secondVastPlayReady = false;
    }

    /**
     * Disposes both loaders, then the managers, and removes pending handler work. handler becomes
     * null, so failLoadedAds stops scheduling retries until initHandlers runs again. resetValues
     * comes last.
     */
    public final void destroyLoaders() {
        Logger2.log("### BaseVastManager.destroyVastLoaders()");
        if (firstVastLoader != null) {
            firstVastLoader.unregister();
            firstVastLoader.dispose();
            firstVastLoader = null;
        }
        if (secondVastLoader != null) {
            secondVastLoader.unregister();
            secondVastLoader.dispose();
            secondVastLoader = null;
        }
        destroyManagers();
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.removeHandlerAndRunnableAds() time="));
        try {
            Handler handler = mainHandler;
            if (handler != null && initRunnable != null) {
                handler.removeCallbacks(initRunnable);
            }
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetValues();
    }

    /**
     * Three outcomes. With under 5 left, the ad is just dropped by clearing isVastManagerLoaded.
     * If it is longer than what is left, its slot is freed and reLoadAds tries again. Otherwise
     * the length is subtracted and the slot is prepared. Example: 30 left and timeMs 20 leaves 10;
     * a next ad of 15 is reloaded.
     */
    public final void checkTimeLimit(boolean first, boolean second, double timeMs) {
        Logger2.log("### timeLimitCheck: availableAdTime = " + availableAdTime);
        if (availableAdTime < 5.0d) {
            isVastManagerLoaded = false;
        } else if (timeMs > availableAdTime) {
            isVastManagerLoaded = false;
            swapVastLoaderFlags();
            reLoadAds();
        } else {
            retryCount = 0;
            availableAdTime -= timeMs;
            prepareVastManager(first, second);
        }
    }

    /**
     * Turns play off first, so load callbacks that arrive later take the onAdsLoadFailed path. It
     * destroys both VAST managers and stops both Yandex managers. Loaders and containers are not
     * touched.
     */
    public final void destroyManagers() {
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.destroyManagers() time="));
        isAllowPlayAds = false;

        VastAdsManager vastAdsManager = firstVastManager;
        if (vastAdsManager != null) {
            vastAdsManager.unregisterListeners();
            firstVastManager.pause2();
            firstVastManager.destroy2();
            firstVastManager = null;
        } else {
            Logger2.log("### FirstVastAdsManager already killed!");
        }

        VastAdsManager vastAdsManager2 = secondVastManager;
        if (vastAdsManager2 != null) {
            vastAdsManager2.unregisterListeners();
            secondVastManager.pause2();
            secondVastManager.destroy2();
            secondVastManager = null;
        } else {
            Logger2.log("### SecondVastAdsManager already killed!");
        }

        YandexAdsManager yandexAdsManager = firstYandexManager;
        if (yandexAdsManager != null) {
            yandexAdsManager.stopVideo2();
            firstYandexManager = null;
        } else {
            Logger2.log("### FirstPlayYandex already killed!");
        }

        YandexAdsManager yandexAdsManager2 = secondYandexManager;
        if (yandexAdsManager2 != null) {
            yandexAdsManager2.stopVideo2();
            secondYandexManager = null;
        } else {
            Logger2.log("### SecondPlayYandex already killed!");
        }

        // urlCaller is created in the constructor and again by onTrackingUrlExtracted, so after
        // this call only a later tracking request brings it back.
        OkHttpClient caller = urlCaller;
        if (caller != null) {
            // cancel the tracking requests still running
            caller.dispatcher().cancelAll();
            urlCaller = null;
        }
    }

    /**
     * Pending visibility checks are removed first, so none runs on reset state. Queue, slot,
     * Yandex and pod flags, counters, params and the creative history go back to their start
     * values. retryCount, availableAdTime, upid, adCategory, loaders, managers and containers are
     * left as they are.
     */
    public final void resetValues() {
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.dropValues() time="));
        mainThreadHandler.removeCallbacksAndMessages(null);
        queuePosition.set(0);
        firstLoadAllowed.set(true);
        preloadAllowed.set(true);
        isVastManagerLoaded = false;
        autoStartEnabled = true;
        isAllowPlayAds = false;
        firstAllowed = true;
        adBlockActive = false;
        secondAllowed = false;
        isFirstVastLoaded = false;
        isSecondVastLoaded = false;
        firstVastPlayReady = false;
        secondVastPlayReady = false;
        isAdsProcessLoading = false;
        isYandexManagerLoaded = false;
        isFirstYandexTurn = false;
        isSecondYandexTurn = false;
        firstYandexReady = false;
        secondYandexReady = false;
        stubRetries = 0;
        spotIndex = 1;
        vastCountA = 0;
        vastCountB = 0;
        vastCountC = 0;
        firstVastParams = null;
        secondVastParams = null;
        firstAdId = "";
        secondAdId = "";
        adBlockUuid = "";
        storedCreativeData.clear();
        adPodAttempts = 0;
        reloadCount = 0;
        contentBeginPending = true;
        adPodDeferredSwitch = false;
        adPodsStarted = false;
        adPodChainPreload = false;
        adPodChainFlag = false;
    }

    /**
     * Zeroes the available count of the entry at this index, so hasAvailableAds no longer counts
     * it; a missing entry is skipped. If the handler exists and entries remain, an AdCheckTask
     * built with 1 runs after 100 ms. Otherwise the subclass gets onAdsUnavailable and then
     * onNoAds.
     */
    public final void failLoadedAds(int vastBlockId) {
        DebugLog.logWithTime(new StringBuilder("BaseVastManager.failLoadedAds(").append(vastBlockId).append(") time="));
        AdType adType = this.adType;
        DataAds.Ad adT = dataAds.getAd(adType, vastBlockId);
        if (adT != null) {
            adT.zeroCountAvailable();
        }
        if (handler != null && hasAvailableAds()) {
            handler.postDelayed(new AdCheckTask(this, 1), 100L);
            return;
        }
        onAdsUnavailable();
        onNoAds(adType);
    }

    /**
     * A loader's ads manager is ready. With play allowed, the loaded slot alternates: with both
     * flags false, the first load takes FIRST, the next takes SECOND and the one after takes
     * FIRST again. The slot's VastAdsManager is reused if it exists, after its listeners are
     * unregistered and it is destroyed. Without play allowed, the listener gets onAdsLoadFailed.
     * The loader's tracking pixels fire either way.
     */
    public final void onVastLoaded(VastLoader vastLoader, AdsManager adsManager) {
        AdLoadParam loadParam = vastLoader.loadParam;
        VastView vastContainer = vastLoader.vastDataLoader;
        Logger2.log(">>> vastLoadedSuccess(), " + vastContainer.getName());
        // A finished load ends stub mode whether or not play is allowed.
        if (stubLoading) {
            stubLoading = false;
        }
        if (isAllowPlayAds) {
            isAdsProcessLoading = false;
            isVastManagerLoaded = true;
            // A successful pod load resets the attempt count, and when it was a chain preload it
            // raises adPodChainFlag.
            if (adCategory == AdCategory.ADPODS) {
                adPodAttempts = 0;
                if (adPodChainPreload) {
                    adPodChainFlag = true;
                }
            }
            if (!isFirstVastLoaded) {
                isFirstVastLoaded = true;
                isSecondVastLoaded = false;
                Logger2.log("BaseVastManager.vastLoadedSuccess(), FIRST");
            } else if (!isSecondVastLoaded) {
                isFirstVastLoaded = false;
                isSecondVastLoaded = true;
                Logger2.log("BaseVastManager.vastLoadedSuccess(), SECOND");
            }
            // The block id of the request becomes the manager's adIndex, which setNowPlaying logs.
            int adIndex = loadParam.getVastBlockId();
            Logger2.log("BaseVastManager.preloadVastAds(VastView " + vastContainer.getName() + ", AdsManager, " + adIndex + ") time=" + System.currentTimeMillis());
            // ADPODS swaps playback to an AdPodsPlayer. The registered ad callbacks move onto
            // it, its view fills the container and the plain player is set
            // to GONE.
            if (adCategory == AdCategory.ADPODS) {
                AdPodsPlayer adPodsPlayer = new AdPodsPlayer(context, vastContainer.getName());
                DebugLog.logValue(new StringBuilder("### VastView enableAdPodsMode(), "), vastContainer.getName());
                vastContainer.adPodsController = adPodsPlayer;
                adPodsPlayer.adListener = vastContainer.listener;
                for (Object callback : vastContainer.callbacks) {
                    adPodsPlayer.videoAdPlayer.addCallback((VideoAdPlayer.VideoAdPlayerCallback) callback);
                }
                vastContainer.container.addView(adPodsPlayer.playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                if (vastContainer.player != null) {
                    vastContainer.player.setVisibility(View.GONE);
                }
                Logger2.log("BaseVastManager: AdPodsExoPlayer enabled for ADPODS");
            }
            Logger2.log("### is isVastManagerLoaded ? " + isVastManagerLoaded + ", is firstVastLoaded ? " + isFirstVastLoaded + ", is secondVastLoaded ? " + isSecondVastLoaded);
            if (isFirstVastLoaded) {
                if (firstVastManager == null) {
                    // The new manager receives the shared history list itself, so later
                    // saveCreativeToStorage calls are visible to it.
                    firstVastManager = new VastAdsManager(vastContainer, adsManager, adIndex, storedCreativeData);
                } else {
                    // A reused manager drops its old listeners and session before it takes the new
                    // AdsManager and index.
                    firstVastManager.unregisterListeners();
                    firstVastManager.destroy2();
                    firstVastManager.session = adsManager;
                    firstVastManager.adIndex = adIndex;
                    vastContainer.adCreatives = storedCreativeData;
                }
                firstVastPlayReady = true;
                secondVastPlayReady = false;
                Logger2.log(">>> setVastManager: firstVastPlayManagerReady");
            } else if (isSecondVastLoaded) {
                if (secondVastManager == null) {
                    secondVastManager = new VastAdsManager(vastContainer, adsManager, adIndex, storedCreativeData);
                } else {
                    secondVastManager.unregisterListeners();
                    secondVastManager.destroy2();
                    secondVastManager.session = adsManager;
                    secondVastManager.adIndex = adIndex;
                    vastContainer.adCreatives = storedCreativeData;
                }
                firstVastPlayReady = false;
                secondVastPlayReady = true;
                Logger2.log(">>> setVastManager: secondVastPlayManagerReady");
            } else {
                Logger2.log(">>> ALARM!!! Nobody is ready!");
            }
            // Registers this object as the view's listener, so its playback callbacks come back
            // here.
            vastContainer.setVastViewInterface(this);
            // Preroll managers wait 6000 ms for the ad video and all others 4000 ms.
            int vastTimeoutMs = this instanceof PrerollVastManager ? 6000 : 4000;
            DebugLog.logWithTime(new StringBuilder("BaseVastManager.initVastVideo() time="));
            // The subclass hook runs before init, so it can set up the manager before IMA starts
            // loading the ad.
            if (firstVastPlayReady) {
                onVastManagerReady(firstVastManager);
            } else if (secondVastPlayReady) {
                onVastManagerReady(secondVastManager);
            }
            AdsRenderingSettings renderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
            // Preloading is turned on only for ADPODS.
            renderingSettings.setEnablePreloading(adCategory == AdCategory.ADPODS);
            // The MIME list is copied into a new ArrayList, so the settings do not share this
            // class's list.
            renderingSettings.setMimeTypes(new ArrayList(SUPPORTED_MIME_TYPES));
            renderingSettings.setLoadVideoTimeout(vastTimeoutMs);
            if (firstVastPlayReady) {
                firstVastManager.init(renderingSettings);
            } else if (secondVastPlayReady) {
                secondVastManager.init(renderingSettings);
            }
        } else {
            onAdsLoadFailed();
        }
        // Pixel URLs fire once per load. The list is replaced with an empty list afterwards, so a
        // later load of the same loader does not fire them again.
        if (!vastLoader.pixelUrls.isEmpty()) {
            onTrackingUrlExtracted(vastLoader.pixelUrls);
            vastLoader.pixelUrls = Collections.EMPTY_LIST;
        }
    }

    /**
     * Requests each tracking URL once, without waiting for the answers. Null or empty entries are
     * skipped one by one.
     */
    public final void onTrackingUrlExtracted(List<String> pixelUrls) {
        // The URL caller is created again after destroyManagers dropped it.
        if (urlCaller == null) {
            Logger2.log("BaseVastManager.onTrackingUrlExtracted: UrlCaller WAS null");
            urlCaller = NskConfigurator.getHttpClient().newBuilder().dispatcher(new Dispatcher()).build();
        }
        for (String url : pixelUrls) {
            if (url != null && !url.isEmpty()) {
                Logger2.log("BaseVastManager.onTrackingUrlExtracted: Requesting to track URL: " + url);
                // Each request is enqueued and not awaited. Failures are only logged, and every
                // response is closed so its connection is released.
                urlCaller.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Logger2.log("BaseVastManager.onTrackingUrlExtracted: failed " + url + ": " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Logger2.log("BaseVastManager.onTrackingUrlExtracted: " + response.code() + " for " + url);
                        response.close();
                    }
                });
            } else {
                Logger2.log("BaseVastManager.onTrackingUrlExtracted: Skipping null or empty tracking URL.");
            }
        }
    }

    /**
     * Handles a failed VAST load. Only the first error while a request is in flight counts; a
     * later one finds isAdsProcessLoading false and returns. A failed pod chain preload clears all
     * three chain flags. An ADSERROR event carries IMAerror_ with the IMA error number. Then
     * onLoadError retires the entry or reports failure.
     */
    public final void vastLoadedError(AdLoadParam adLoadParam, AdErrorEvent errorEvent, boolean isFirst) {
        Logger2.log("BaseVastManager.vastLoadedError(), vastBlockId = " + adLoadParam.getVastBlockId());
        if (!isAdsProcessLoading) {
            Logger2.log("### Error already registered!");
            return;
        }
        if (adCategory == AdCategory.ADPODS && adPodChainPreload) {
            Logger2.trace(">>> AdPod CHAIN: preload of pod N+1 failed \u2014 falling back to stubs");
            adPodChainPreload = false;
            adPodChainFlag = false;
            adPodDeferredSwitch = false;
        }
        ExtendedEventParams exParams = getExtendedParams(isFirst);
        String[] appendParams = new String[2];
        appendParams[0] = "error_code";
        int errorNumber = errorEvent.getError().getErrorCode().getErrorNumber();
        appendParams[1] = "IMAerror_" + errorNumber;
        exParams.setParamsForAppend(SdkUtils.mapOf(appendParams));
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, exParams, null);
        // The nobanner field is "1" when the error message contains "nobanner", and otherwise "0".
        String nobanner = errorEvent.getError().getMessage().contains("nobanner") ? "1" : "0";
        MonitoringParams monitoringParams = buildMonitoringParamsForUrl(
                (isFirst ? firstVastParams : secondVastParams).getVastUrl(), nobanner);
        // Error numbers other than 1010 and 303 go to the secondary configurator's onError, when
        // both the events manager and that configurator exist. Those two numbers are dispatched as
        // a VAST_LOADED monitoring event instead.
        if (errorNumber != 1010 && errorNumber != 303) {
            MonitoringError monitoringError = new MonitoringError(errorEvent.getError().getErrorCode().name(),
                    String.valueOf(errorNumber));
            TrackerEventsManager eventsManager = NskConfigurator.trackerEvents;
            if (eventsManager != null) {
                NskConfigurator configurator = eventsManager.secondaryConfigurator;
                if (configurator != null) {
                    configurator.onError(monitoringParams, monitoringError);
                }
            }
        } else {
            NskConfigurator.dispatchMonitoring(TrackerEnum.VAST_LOADED, monitoringParams);
        }
        onLoadError(adLoadParam);
    }

    public final boolean isFirstVastPlaying() {
        VastAdsManager vastAdsManager = firstVastManager;
        return vastAdsManager != null && vastAdsManager.adActive;
    }

    /**
     * Handles a playback error. It is ignored while an ad pod abort is in progress. Otherwise an
     * ADSERROR with monitoring params from the play-ready slot's current ad is sent, and one of
     * four outcomes follows.
     */
    public final void onVastPlayingError(AdErrorEvent event, boolean isFirst) {
        AdError adError = event.getError();
        Logger2.log("BaseVastManager.vastPlayingError(" + adError + ")");
        if (isAdPodAbortInProgress()) {
            Logger2.log(">>> vastPlayingError ignored \u2014 AdPod abort already in progress");
            return;
        }
        StringBuilder builder = new StringBuilder(">>> BaseVastManager.vastPlayingError INFO:\nfirstVastPlayManagerReady? ");
        builder.append(firstVastPlayReady);
        builder.append(", secondVastPlayManagerReady? ");
        builder.append(secondVastPlayReady);
        builder.append(",\nisAllowPlayAds? ");
        builder.append(isAllowPlayAds);
        builder.append(", firstVastLoaded? ");
        builder.append(isFirstVastLoaded);
        builder.append(", secondVastLoaded? ");
        builder.append(isSecondVastLoaded).append(",\nfirstVastReady? ").append(isFirst)
                .append(", firstVastAdsManagerPlaying? ");
        Logger2.log(builder.append(isFirstVastPlaying()).append(", secondVastAdsManagerPlaying? ")
                .append(isSecondVastPlaying()).toString());
        int vastBlockId = 0;
        MonitoringParams monitoringParams;
        if (firstVastPlayReady && firstVastManager != null) {
            monitoringParams = buildMonitoringParams(firstVastManager.session.getCurrentAd(), true);
        } else if (secondVastPlayReady) {
            VastAdsManager vastAdsManager = secondVastManager;
            if (vastAdsManager != null) {
                monitoringParams = buildMonitoringParams(vastAdsManager.session.getCurrentAd(), false);
            } else {
                monitoringParams = null;
            }
        } else {
            monitoringParams = null;
        }
        String[] appendParams = new String[2];
        appendParams[0] = "error_code";
        AdErrorCode errorCode = adError.getErrorCode();
        ExtendedEventParams exParams = getExtendedParams(isFirst);
        appendParams[1] = "IMAerror_" + errorCode.getErrorNumber();
        exParams.setParamsForAppend(SdkUtils.mapOf(appendParams));
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, exParams, monitoringParams);
        // A media load timeout while a slot is play-ready moves on to the next ad, as after a
        // normal end.
        if (adError.getErrorCode() == AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT && (firstVastPlayReady || secondVastPlayReady)) {
            suspendAndShowNext();
            return;
        }
        VastAdsManager currentManager = isFirst ? firstVastManager : secondVastManager;
        // For any category but ADPODS, an error on the ad that is currently playing ends it
        // normally.
        if (adCategory != AdCategory.ADPODS && currentManager != null && currentManager.adActive) {
            Logger2.log(">>> vastPlayingError on the CURRENTLY PLAYING ad -> continue as after normal end");
            onAdEnded();
            return;
        }
        if (isAllowPlayAds) {
            isAdsProcessLoading = false;
            isVastManagerLoaded = false;
            // Frees the failing slot as swapVastLoaderFlags does and takes its loader's block id;
            // it stays 0 when neither slot is loaded or the param is null.
            if (isFirstVastLoaded) {
                isFirstVastLoaded = false;
                isSecondVastLoaded = true;
                AdLoadParam loadParam = firstVastLoader.loadParam;
                if (loadParam != null) {
                    vastBlockId = loadParam.getVastBlockId();
                }
                Logger2.log("BaseVastManager.vastPlayingError(), FIRST");
            } else if (isSecondVastLoaded) {
                isFirstVastLoaded = true;
                isSecondVastLoaded = false;
                AdLoadParam loadParam = secondVastLoader.loadParam;
                if (loadParam != null) {
                    vastBlockId = loadParam.getVastBlockId();
                }
                Logger2.log("BaseVastManager.vastPlayingError(), SECOND");
            }
            // A stub load, block id -111, is not retired from the queue; the method just returns.
            if (vastBlockId == -111) {
                Logger2.log(">>> AdsAsStub vastPlayingError ERROR!!!");
                return;
            }
            failLoadedAds(vastBlockId);
            return;
        }
        onAdsLoadFailed();
    }

    /**
     * Builds the request URL for a DataAds entry; every queue-based load path calls it.
     */
    public abstract String buildAdUrl(DataAds.Ad ad);

    /**
     * Called on the play-ready manager before it is initialized with the rendering settings.
     */
    public abstract void onVastManagerReady(VastAdsManager manager);

    /**
     * Called with the manager of the Yandex turn just loaded, before its video is prepared.
     */
    public abstract void initYandexPlayer(YandexAdsManager manager);

    /**
     * Called by suspendAndShowNext after playback is turned off; the result is not used there.
     */
    public abstract boolean canPlayAd();

    /**
     * Called right after onAdsUnavailable when an entry is given up: the ADPODS attempt limit in
     * loadAds, or failLoadedAds with nothing left.
     */
    public abstract void onNoAds(AdType adType);

    /**
     * Called when the queue has no usable entry left or a pod slot is given up.
     */
    public abstract void onAdsUnavailable();

    /**
     * Called when a load result arrives while play is not allowed, when an entry is missing after
     * a duplicate match, and from destroyAll.
     */
    public abstract void onAdsLoadFailed();

    /**
     * suspendAndShowNext calls this with false.
     */
    public abstract void setPlaybackEnabled(boolean enabled);
}
