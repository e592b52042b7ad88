/*
 * Fetches a VAST document, either from app assets or over HTTP, and can trim it to fit an ad-pod
 * time window. It then checks that the XML parses and hands it to the IMA SDK AdsLoader as an
 * inline ads response. loadAd or loadAdsAsStub stores the load parameter and calls fetchVast; a
 * network answer is posted to the main thread into processVastXml, which either reports a failure
 * or calls requestAds. IMA then calls back onAdsManagerLoaded or onAdError, both of which clear
 * loadStarted and forward to parentListener when it is set. When adPodInterceptor has a positive
 * window, each Ad's duration and first media file are parsed and the media URLs are checked in
 * parallel through UrlProbe tasks. A subset fitting the window is chosen, stored as the
 * interceptor's FitResult, and Ad blocks outside it are cut from the XML.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Xml;

import com.belroro.R;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdError.AdErrorCode;
import com.google.ads.interactivemedia.v3.api.AdError.AdErrorType;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import nsk.ads.sdk.library.adsmanagment.ads.helpers.AdRecord;
import nsk.ads.sdk.library.adsmanagment.ads.helpers.FitReason;
import nsk.ads.sdk.library.adsmanagment.ads.helpers.FitResult;
import nsk.ads.sdk.library.adsmanagment.ads.helpers.UrlProbe;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.PlaybackState;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;
import valvovia.ErrorReporter2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements both IMA listener interfaces so one instance receives the loader's results; the
 * constructor registers it for both and unregister removes both registrations.
 */
public final class VastLoader implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener {
    public final Context context;
    public final String slotId;
    public final boolean cutSkipOffsets;
    public final HttpClientHolder httpClient;
    public final ImaSdkFactory imaSdkFactory;
    public final AdsLoader adsLoader;
    /**
     * Supplies the UI container, video ad player and content progress provider used by IMA;
     * dispose releases it and sets this field to null, after which isActive returns false.
     */
    public VastView vastDataLoader;
    /**
     * Receives vastLoadedError on failures and onVastLoaded with the ads manager on success; while
     * it is null, failures found in processVastXml are only logged and nothing is forwarded.
     */
    public BaseVastManager parentListener;
    /**
     * Set by loadAd or loadAdsAsStub before the fetch starts, and passed back to parentListener by
     * onAdError; onAdsManagerLoaded forwards nothing while it is still null.
     */
    public AdLoadParam loadParam = null;
    /**
     * Replaced on every valid response with the onVastLoad tracking matches found in the final
     * XML, so it can become an empty list again.
     */
    public List pixelUrls = Collections.EMPTY_LIST;
    /**
     * True from loadAd or loadAdsAsStub until onAdError or onAdsManagerLoaded runs.
     */
    public boolean loadStarted;
    /**
     * When set, its windowMs field is used as the pod window in ms and its fitResult field receives
     * the FitResult.
     */
    public AdPodVastInterceptor adPodInterceptor;
    /**
     * Bound to the main looper; OkHttp runs its callbacks on its own threads, so the response and
     * fetch errors are posted through this handler before processVastXml or onAdError run.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public VastLoader(Context context, String slotId, boolean cutSkipOffsets) {
        this.context = context;
        this.slotId = slotId;
        this.cutSkipOffsets = cutSkipOffsets;
        long timeStart = System.currentTimeMillis();
        Logger2.log(">>> MEASURE VastLoader creation -> time = " + timeStart);
        // The view is created first because the display container below is built from its UI
        // container and its video ad player.
        VastView vastView = new VastView(context, slotId);
        vastView.setName(slotId);
        this.vastDataLoader = vastView;
        // Wraps the shared client from NskConfigurator; fetchVast uses its client field for every
        // network request.
        HttpClientHolder httpClient = new HttpClientHolder(NskConfigurator.getHttpClient());
        this.httpClient = httpClient;
        // Each ImaSdkInitializer check reports through ErrorReporter2 and then executes throw
        // null, which in Java throws a NullPointerException. Construction therefore fails before
        // any loader is created when the SDK is not initialized or its factory or settings are
        // missing.
        boolean initialized = ImaSdkInitializer.initialized;
        if (!initialized) {
            ErrorReporter2.report("ImaSdkManager not initialized. Call initialize() first.");
            throw null;
        }
        ImaSdkFactory factory = ImaSdkInitializer.factory;
        if (factory == null) {
            ErrorReporter2.report("ImaSdkFactory is null after initialization. This should not happen.");
            throw null;
        }
        this.imaSdkFactory = factory;
        if (!initialized) {
            ErrorReporter2.report("ImaSdkManager not initialized. Call initialize() first.");
            throw null;
        }
        ImaSdkSettings imaSdkSettings = ImaSdkInitializer.settings;
        if (imaSdkSettings == null) {
            ErrorReporter2.report("ImaSdkSettings is null after initialization. This should not happen.");
            throw null;
        }
        // The container ties IMA playback to the view's UI and player; the AdsLoader built with it
        // is the one processVastXml later sends requests to.
        AdDisplayContainer adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(
                this.vastDataLoader.getVastUiContainer(), this.vastDataLoader.getVideoAdPlayer());
        this.adsLoader = factory.createAdsLoader(context, imaSdkSettings, adDisplayContainer);
        // Registering this object for both events is what routes IMA results into
        // onAdsManagerLoaded and onAdError; unregister undoes both registrations.
        this.adsLoader.addAdsLoadedListener(this);
        this.adsLoader.addAdErrorListener(this);
        Logger2.log(">>> MEASURE VastLoader creation time = " + (System.currentTimeMillis() - timeStart));
    }
    public final boolean isFirstSlot() {
        // True only when slotId equals the string resource R.string.first; with a null context or
        // slot id it returns false without reading the resource. The result goes with every
        // vastLoadedError call made here.
        if (this.context == null || this.slotId == null) {
            return false;
        }
        String firstSlotId = this.context.getString(R.string.first);
        return this.slotId.equals(firstSlotId);
    }
    public final void loadAd(final AdLoadParam adLoadParams) {
        // Differs from loadAdsAsStub only in its extra logging and the trackAdRequest call. Both
        // store the parameter, mark loadStarted and call fetchVast, which for a network URL
        // returns before the VAST arrives.
        this.loadParam = adLoadParams;
        StringBuilder logMessage = new StringBuilder("VastLoader.loadAd(").append(adLoadParams.getVastUrl()).append(", ").append(adLoadParams.getVastId()).append(", ").append(adLoadParams.getVastBlockId());
        logMessage.append(") time=" + System.currentTimeMillis());
        String s = logMessage.toString();
        Logger2.log(s);
        this.loadStarted = true;
        BaseVastManager baseVastManager = this.parentListener;
        if (baseVastManager != null) {
            Logger2.log(">>> BaseVastManager, says: LoadStarted!!!");
        }

        // The request is tracked before the fetch starts, so it is counted even if the fetch or
        // parsing later fails.
        NskConfigurator.trackAdRequest(adLoadParams);
        fetchVast(adLoadParams);
    }
    public final void loadAdsAsStub(AdLoadParam stubData) {
        // Uses the same fetch and processing path as loadAd, but without tracking the request.
        this.loadParam = stubData;
        Logger2.log("VastLoader.loadAdsAsStub(" + stubData.getVastUrl() + "), " + this.vastDataLoader.getName());
        this.loadStarted = true;
        fetchVast(stubData);
    }
    @Override
    public final void onAdError(AdErrorEvent adErrorProvider) {
        // Runs on the main thread for fetch failures, directly from processVastXml for rejected
        // XML, and from IMA for loader errors. It forwards the stored loadParam, not the parameter
        // given to processVastXml, together with isFirstSlot.
        AdError error = adErrorProvider.getError();
        Logger2.log("VastLoader.onAdError(adErrorEvent -> " + error.getErrorType() + ", " + error.getErrorCode() + ", " + adErrorProvider.getError().getMessage() + ") time=" + System.currentTimeMillis());
        if (this.loadStarted) {
            this.loadStarted = false;
        }
        BaseVastManager baseVastManager = this.parentListener;
        if (baseVastManager != null) {
            baseVastManager.vastLoadedError(this.loadParam, adErrorProvider, isFirstSlot());
        }
    }
    /**
     * Clears loadStarted and hands the manager to parentListener. A loader without a listener or
     * load param gets no manager and fires no pixel URLs; only a missing load param is logged.
     */
    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Runs after a requestAds call succeeds; the parent receives this loader along with the
        // AdsManager, so it can tie the manager to this slot.
        DebugLog.logWithTime(new StringBuilder("VastLoader.onAdsManagerLoaded() time="));
        this.loadStarted = false;
        if (this.parentListener != null && this.loadParam != null) {
            this.parentListener.onVastLoaded(this, adsManagerLoadedEvent.getAdsManager());
        } else if (this.loadParam == null) {
            Logger2.log(">>> Alarm! AdLoadParam is NULL!");
        }
    }

    public final void processVastXml(String xml, final AdLoadParam stubData) {
        // The steps run in a fixed order: empty-response markers, optional ad-pod fitting and
        // trimming, optional skipoffset rewriting, a well-formedness parse, and then tracking-URL
        // extraction and the IMA request. processedVastXml starts as the input and becomes null
        // when a step rejects the document. For network loads this runs on the main thread,
        // including the probe wait of up to 800 ms.
        String processedVastXml = xml;
        // Both marker checks are exact, case-sensitive substring tests on the raw input; a match
        // ends processing, and with no parentListener nothing is reported.
        if (StringsKt.contains(xml, "<nobanner></nobanner>", false)) {
            Logger2.log("VastLoader.loadAd - VAST XML contains <nobanner> tag. Reporting ad error.");
            if (this.parentListener != null) {
                AdErrorEvent adErrorEvent = createError("The ad response was not understood and cannot be parsed (contains <nobanner> tag).");
                onAdError(adErrorEvent);
            }
            return;
        }
        if (StringsKt.contains(xml, "<Error>no ad</Error>", false)) {
            Logger2.log("VastLoader.loadAd - VAST XML contains <Error>no ad</Error> tag. Reporting ad error.");
            if (this.parentListener != null) {
                AdErrorEvent adErrorEvent = createError("No Ads VAST response after one or more Wrappers (contains <Error>no ad</Error> tag).");
                onAdError(adErrorEvent);
            }
            return;
        }
        // An interceptor whose window is zero or less leaves processedVastXml equal to the input,
        // and the later steps then run as they would without an interceptor.
        AdPodVastInterceptor interceptor = this.adPodInterceptor;
        if (interceptor != null) {
            long windowMs = interceptor.windowMs;
            Logger2.log("AdPodVastInterceptor: intercepting, window=" + windowMs + "ms");
            if (windowMs <= 0L) {
                Logger2.log("AdPodVastInterceptor: no window, passing through");
            } else {
                // Collect every <Ad> with its linear duration and first media file
                List flattened = new ArrayList();
                try {
                    // The parser is not namespace-aware, so tag names are compared exactly as they
                    // are written in the document.
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(false);
                    XmlPullParser parser = factory.newPullParser();
                    parser.setInput(new StringReader(xml));
                    int eventType = parser.getEventType();
                    // The flags track nesting: Linear counts only inside an Ad, and Duration,
                    // MediaFiles and MediaFile count only inside a Linear. The Ad start tag resets
                    // the url and the duration, so no value carries over from the previous ad.
                    boolean inAd = false;
                    boolean inLinear = false;
                    boolean inMediaFiles = false;
                    long _durationMs = 0L;
                    int _seq = 0;
                    String _id = null;
                    String _url = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                String tag = parser.getName();
                                switch (tag) {
                                    case "Ad":
                                        _id = parser.getAttributeValue(null, "id");
                                        // A missing or non-numeric sequence becomes 0, so several
                                        // such ads share sequence 0.
                                        String sq = parser.getAttributeValue(null, "sequence");
                                        int parsed;
                                        if (sq != null) {
                                            try {
                                                parsed = Integer.parseInt(sq);
                                            } catch (NumberFormatException ignored) {
                                                parsed = 0;
                                            }
                                        } else {
                                            parsed = 0;
                                        }
                                        _seq = parsed;
                                        _url = null;
                                        _durationMs = 0L;
                                        inAd = true;
                                        break;
                                    case "Linear":
                                        if (inAd) inLinear = true;
                                        break;
                                    case "Duration":
                                        if (inLinear) {
                                            // nextText moves the parser onto the matching end tag,
                                            // so the END_TAG branch never sees that tag; neither
                                            // Duration nor MediaFile has an end-tag case, so
                                            // nothing is lost.
                                            String txt = parser.nextText();
                                            long d = 0L;
                                            if (txt != null && !txt.isEmpty()) {
                                                try {
                                                    // Only the hh:mm:ss form with whole numbers is
                                                    // accepted: "00:01:30" gives (0*3600 + 1*60 + 30) *
                                                    // 1000 = 90000 ms. "00:00:30.500" fails on "30.500"
                                                    // and "30" has no colons; both leave the duration at
                                                    // 0.
                                                    String[] parts = txt.split(":");
                                                    if (parts.length == 3) {
                                                        long h = Integer.parseInt(parts[0]);
                                                        long m = Integer.parseInt(parts[1]);
                                                        long sec = Integer.parseInt(parts[2]);
                                                        d = (h * 3600 + m * 60 + sec) * 1000L;
                                                    }
                                                } catch (NumberFormatException e) {
                                                    Logger2.log("AdPodFitter: failed to parse duration: " + txt);
                                                }
                                            }
                                            _durationMs = d;
                                        }
                                        break;
                                    case "MediaFiles":
                                        if (inLinear) inMediaFiles = true;
                                        break;
                                    case "MediaFile":
                                        // Only the first MediaFile of each ad is kept, with
                                        // surrounding whitespace trimmed away.
                                        if (inMediaFiles && _url == null) {
                                            _url = parser.nextText().trim();
                                        }
                                        break;
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                String etag = parser.getName();
                                switch (etag) {
                                    case "Ad":
                                        if (inAd) {
                                            if (_durationMs > 0L) {
                                                // Ads with no positive duration are never recorded.
                                                // Later code sums each record's timestamp as its
                                                // duration in ms and probes its source as its media
                                                // URL.
                                                flattened.add(new AdRecord(_seq, _durationMs, _id, _url));
                                            }
                                            inAd = false;
                                            inLinear = false;
                                            inMediaFiles = false;
                                        }
                                        break;
                                    case "Linear":
                                        inLinear = false;
                                        break;
                                    case "MediaFiles":
                                        inMediaFiles = false;
                                        break;
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (Exception e) {
                    // A parse error stops the loop but keeps the ads already recorded, so a
                    // document broken partway through is fitted on its first part.
                    Logger2.log("AdPodVastInterceptor: XML parse error: " + e.getMessage());
                }

                if (flattened.isEmpty()) {
                    // With no record, the input passes through unchanged, and no FitResult is
                    // stored on the interceptor for this response.
                    Logger2.log("AdPodVastInterceptor: no Ad entries found, passing through");
                } else {
                    Logger2.log("AdPodVastInterceptor: parsed " + flattened.size() + " ads from VAST");
                    List filteredAds = flattened;
                    if (!flattened.isEmpty()) {
                        // Only ads with a non-empty media URL are probed; probeIndices maps each
                        // task index j back to that ad's position in flattened.
                        List<Integer> probeIndices = new ArrayList<>();
                        for (int i = 0; i < flattened.size(); i++) {
                            String src = ((AdRecord) flattened.get(i)).source;
                            if (src != null && !src.isEmpty()) {
                                probeIndices.add(i);
                            }
                        }
                        if (!probeIndices.isEmpty()) {
                            // MIN_VALUE: not probed, -1: probed without an answer
                            int[] statuses = new int[flattened.size()];
                            Arrays.fill(statuses, Integer.MIN_VALUE);
                            for (Integer index : probeIndices) {
                                statuses[index] = -1;
                            }
                            // The pool has one thread per URL, up to 8. invokeAll blocks for at
                            // most 800 ms in total and cancels tasks still running; the ads of
                            // cancelled tasks keep status -1.
                            ExecutorService pool = Executors.newFixedThreadPool(Math.min(probeIndices.size(), 8));
                            boolean interrupted = false;
                            try {
                                List probeTasks = new ArrayList();
                                for (int j = 0; j < probeIndices.size(); j++) {
                                    String url = ((AdRecord) flattened.get(probeIndices.get(j))).source;
                                    probeTasks.add(new UrlProbe(j, url));
                                }
                                List futures = pool.invokeAll(probeTasks, 800L, TimeUnit.MILLISECONDS);
                                for (Object item : futures) {
                                    Future fut = (Future) item;
                                    if (fut.isCancelled()) {
                                        continue;
                                    }
                                    try {
                                        // Each task returns a pair: element 0 is its task index j,
                                        // mapped back through probeIndices, and element 1 is the
                                        // status stored for that ad. A task that threw leaves -1.
                                        int[] result = (int[]) fut.get();
                                        statuses[probeIndices.get(result[0])] = result[1];
                                    } catch (Exception ignored) {
                                    }
                                }
                            } catch (InterruptedException e) {
                                // The interrupt flag is restored for callers and the filter below
                                // is skipped, so every parsed ad reaches the fitter unprobed.
                                // shutdownNow in finally stops any remaining probe threads in
                                // every case.
                                Thread.currentThread().interrupt();
                                interrupted = true;
                            } finally {
                                pool.shutdownNow();
                            }
                            if (!interrupted) {
                                // Only a missing file (404/410) rejects an ad; other failures keep it
                                List kept = new ArrayList();
                                int rejected = 0;
                                for (int i = 0; i < flattened.size(); i++) {
                                    int status = statuses[i];
                                    // Example: statuses [200, 404, -1, MIN_VALUE] keep ads 0, 2
                                    // and 3 and reject ad 1. The -1 is logged as a fail-open keep,
                                    // and MIN_VALUE (never probed) is kept silently.
                                    if (status != 404 && status != 410) {
                                        kept.add(flattened.get(i));
                                        if (status != Integer.MIN_VALUE && (status < 200 || status >= 300)) {
                                            Logger2.debug(new StringBuilder("AdPodUrlProber: KEEP (fail-open) http=").append(status).append(" ")
                                                    .append(((AdRecord) flattened.get(i)).source).toString());
                                        }
                                    } else {
                                        rejected++;
                                        Logger2.debug(new StringBuilder("AdPodUrlProber: REJECT (file absent) http=").append(status).append(" ")
                                                .append(((AdRecord) flattened.get(i)).source).toString());
                                    }
                                }
                                Logger2.debug("AdPodUrlProber: probed " + probeIndices.size() + ", rejected " + rejected + ", kept " + kept.size() + "/" + flattened.size());
                                filteredAds = kept;
                            }
                        }
                    }
                    List finalAds = filteredAds;
                    FitResult fitResult;
                    // If the probe rejected every ad, the result is a non-fitted EMPTY_VAST, which
                    // later becomes the "no ad to show" error.
                    if (finalAds.isEmpty()) {
                        Logger2.log("AdPodFitter: DROP EMPTY_VAST. window=" + windowMs + "ms");
                        FitReason r = FitReason.EMPTY_VAST;
                        fitResult = new FitResult(Collections.EMPTY_LIST, 0L, 0L, 0L, false, r);
                    } else {
                        // total sums the timestamp of every remaining ad in ms; the log below
                        // prints each one in whole seconds.
                        long total = 0L;
                        for (Object item : finalAds) {
                            total += ((AdRecord) item).timestamp;
                        }
                        StringBuilder summary = new StringBuilder("AdPodFitter: ").append(finalAds.size()).append(" ads, T=").append(total).append("ms, window=").append(windowMs).append("ms, durations=");
                        StringBuilder durations = new StringBuilder("[");
                        for (int i = 0; i < finalAds.size(); i++) {
                            if (i > 0) durations.append(", ");
                            durations.append(((AdRecord) finalAds.get(i)).timestamp / 1000L);
                            durations.append("s");
                        }
                        Logger2.log(summary.append(durations.append("]").toString()).toString());
                        // When the whole pod fits, the remainder decides the case. With a 60000 ms
                        // window, a 57000 ms total leaves 3000 ms, under the 5000 ms threshold, so
                        // case A records it as stubGap. A 40000 ms total leaves 20000 ms, recorded
                        // as ftl in case C; an exact fit gives stubGap 0.
                        if (total <= windowMs) {
                            long rem = windowMs - total;
                            List allAds = new ArrayList(finalAds);
                            if (rem < 5000L) {
                                Logger2.log("AdPodFitter: case A \u2014 all " + finalAds.size() + " ads, stubGap=" + rem + "ms");
                                fitResult = new FitResult(allAds, total, rem, 0L, true, FitReason.NONE);
                            } else {
                                Logger2.log("AdPodFitter: case C \u2014 all " + finalAds.size() + " ads, ftl=" + rem + "ms");
                                fitResult = new FitResult(allAds, total, 0L, rem, true, FitReason.NONE);
                            }
                        } else {
                            // Once the total exceeds the window, target is the window minus 5000
                            // ms. A subset summing above target and no more than the window is
                            // preferred (case B); otherwise the largest subset that fits is used.
                            int n = finalAds.size();
                            long target = windowMs - 5000L;
                            long bestTotal = -1L;
                            List bestSubset;
                            List largestSubset;
                            long largestTotal;
                            if (n <= 20) {
                                // Try every subset: keep the largest one that fits, and the best one
                                // that leaves less than the stub gap, preferring more ads on a tie
                                long totalSubsets = 1L << n;
                                bestTotal = -1L;
                                largestTotal = -1L;
                                bestSubset = null;
                                largestSubset = null;
                                int bestCount = -1;
                                for (long mask = 1L; mask < totalSubsets; mask++) {
                                    long sum = 0L;
                                    int count = 0;
                                    for (int i = 0; i < n; i++) {
                                        if ((mask & 1L << i) != 0L) {
                                            sum += ((AdRecord) finalAds.get(i)).timestamp;
                                            count++;
                                        }
                                    }
                                    // Example with a 60000 ms window (target 55000) and ads 30000,
                                    // 28000 and 20000: {30000, 28000} sums to 58000, above target,
                                    // and becomes bestSubset with stubGap 2000. With ads 30000,
                                    // 25000 and 20000, the largest fit is 55000, which is not
                                    // above target, so bestSubset stays null and the fallback is
                                    // used.
                                    if (sum <= windowMs) {
                                        if (sum > largestTotal) {
                                            largestSubset = subset(finalAds, mask, n);
                                            largestTotal = sum;
                                        }
                                        // Among subsets above target, the larger sum wins; on
                                        // equal sums the subset with more ads wins, and on a full
                                        // tie the first mask found is kept.
                                        if (sum > target && (sum > bestTotal || sum == bestTotal && count > bestCount)) {
                                            bestSubset = subset(finalAds, mask, n);
                                            bestCount = count;
                                            bestTotal = sum;
                                        }
                                    }
                                }
                            } else {
                                // Too many ads for an exhaustive search: take them greedily in order
                                List greedy = new ArrayList();
                                largestTotal = 0L;
                                for (Object item : finalAds) {
                                    AdRecord ad = (AdRecord) item;
                                    if (largestTotal + ad.timestamp <= windowMs) {
                                        greedy.add(ad);
                                        largestTotal += ad.timestamp;
                                    }
                                }
                                largestSubset = greedy;
                                if (largestTotal > target) {
                                    bestSubset = largestSubset;
                                    bestTotal = largestTotal;
                                } else {
                                    bestSubset = null;
                                }
                            }
                            if (bestSubset != null) {
                                long stubGap = windowMs - bestTotal;
                                Logger2.debug("AdPod case B: subset " + bestSubset.size() + "/" + n + " ads, x=" + bestTotal + "ms, stubGap=" + stubGap + "ms");
                                fitResult = new FitResult(bestSubset, bestTotal, stubGap, 0L, true, FitReason.NONE);
                            } else if (largestSubset != null && largestTotal > 0L) {
                                long leftover = windowMs - largestTotal;
                                Logger2.debug("AdPod case B fallback: subset " + largestSubset.size() + "/" + n + " ads, x=" + largestTotal + "ms, leftover=" + leftover + "ms");
                                fitResult = leftover < 5000L
                                        ? new FitResult(largestSubset, largestTotal, leftover, 0L, true, FitReason.NONE)
                                        : new FitResult(largestSubset, largestTotal, 0L, leftover, true, FitReason.NONE);
                            } else {
                                // Reached when no single ad fits the window, for example a 10000
                                // ms window containing only 15000 ms ads.
                                Logger2.debug("AdPod case B: no ad fits window=" + windowMs + "ms, dropping");
                                FitReason r = FitReason.EMPTY_VAST;
                                fitResult = new FitResult(Collections.EMPTY_LIST, 0L, 0L, 0L, false, r);
                            }
                        }
                    }

                    // The result is stored before any trimming, and later reads use
                    // interceptor.fitResult.
                    interceptor.fitResult = fitResult;
                    // A non-fitted result sets processedVastXml to null, which skips trimming and
                    // leads to the pod error below rather than the general invalid-XML path.
                    if (!fitResult.fitted) {
                        Logger2.debug("AdPod DROP: reason=" + interceptor.fitResult.reason + ", window=" + windowMs + "ms");
                        processedVastXml = null;
                    } else {
                        StringBuilder playlistLog = new StringBuilder("AdPod playlist (");
                        List playlist = fitResult.ads;
                        playlistLog.append(playlist.size());
                        playlistLog.append(" ads, ");
                        long podMs = fitResult.total;
                        playlistLog.append(podMs);
                        playlistLog.append("ms):\n");
                        for (int i = 0; i < playlist.size(); i++) {
                            AdRecord ad = (AdRecord) playlist.get(i);
                            playlistLog.append("  ");
                            playlistLog.append(i + 1);
                            playlistLog.append(". ");
                            String source = ad.source;
                            playlistLog.append(ad.timestamp / 1000L);
                            playlistLog.append("s");
                            if (source != null && !source.isEmpty()) {
                                playlistLog.append(" \u2014 ");
                                playlistLog.append(source);
                            }
                            playlistLog.append("\n");
                        }
                        Logger2.debug(playlistLog.toString());
                        // A positive ftl marks case C and a positive stubGap marks a fit with
                        // stubs; an exact fit, where both are zero, logs as a plain FIT.
                        long ftl = fitResult.ftl;
                        if (ftl > 0L) {
                            Logger2.debug(new StringBuilder("AdPod FIT case C: window=").append(windowMs).append("ms, pod=").append(podMs).append("ms, ftl=").append(ftl).append("ms").toString());
                        } else {
                            long stubGap = fitResult.stubGap;
                            if (stubGap > 0L) {
                                Logger2.debug(new StringBuilder("AdPod FIT_WITH_STUBS: window=").append(windowMs).append("ms, pod=").append(podMs).append("ms, stubs=").append(stubGap).append("ms").toString());
                            } else {
                                Logger2.debug(new StringBuilder("AdPod FIT: window=").append(windowMs).append("ms, pod=").append(podMs).append("ms").toString());
                            }
                        }
                        // The count is compared with flattened rather than the probe-filtered
                        // list, so ads removed by the probe are also cut from the XML even when
                        // the fitter kept every remaining ad.
                        if (interceptor.fitResult.ads.size() < flattened.size()) {
                            // Cut the <Ad> blocks that did not make it into the pod out of the VAST
                            HashSet<String> fitIds = new HashSet<>();
                            HashSet<Integer> fitSequences = new HashSet<>();
                            for (Object item : interceptor.fitResult.ads) {
                                AdRecord ad = (AdRecord) item;
                                if (ad.id != null && !ad.id.isEmpty()) {
                                    fitIds.add(ad.id);
                                }
                                fitSequences.add(ad.seq);
                            }
                            // The trim works on the raw text: everything outside Ad blocks is
                            // copied unchanged, and each Ad block is either copied whole or
                            // dropped.
                            StringBuilder builder = new StringBuilder(xml.length());
                            int pos = 0;
                            while (true) {
                                int searchFrom = pos;
                                int aStart;
                                char next;
                                // "<Ad" counts only when followed by whitespace, '>' or '/', so
                                // tags such as <AdSystem> or <AdTitle> are skipped and the search
                                // resumes 3 characters past them. A "<Ad" at the very end of the
                                // text ends the search.
                                do {
                                    aStart = xml.indexOf("<Ad", searchFrom);
                                    if (aStart < 0 || (searchFrom = aStart + 3) >= xml.length()) {
                                        aStart = -1;
                                        break;
                                    }
                                    next = xml.charAt(searchFrom);
                                } while (next != ' ' && next != '\t' && next != '\r' && next != '\n'
                                        && next != '>' && next != '/');
                                if (aStart < 0) {
                                    builder.append(xml, pos, xml.length());
                                    break;
                                }
                                // The block ends at the first "</Ad>" after its start; if there is
                                // none, the rest of the text is copied as it is and trimming
                                // stops.
                                int adEnd = xml.indexOf("</Ad>", aStart);
                                if (adEnd < 0) {
                                    builder.append(xml, pos, xml.length());
                                    break;
                                }
                                adEnd += 5;
                                builder.append(xml, pos, aStart);
                                String adXml = xml.substring(aStart, adEnd);
                                // The id and the sequence are read only from the block's opening
                                // tag, through getAttribute.
                                String adId = getAttribute(adXml, "id");
                                boolean keep;
                                if (adId != null && !adId.isEmpty()) {
                                    keep = fitIds.contains(adId);
                                } else {
                                    String sequence = getAttribute(adXml, "sequence");
                                    int seq;
                                    if (sequence != null) {
                                        try {
                                            seq = Integer.parseInt(sequence.trim());
                                        } catch (NumberFormatException ignored) {
                                            // An ad without an id and without a parseable sequence
                                            // gets 0 here, as in the parser.
                                            seq = 0;
                                        }
                                    } else {
                                        seq = 0;
                                    }
                                    keep = fitSequences.contains(seq);
                                }
                                if (keep) {
                                    builder.append(adXml);
                                }
                                // pos moves past the block whether or not it was kept, so a
                                // dropped block leaves no text behind, while the text before it
                                // stays.
                                pos = adEnd;
                            }
                            processedVastXml = builder.toString();
                            Logger2.debug("AdPod case B: trimmed VAST to " + interceptor.fitResult.ads.size() + "/" + flattened.size() + " ads");
                        } else {
                            // When the pod keeps every parsed ad, the XML passes through
                            // unchanged.
                            processedVastXml = xml;
                        }
                    }
                }
            }
            // Unlike the other failures, this one calls vastLoadedError directly with stubData
            // instead of going through onAdError, so loadStarted stays set and the parameter given
            // to processVastXml is the one reported.
            if (processedVastXml == null) {
                Logger2.log("VastLoader: interceptor returned null (nothing to show)");
                if (this.parentListener != null) {
                    AdErrorEvent adErrorEvent = createError("Ad Pod: no ad to show for the slot");
                    this.parentListener.vastLoadedError(stubData, adErrorEvent, isFirstSlot());
                }
                return;
            }
        }
        // The pattern matches a Linear start tag that carries skipoffset in two-digit hh:mm:ss
        // form, capturing the text before it, the text after it and the closing '>'. Each match is
        // replaced with what MatchResultMapper.NAME_MAPPER returns, and without a match the XML is
        // unchanged. A thrown exception sets processedVastXml to null, which is reported below.
        if (this.cutSkipOffsets) {
            try {
                String pattern = "(<Linear)([^>]*)skipoffset=\"\\d{2}:\\d{2}:\\d{2}\"([^>]*)(>)";
                Regex regex = new Regex(pattern);
                processedVastXml = regex.replace(processedVastXml, (Function1) MatchResultMapper.NAME_MAPPER);
                Logger2.log("SkipOffset CUT OUT from VAST XML");
            } catch (Exception exception) {
                Logger2.log("Error in skipOffsetCutter: " + exception.getMessage());
                processedVastXml = null;
            }
        }
        // The check only proves that the final text is well-formed XML, by reading it to the end;
        // the VAST structure is left to IMA. A null document skips the parse and counts as
        // invalid.
        boolean xmlIsValid = false;
        if (processedVastXml != null) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                parser.setInput(new StringReader(processedVastXml));
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                }
                xmlIsValid = true;
            } catch (XmlPullParserException exception) {
                Logger2.log("Error parsing VAST XML: " + exception.getMessage());
            } catch (IOException exception) {
                Logger2.log("IO error parsing VAST XML: " + exception.getMessage());
            }
        }
        if (!xmlIsValid) {
            // The message tells a null document apart from one that failed to parse; both go
            // through onAdError, so loadStarted is cleared and loadParam is reported.
            boolean skipOffsetCutterReturnedNull = processedVastXml == null;
            String errorDetailMessage = skipOffsetCutterReturnedNull ? "Failed to process VAST XML (skipOffsetCutter returned null or input was null)" : "Failed to parse VAST XML (isValidVast returned false)";
            Logger2.log("VastLoader.loadAd - ".concat(errorDetailMessage));
            if (this.parentListener != null) {
                AdErrorEvent adErrorEvent = createError(errorDetailMessage);
                onAdError(adErrorEvent);
            }
        } else {
            // Matches Tracking elements with event "onVastLoad" whose content is one http or https
            // URL inside CDATA; the URL group stops at whitespace. Each match is mapped through
            // MatchResultMapper.SIMPLE_MAPPER into the list.
            String vastPattern = "<Tracking\\s+event=\"onVastLoad\">\\s*<!\\[CDATA\\[(https?://\\S+)]]>\\s*</Tracking>";
            Regex trackingRegex = new Regex(vastPattern);
            List urls = SequencesKt.toList(SequencesKt.map(trackingRegex.findAll(processedVastXml, 0), MatchResultMapper.SIMPLE_MAPPER));
            this.pixelUrls = urls;
            if (!urls.isEmpty()) {
                Logger2.log("### New pixel founded --> " + urls);
            }
            DebugLog.logWithTime(new StringBuilder("VastLoader.requestAdsWithVastResponse() time="));
            AdsRequest adsRequest = this.imaSdkFactory.createAdsRequest();
            // The request carries the final XML and the view's provider, and is sent as unmuted.
            adsRequest.setAdsResponse(processedVastXml);
            adsRequest.setContentProgressProvider(this.vastDataLoader.getContentProgressProvider());
            adsRequest.setAdWillPlayMuted(false);
            // The outcome arrives later through onAdsManagerLoaded or onAdError, which this object
            // registered for in the constructor.
            this.adsLoader.requestAds(adsRequest);
            Logger2.log("Request ads from IMA SDK using provided VAST XML response.");
            BaseVastManager baseVastManager = this.parentListener;
            if (baseVastManager != null) {
                // The counter lives on the parent and is incremented before use, so a parent's
                // first request reports "1"; the final XML is sent with the monitoring event.
                int requestCount = ++baseVastManager.vastCountC;
                MonitoringParams params = new MonitoringParams("", String.valueOf(requestCount), "", "", "", processedVastXml, "");
                NskConfigurator.dispatchMonitoring(TrackerEnum.AD_REQUEST_NO_WRAPPER, params);
            }
        }
    }
    public final void unregister() {
        // Removes both listener registrations, so the IMA loader stops calling back this object;
        // the view and parentListener are left for dispose.
        AdsLoader adsLoader = this.adsLoader;
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
        }
    }
    /**
     * This releases the view and drops the parent. It does not unregister from adsLoader.
     */
    public final void dispose() {
        VastView vastView = this.vastDataLoader;
        if (vastView != null) {
            vastView.release2();
            this.vastDataLoader = null;
        }
        if (this.parentListener != null) {
            this.parentListener = null;
        }
    }
    public final void fetchVast(final AdLoadParam loadParam) {
        String vastUrl = loadParam.getVastUrl().replaceAll("(?i)\\{\\{TRACEID\\}\\}", loadParam.getTraceId());
        if (loadParam.getVastUrl().startsWith("file://")) {
            String vastXml = "";
            String assetPath = loadParam.getVastUrl().substring(7);
            try {
                InputStream inputStream = this.context.getApplicationContext().getAssets().open(assetPath);
                // Reads once into a buffer sized by available(); zero bytes read gives an empty
                // string.
                byte[] buffer = new byte[inputStream.available()];
                int bytesRead = inputStream.read(buffer);
                String result = bytesRead > 0 ? new String(buffer, 0, bytesRead) : "";
                inputStream.close();
                vastXml = result;
            } catch (Exception e) {
                // After a read failure, the empty string is still processed, synchronously on the
                // caller's thread, so the outcome comes from processVastXml's own checks.
                Logger2.log(new StringBuilder("VastLoader.requestAds - Error reading VAST from assets: ").append(assetPath).append("\n")
                        .append(e.getMessage()).toString());
            }
            this.processVastXml(vastXml, loadParam);
            return;
        }
        HttpClientHolder client = this.httpClient;
        // An unparseable URL makes url() throw IllegalArgumentException here, on the caller's
        // thread, before any callback exists.
        Request request = new Request.Builder().url(vastUrl).build();
        // OkHttp's enqueue runs the call asynchronously, so this returns before the response
        // arrives. The answer is handled on the main thread, where the IMA loader is called.
        client.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                // Covers connection failures, timeouts and cancellation; each of these reaches
                // onAdError through onFetchError.
                Logger2.log(">>> Network error fetching VAST XML async: " + iOException.getMessage());
                onFetchError(iOException);
            }

            // A success with a body goes to processVastXml with the load parameter. A null body, a
            // non-success code or any exception during handling goes to onFetchError. The
            // response is always closed.
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        // body.string() reads the whole body on the callback thread, so only the
                        // finished string is posted to the main thread.
                        String string = body != null ? body.string() : null;
                        if (string != null) {
                            mainHandler.post(() -> processVastXml(string, loadParam));
                        } else {
                            Logger2.log(">>> Error fetching VAST XML async: Response body was null");
                            onFetchError(new IOException("Response body was null"));
                        }
                    } else {
                        Logger2.log(">>> Error fetching VAST XML async: " + response.code() + " " + response.message());
                        onFetchError(new IOException("Request failed with code " + response.code() + ": " + response.message()));
                    }
                } catch (Exception ex) {
                    Logger2.log(">>> Error processing VAST XML response async: " + ex.getMessage());
                    onFetchError(ex);
                } finally {
                    // Closing in finally releases the connection in every branch; the body was
                    // already read into a string, so the posted lambda no longer needs the
                    // response.
                    response.close();
                }
            }
        });
    }

    /**
     * Reports a failed VAST fetch as a load error, on the main thread.
     */
    public final void onFetchError(Exception exception) {
        // Can be called from OkHttp threads. The event is built at once, but onAdError, which
        // reads parentListener and loadParam, runs only on the main thread.
        AdErrorEvent adErrorEvent = createError("Failed to fetch VAST XML: " + exception.getMessage());
        mainHandler.post(() -> onAdError(adErrorEvent));
    }

    public final boolean isActive() {
        // True only when the view exists, has no adPodsController, and has a player that is either
        // missing or not STOPPED; the player's state is read under its lock. After dispose the
        // view is null, so it returns false, and a STOPPED player also gives false.
        VastView vastView = this.vastDataLoader;
        if (vastView != null) {
            boolean stopped;
            if (vastView.adPodsController != null) {
                stopped = true;
            } else {
                EasyVideoPlayer easyVideoPlayer = vastView.player;
                if (easyVideoPlayer == null) {
                    stopped = false;
                } else {
                    synchronized (easyVideoPlayer.lock) {
                        stopped = easyVideoPlayer.playbackState == PlaybackState.STOPPED;
                    }
                }
            }
            if (!stopped) {
                return true;
            }
        }
        return false;
    }

    public static AdErrorEvent createError(String errorMessage) {
        // Every error built here is a LOAD error with code UNKNOWN_AD_RESPONSE and the given
        // message; the lambda implements AdErrorEvent by returning the same AdError each time.
        AdError error = new AdError(AdErrorType.LOAD, AdErrorCode.UNKNOWN_AD_RESPONSE, errorMessage);
        return () -> error;
    }

    /**
     * The ads of list whose bit is set in mask, in list order: bit i selects element i.
     */
    public static List subset(List list, long mask, int n) {
        List result = new ArrayList();
        for (int i = 0; i < n; i++) {
            // Example: a list [a, b, c] with mask 6 (binary 110) and n 3 gives [b, c].
            if ((mask & 1L << i) != 0L) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * The value of the attribute name in the first tag of xml, or null when the tag has none.
     */
    public static String getAttribute(String xml, String name) {
        // The search is limited to the text before the first '>', and the name must follow
        // whitespace, so "id" does not match inside "adid"; only double-quoted values are found.
        // For <Ad id="7" sequence="2"> with the name "sequence", it returns "2".
        int tagEnd = xml.indexOf('>');
        String tag = tagEnd < 0 ? xml : xml.substring(0, tagEnd);
        Matcher matcher = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
        return matcher.find() ? matcher.group(1) : null;
    }
}
