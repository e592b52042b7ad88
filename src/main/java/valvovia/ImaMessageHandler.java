/*
 * Routes each incoming JsMessage to one of two targets, chosen by the type code fixed at
 * construction. Type 0 treats target as an AdsLoaderSession and completes its pending request. Any
 * other value treats target as an ImaSession and switches on the message type's ordinal. The
 * ads-loaded branch checks cue points against the stored request settings and builds an AdsSession
 * with its own MessageCodec over the session registry. It then walks every VastLoader so each
 * BaseVastManager fills a first or second slot, initialises a VastAdsManager and sends pending
 * tracking pixels. Failures on every branch go out as LoadResult objects with code 4 through the
 * session's MessageCodec.
 */
package valvovia;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.impl.data.zzh;
import com.google.ads.interactivemedia.v3.internal.zzacx;
import com.google.ads.interactivemedia.v3.internal.zzage;
import com.google.ads.interactivemedia.v3.internal.zzagg;
import com.google.ads.interactivemedia.v3.internal.zzagj;
import com.google.ads.interactivemedia.v3.internal.zzes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.TrackingCallback;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastPlaybackHandler;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.adsmanagment.loader.VastLoader;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.utils.Logger2;
import nsk.ads.sdk.library.networking.TrackingRequestTask;

public final class ImaMessageHandler implements MessageListener {
    /**
     * Picks the branch in onMessage: 0 means target must be an AdsLoaderSession, any other value
     * an ImaSession; a target of the other class fails with ClassCastException on the first
     * message.
     */
    public final int type;
    public final Object target;

    public ImaMessageHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The outer switch picks the target class, the inner switch on msgType.ordinal() picks the
     * handler, and any ordinal other than 11, 31 or 71 is ignored without a reply.
     */
    @Override // MessageListener
    public final void onMessage(JsMessage message) {
        AdError adError;
        switch (this.type) {
            case 0:
                AdsLoaderSession requestAdsSession = (AdsLoaderSession) this.target;
                zzbu response = (zzbu) message.payload;
                // ready is set before handleResponse and notifyReady run, so anything they trigger
                // already sees the session as ready.
                requestAdsSession.ready = true;
                requestAdsSession.responseHandler.handleResponse(response);
                requestAdsSession.notifyReady();
                return;
            default:
                ImaSession imaSession = (ImaSession) this.target;
                // All state used below is read from the ImaSession once: the ad session, the
                // registry the per-session codecs are built on, the codec errors are sent through,
                // and the message's session id, type and payload.
                AdSession2 adSession2 = imaSession.adSession;
                zzes sessionRegistry = imaSession.sessionRegistry;
                MessageCodec messageCodec = imaSession.codec;
                String msgSessionId = message.sessionId;
                JavaScriptMessage.MsgType msgType = message.msgType;
                zzbu payload = (zzbu) message.payload;
                switch (msgType.ordinal()) {
                    case 11:
                        // A null payload falls through to the "did not contain cue points" error
                        // below. A payload whose session id has no stored request settings ends in
                        // the "Request not found" error instead.
                        if (payload != null) {
                            List<Float> cuePoints = payload.adCuePoints;
                            SortedSet<Float> contentCuePoints = payload.internalCuePoints;
                            boolean monitorAppLifecycle = payload.monitorAppLifecycle;
                            // Only the adDisplayContainer of the stored settings is used here; it
                            // is wrapped in a TypedHolder2 when present and left as null
                            // otherwise.
                            AdsRequestSettings requestSettings = (AdsRequestSettings) imaSession.requestSettings.get(msgSessionId);
                            if (requestSettings != null) {
                                ContentProgressProvider contentProgressProvider = requestSettings.adDisplayContainer;
                                TypedHolder2 contentProgressProviderHolder = contentProgressProvider != null ? new TypedHolder2(contentProgressProvider) : null;
                                // getClass() serves only as a null check, so a null callbacks
                                // throws NullPointerException before onStart is reached.
                                imaSession.callbacks.getClass();
                                imaSession.callbacks.onStart();
                                // Content cue points need a progress provider. Example: cue points
                                // {0.0, 30.0} with no adDisplayContainer give
                                // PLAYLIST_NO_CONTENT_TRACKING, while a null or empty set never
                                // errors, even without a provider.
                                if (contentCuePoints != null && !contentCuePoints.isEmpty() && contentProgressProviderHolder == null) {
                                    AdErrorType adErrorType = AdErrorType.PLAY;
                                    AdErrorCode adErrorCode = AdErrorCode.PLAYLIST_NO_CONTENT_TRACKING;
                                    adError = new AdError(adErrorType, adErrorCode, "Unable to handle cue points, no content progress provider configured.");
                                } else {
                                    adError = null;
                                }
                                // On this error no AdsSession is built and no VastLoader hears
                                // about the load; the error carries null as its third argument.
                                if (adError != null) {
                                    LoadResult rawData = new LoadResult(4, adError, null);
                                    messageCodec.dispatchEvent(rawData);
                                    return;
                                } else {
                                    AdsLoaderSession loaderSession = imaSession.loaderSession;
                                    // Pairs the loader session's WebView with the ad session's
                                    // first view, cast to FrameLayout, under kind 6.
                                    ClickableObject jsWebViewRef = new ClickableObject(6, (WebView) loaderSession.contextHolder.webView, (FrameLayout) adSession2.first);
                                    MessageCallbacks callbacks = imaSession.callbacks;
                                    // One new MessageCodec over the shared registry goes to both
                                    // the VideoMessageHandler and the AdsSession, so both use the
                                    // same codec instance.
                                    MessageCodec messageCodecWrapper = new MessageCodec(sessionRegistry);
                                    AdsSession adsSession = new AdsSession(msgSessionId, loaderSession, adSession2, cuePoints, new VideoMessageHandler(msgSessionId, loaderSession, messageCodecWrapper, adSession2), contentProgressProviderHolder, new AdViewListener(msgSessionId, loaderSession, (FrameLayout) adSession2.first), jsWebViewRef, callbacks, messageCodecWrapper, imaSession.settings, imaSession.context, monitorAppLifecycle);
                                    TypedHolder2 holder = adsSession.typedHolder;
                                    // Only when the session carries a TypedHolder2 is a
                                    // PlaybackCursor for the content cue points added to its
                                    // listeners. Every pending callback and message on its Handler
                                    // is then removed before dispatchTimeUpdates, so no earlier
                                    // queued post survives next to the restarted dispatch.
                                    if (holder != null) {
                                        ((ArrayList) holder.listeners).add(new PlaybackCursor(loaderSession, contentCuePoints, msgSessionId));
                                        TypedHolder2 restartedHolder = adsSession.typedHolder;
                                        ((Handler) restartedHolder.handler).removeCallbacksAndMessages(null);
                                        restartedHolder.dispatchTimeUpdates();
                                    }
                                    ((List) adsSession.podRegistry.sessions).add(adsSession);
                                    // Each VastLoader has loadStarted cleared. Only loaders with
                                    // both parentListener and loadParam set go through the success
                                    // path; the rest fall to the check after it.
                                    Iterator<VastLoader> vastLoaderIt = imaSession.vastLoaders.iterator();
                                    while (vastLoaderIt.hasNext()) {
                                        VastLoader vastLoader = vastLoaderIt.next();
                                        vastLoader.getClass();
                                        DebugLog.logWithTime(new StringBuilder("VastLoader.onAdsManagerLoaded() time="));
                                        vastLoader.loadStarted = false;
                                        if (vastLoader.parentListener != null && vastLoader.loadParam != null) {
                                            BaseVastManager vastLoaderListener = vastLoader.parentListener;
                                            AdLoadParam loadParam = vastLoader.loadParam;
                                            VastView vastContainer = vastLoader.vastDataLoader;
                                            vastLoader.isFirstSlot();
                                            Logger2.log(">>> vastLoadedSuccess(), " + vastContainer.getName());
                                            // stubLoading is cleared whenever a real load arrives,
                                            // whether or not ads may play.
                                            if (vastLoaderListener.stubLoading) {
                                                vastLoaderListener.stubLoading = false;
                                            }
                                            // When ads may not play, the listener only gets
                                            // onAdsLoadFailed, but the tracking pixels further
                                            // down are still sent.
                                            if (vastLoaderListener.isAllowPlayAds) {
                                                vastLoaderListener.isAdsProcessLoading = false;
                                                vastLoaderListener.isVastManagerLoaded = true;
                                                // For ADPODS the attempt counter goes back to 0, and
                                                // the chain flag is raised only when chain
                                                // preloading is on.
                                                if (vastLoaderListener.adCategory == AdCategory.ADPODS) {
                                                    vastLoaderListener.adPodAttempts = 0;
                                                    if (vastLoaderListener.adPodChainPreload) {
                                                        vastLoaderListener.adPodChainFlag = true;
                                                    }
                                                }
                                                // The slots alternate across loads. Starting from
                                                // both flags false, the first load takes FIRST, the
                                                // next SECOND, and the one after FIRST again,
                                                // because each branch clears the other flag. With
                                                // both flags true neither branch runs, and the flags
                                                // stay as they are.
                                                if (!vastLoaderListener.isFirstVastLoaded) {
                                                    vastLoaderListener.isFirstVastLoaded = true;
                                                    vastLoaderListener.isSecondVastLoaded = false;
                                                    Logger2.log("BaseVastManager.vastLoadedSuccess(), FIRST");
                                                } else if (!vastLoaderListener.isSecondVastLoaded) {
                                                    vastLoaderListener.isFirstVastLoaded = false;
                                                    vastLoaderListener.isSecondVastLoaded = true;
                                                    Logger2.log("BaseVastManager.vastLoadedSuccess(), SECOND");
                                                }
                                                int adIndex = loadParam.getVastBlockId();
                                                Logger2.log("BaseVastManager.preloadVastAds(VastView " + vastContainer.getName() + ", AdsManager, " + adIndex + ") time=" + System.currentTimeMillis());
                                                // For ADPODS a new AdPodsPlayer takes over the
                                                // VastView. It inherits the playback handler if one
                                                // is set and gets every listener already registered
                                                // on the view. It is added to the container filling
                                                // it (-1 is MATCH_PARENT), and the regular video
                                                // view is hidden with GONE (8).
                                                if (vastLoaderListener.adCategory == AdCategory.ADPODS) {
                                                    AdPodsPlayer adPodsPlayer = new AdPodsPlayer(vastLoaderListener.context, vastContainer.getName());
                                                    DebugLog.logValue(new StringBuilder("### VastView enableAdPodsMode(), "), vastContainer.tag);
                                                    vastContainer.adPodsPlayer = adPodsPlayer;
                                                    VastPlaybackHandler playbackHandler = vastContainer.playbackHandler;
                                                    if (playbackHandler != null) {
                                                        adPodsPlayer.playbackHandler = playbackHandler;
                                                    }
                                                    for (PlayerListener playerListener : (ArrayList<PlayerListener>) vastContainer.playerListeners) {
                                                        vastContainer.adPodsPlayer.player.addListener(playerListener);
                                                    }
                                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                                                    vastContainer.container.addView(vastContainer.adPodsPlayer.playerView, params);
                                                    View videoView = vastContainer.videoView;
                                                    if (videoView != null) {
                                                        videoView.setVisibility(8);
                                                    }
                                                    AdPodsPlayer enabledPlayer = vastContainer.adPodsPlayer;
                                                    enabledPlayer.getClass();
                                                    vastContainer.playerController = new com.appsflyer.internal.o(10, enabledPlayer);
                                                    Logger2.log("BaseVastManager: AdPodsExoPlayer enabled for ADPODS");
                                                }
                                                ArrayList storedCreativeData = vastLoaderListener.storedCreativeData;
                                                Logger2.log("### is isVastManagerLoaded ? " + vastLoaderListener.isVastManagerLoaded + ", is firstVastLoaded ? " + vastLoaderListener.isFirstVastLoaded + ", is secondVastLoaded ? " + vastLoaderListener.isSecondVastLoaded);
                                                // The chosen slot gets a VastAdsManager bound to
                                                // this AdsSession. It is built on first use;
                                                // otherwise the existing manager is unregistered,
                                                // destroyed through destroy2 and rebound to the new
                                                // session and adIndex, with the creative data stored
                                                // on the view. The two PlayReady flags then mark
                                                // only that slot as ready.
                                                if (vastLoaderListener.isVastManagerLoaded) {
                                                    if (vastLoaderListener.isFirstVastLoaded) {
                                                        if (vastLoaderListener.firstVastManager == null) {
                                                            vastLoaderListener.firstVastManager = new VastAdsManager(vastContainer, adsSession, adIndex, storedCreativeData);
                                                        } else {
                                                            vastLoaderListener.firstVastManager.unregisterListeners();
                                                            vastLoaderListener.firstVastManager.destroy2();
                                                            vastLoaderListener.firstVastManager.adsSession = adsSession;
                                                            vastLoaderListener.firstVastManager.adIndex = adIndex;
                                                            vastContainer.storedCreativeData = storedCreativeData;
                                                        }
                                                        vastLoaderListener.firstVastPlayReady = true;
                                                        vastLoaderListener.secondVastPlayReady = false;
                                                        Logger2.log(">>> setVastManager: firstVastPlayManagerReady");
                                                    } else if (vastLoaderListener.isSecondVastLoaded) {
                                                        if (vastLoaderListener.secondVastManager == null) {
                                                            vastLoaderListener.secondVastManager = new VastAdsManager(vastContainer, adsSession, adIndex, storedCreativeData);
                                                        } else {
                                                            vastLoaderListener.secondVastManager.unregisterListeners();
                                                            vastLoaderListener.secondVastManager.destroy2();
                                                            vastLoaderListener.secondVastManager.adsSession = adsSession;
                                                            vastLoaderListener.secondVastManager.adIndex = adIndex;
                                                            vastContainer.storedCreativeData = storedCreativeData;
                                                        }
                                                        vastLoaderListener.firstVastPlayReady = false;
                                                        vastLoaderListener.secondVastPlayReady = true;
                                                        Logger2.log(">>> setVastManager: secondVastPlayManagerReady");
                                                    } else {
                                                        Logger2.log(">>> ALARM!!! Nobody is ready!");
                                                    }
                                                } else {
                                                    Logger2.log(">>> ALARM!!! VastManager NOT Loaded!");
                                                }
                                                // The listener is attached to the view before any
                                                // manager is reported ready or initialised.
                                                vastContainer.setVastViewInterface(vastLoaderListener);
                                                vastContainer.getName();
                                                // The value is 6000 when the listener is a
                                                // PrerollVastManager and 4000 otherwise; it is
                                                // passed to m on the settings built below.
                                                int vastTimeoutMs = vastLoaderListener instanceof PrerollVastManager ? 6000 : 4000;
                                                DebugLog.logWithTime(new StringBuilder("BaseVastManager.initVastVideo() time="));
                                                // The ready manager goes to onVastManagerReady
                                                // before init runs on it; if neither PlayReady flag
                                                // is set, neither call happens.
                                                if (vastLoaderListener.firstVastPlayReady) {
                                                    vastLoaderListener.onVastManagerReady(vastLoaderListener.firstVastManager);
                                                } else if (vastLoaderListener.secondVastPlayReady) {
                                                    vastLoaderListener.onVastManagerReady(vastLoaderListener.secondVastManager);
                                                }
                                                // The shared AdsConfig is created with mode 0 only
                                                // when none exists yet, so an existing instance and
                                                // its mode are left alone.
                                                if (AdsConfig.instance == null) {
                                                    AdsConfig adsConfig = new AdsConfig();
                                                    adsConfig.mode = 0;
                                                    AdsConfig.instance = adsConfig;
                                                }
                                                // The settings get whether the category is ADPODS, a
                                                // fresh copy of SUPPORTED_MIME_TYPES and the timeout
                                                // value, and are passed to init of the same slot
                                                // that was reported ready.
                                                zzh adsLoaderSettings = new zzh();
                                                adsLoaderSettings.l(vastLoaderListener.adCategory == AdCategory.ADPODS);
                                                adsLoaderSettings.k();
                                                adsLoaderSettings.j();
                                                adsLoaderSettings.n(new ArrayList(BaseVastManager.SUPPORTED_MIME_TYPES));
                                                adsLoaderSettings.m(vastTimeoutMs);
                                                if (vastLoaderListener.firstVastPlayReady) {
                                                    vastLoaderListener.firstVastManager.init(adsLoaderSettings);
                                                } else if (vastLoaderListener.secondVastPlayReady) {
                                                    vastLoaderListener.secondVastManager.init(adsLoaderSettings);
                                                }
                                            } else {
                                                vastLoaderListener.onAdsLoadFailed();
                                            }
                                            // This step runs whether or not ads were allowed to
                                            // play. sdkConfig is created on first use from
                                            // NskConfigurator.getHttpClient(). Each non-empty URL
                                            // is launched as a TrackingRequestTask in that
                                            // object's scope, and null or empty entries are
                                            // skipped with a log.
                                            if (!vastLoader.pixelUrls.isEmpty()) {
                                                BaseVastManager vastManager = vastLoader.parentListener;
                                                List<String> pixelUrls = vastLoader.pixelUrls;
                                                vastManager.getClass();
                                                if (pixelUrls.isEmpty()) {
                                                    Logger2.log("BaseVastManager.onTrackingUrlExtracted: Tracking URLs list is empty.");
                                                } else {
                                                    if (vastManager.sdkConfig == null) {
                                                        Logger2.log("BaseVastManager.onTrackingUrlExtracted: UrlCaller WAS null");
                                                        vastManager.sdkConfig = new io.sentry.internal.debugmeta.c(NskConfigurator.getHttpClient());
                                                    }
                                                    for (String url : pixelUrls) {
                                                        if (url != null && !url.isEmpty()) {
                                                            Logger2.log("BaseVastManager.onTrackingUrlExtracted: Requesting to track URL: " + url);
                                                            io.sentry.internal.debugmeta.c urlCaller = vastManager.sdkConfig;
                                                            TrackingCallback trackingCallback = new TrackingCallback(url, 0);
                                                            urlCaller.getClass();
                                                            CoroutineLauncher.launch((TaskScope) urlCaller.c_2, null, null, new TrackingRequestTask(url, urlCaller, trackingCallback, null, 0), 3);
                                                        } else {
                                                            Logger2.log("BaseVastManager.onTrackingUrlExtracted: Skipping null or empty tracking URL.");
                                                        }
                                                    }
                                                }
                                                // Clearing the list means a later load on this
                                                // loader skips this block, so the same pixels are
                                                // not sent twice.
                                                vastLoader.pixelUrls = Collections.EMPTY_LIST;
                                            }
                                            // Skips the missing-loadParam log, which only applies
                                            // to loaders that failed the null check.
                                            continue;
                                        }
                                        // A loader with a null parentListener but a set loadParam
                                        // is skipped without any log.
                                        if (vastLoader.loadParam == null) {
                                            Logger2.log(">>> Alarm! AdLoadParam is NULL!");
                                        }
                                    }
                                    // Runs once, after all loaders are handled. It passes the
                                    // current wall-clock time in milliseconds through the registry
                                    // objects for this session id, and the method then returns.
                                    zzacx forTimelineEntry = sessionRegistry.b(msgSessionId);
                                    zzagg w = ((zzagj) forTimelineEntry.c).w();
                                    zzacx resourceIdentifier = (zzacx) w.v(5);
                                    resourceIdentifier.l(w);
                                    zzage elapsedFromEpoch = (zzage) resourceIdentifier;
                                    zzage elapsedFromBoot = zzagg.w();
                                    elapsedFromBoot.q(System.currentTimeMillis());
                                    elapsedFromEpoch.l((zzagg) elapsedFromBoot.o());
                                    forTimelineEntry.p();
                                    zzagj.C((zzagj) forTimelineEntry.c, (zzagg) elapsedFromEpoch.o());
                                    sessionRegistry.d(msgSessionId);
                                    return;
                                }
                            }
                            // Reached when no request settings exist for the session id; the third
                            // argument here is a fresh Object rather than the result of
                            // resolveSessionHolder.
                            messageCodec.dispatchEvent(new LoadResult(4, new AdError(AdErrorType.LOAD, AdErrorCode.INTERNAL_ERROR, "Request not found for session id: " + msgSessionId), new Object()));
                            return;
                        }
                        // Only a null payload reaches this point, so its third argument comes from
                        // resolveSessionHolder for the same session id.
                        LoadResult rawData2 = new LoadResult(4, new AdError(AdErrorType.LOAD, AdErrorCode.INTERNAL_ERROR, "adsLoaded message did not contain cue points."), resolveSessionHolder(msgSessionId));
                        messageCodec.dispatchEvent(rawData2);
                        return;
                    case 31:
                        // The error code and message come from the payload. innerError is joined
                        // after " Caused by: " only when it is non-null and non-empty; otherwise
                        // errorMessage is used alone.
                        LoadResult rawData3 = new LoadResult(4, new AdError(AdErrorType.LOAD, AdErrorCode.a(payload.errorCode), payload.innerError != null && payload.innerError.length() != 0 ? StringFormatter.concat(payload.errorMessage, " Caused by: ", payload.innerError) : payload.errorMessage), resolveSessionHolder(msgSessionId));
                        ((ImaSession) this.target).codec.dispatchEvent(rawData3);
                        return;
                    case 71:
                        String streamId = payload.streamId;
                        imaSession.callbacks.getClass();
                        // An error is sent only when there is no ad session and the session id has
                        // no request session; every other combination only calls Tracer.trace().
                        if (adSession2 == null) {
                            if (imaSession.requestSessions.get(msgSessionId) == null) {
                                messageCodec.dispatchEvent(new LoadResult(4, new AdError(AdErrorType.LOAD, AdErrorCode.INTERNAL_ERROR, "Request not found for session id: " + msgSessionId), new Object()));
                                String content = "Stream initialized with streamId: " + payload.streamId;
                            } else {
                                Tracer.trace();
                            }
                        } else {
                            Tracer.trace();
                        }
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Supplies the third LoadResult argument for a session id: null when request settings exist,
     * null when only a request session exists, and a new Object when neither map holds the id.
     * Example: an id found only in requestSessions calls Tracer.trace() and returns null.
     */
    public Object resolveSessionHolder(String str) {
        ImaSession imaSession = (ImaSession) this.target;
        HashMap requestSessions = imaSession.requestSessions;
        HashMap requestSettings = imaSession.requestSettings;
        if (requestSettings.get(str) != null) {
            ((AdsRequestSettings) requestSettings.get(str)).getClass();
            return null;
        }
        if (requestSessions.get(str) == null) {
            return new Object();
        }
        requestSessions.get(str).getClass();
        Tracer.trace();
        return null;
    }
}
