/*
 * Adapts one stored object to many unrelated callback and adapter interfaces: the constructors set
 * an integer tag and an untyped value, and each method casts that value to the type it needs and
 * reads from it or forwards to it. Uses include reading notification parameters from a Bundle,
 * forwarding MediaCodec and Matroska extractor calls, relaying video ad callbacks to an event
 * sink, applying Cast output switcher settings to the global media router, and parsing WebVTT cue
 * boxes from MP4 samples. Only accept and onSuccess branch on the tag; other methods need the
 * value to have the right type, or they throw ClassCastException.
 */
package valvovia;

import android.app.Activity;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroro.core.network.impl.internal.datasource.search.SearchDataSource;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaggedHolder2 implements EbmlProcessor, MediaEventListener, DownloadListener, TextMeasurer, ElementView, CodecAdapter, Marker21, PlayerEventListener, SessionListener, VideoAdPlaybackListener, PairConsumer, ContentListener, CastStateListener, OnCompleteListener {
    /**
     * accept takes its special branch for tag 24 and onSuccess for tag 25; every other tag goes
     * down their default paths.
     */
    public final int tag;
    public Object value;

    public TaggedHolder2(int i) {
        this.tag = i;
        // Tags 6 and 7 get fresh containers, tag 15 leaves value null, and every other tag gets
        // whatever FlagFactory.create returns; the ByteBuffer2 made for tag 7 is what parse casts
        // to.
        switch (i) {
            case 6:
                this.value = new ConcurrentHashMap();
                break;
            case 7:
                this.value = new ByteBuffer2();
                break;
            case 15:
                break;
            default:
                this.value = FlagFactory.create();
                break;
        }
    }

    public static boolean isNotification(Bundle bundle) {
        // True when the key holds exactly "1" under either the short "gcm.n." spelling or the long
        // "gcm.notification." spelling, which the replace call builds from the same key; a missing
        // key gives null, which equals rejects, so absence means false.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String getStringArrayListCompat(String str) {
        // Strips the six-character "gcm.n." prefix for log messages, so "gcm.n.tag" becomes "tag";
        // any other key, including the long "gcm.notification." spelling, comes back unchanged.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    public Integer getInteger(String str) {
        String param = getParam(str);
        // Empty and missing values both give null, as do values that are not plain decimal ints,
        // such as "12a" or "3000000000", which overflows int; a parse failure is logged with the
        // short key and the raw text.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(param));
        } catch (NumberFormatException unused) {
            io.sentry.config.a.J("NotificationParams", "Couldn't parse value of " + getStringArrayListCompat(str) + "(" + param + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArray(String str) {
        String param = getParam(str);
        // Empty, missing or malformed text all yield null, the malformed case after logging, so
        // callers treat bad JSON the same as no JSON.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return new JSONArray(param);
        } catch (JSONException unused) {
            io.sentry.config.a.J("NotificationParams", "Malformed JSON for key " + getStringArrayListCompat(str) + ": " + param + ", falling back to default");
            return null;
        }
    }

    /**
     * Resolves text for key str2 in three steps: a literal value wins; otherwise the key plus
     * "_loc_key" names a string resource in package str; that resource is formatted with the key
     * plus "_loc_args" when those args exist. Null tells the caller to use its default.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String param = getParam(str2);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String param2 = getParam(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(param2)) {
            return null;
        }
        int identifier = resources.getIdentifier(param2, "string", str);
        // getIdentifier returns 0 when no resource of that name and type exists in the package,
        // which is the not-found case handled here.
        if (identifier == 0) {
            io.sentry.config.a.J("NotificationParams", getStringArrayListCompat(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(str2.concat("_loc_args"));
        String[] formatArgs;
        if (jsonArray == null) {
            formatArgs = null;
        } else {
            // Every array element is turned into a string with optString, so a number such as 5 is
            // passed on as "5".
            int length = jsonArray.length();
            formatArgs = new String[length];
            for (int i = 0; i < length; i++) {
                formatArgs[i] = jsonArray.optString(i);
            }
        }
        // Without args the resource is returned unformatted, so any placeholders in it stay as
        // written.
        if (formatArgs == null) {
            return resources.getString(identifier);
        }
        try {
            // A resource needing more args than were supplied, say two placeholders but one arg,
            // throws here and the method falls back to null.
            return resources.getString(identifier, formatArgs);
        } catch (MissingFormatArgumentException e) {
            io.sentry.config.a.L("NotificationParams", "Missing format argument for " + getStringArrayListCompat(str2) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
            return null;
        }
    }

    public String getParam(String str) {
        // Looks the key up as given; only when it is absent and starts with "gcm.n." does it try
        // the "gcm.notification." spelling, and it switches only if the bundle has that key. So a
        // present short key wins over the long one, and a key found under neither spelling returns
        // the Bundle's null for the original key.
        Bundle bundle = (Bundle) this.value;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String strReplace;
            if (!str.startsWith("gcm.n.")) {
                strReplace = str;
            } else {
                strReplace = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(strReplace)) {
                str = strReplace;
            }
        }
        return bundle.getString(str);
    }

    public MeasureResult2 measure(DensityLayoutDelegate density, SessionParams constraints, long j) {
        // Forwards all three arguments unchanged to the stored measure node.
        return ((MeasureNode) this.value).measure(density, constraints, j);
    }

    /** Returns a copy of the params that keeps only analytics keys and the sender. */
    public Bundle copyAnalyticsBundle() {
        Bundle source = (Bundle) this.value;
        // The copy is pruned while the loop walks the original's key set, so removals never touch
        // the set being iterated.
        Bundle bundle2 = new Bundle(source);
        for (String str : source.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    public void removeChildAt(int i) {
        // Tells the RecyclerView about the detach and stops any running animation on the child
        // before removing it; an index with no child skips both steps but still calls
        // removeViewAt.
        RecyclerView recyclerView = (RecyclerView) this.value;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Always passes offset 0 to MediaCodec, so i2 becomes the flags argument, and the crypto info
     * comes from the wrapper's framework object.
     */
    @Override
    public void queueSecureInputBuffer(int i, CryptoData cryptoData, long j, int i2) {
        ((MediaCodec) this.value).queueSecureInputBuffer(i, 0, cryptoData.frameworkCryptoInfo, j, i2);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Tag 24 sends a sign-in request token and every other tag sends an identity credential
        // request; both wrap the task callback in a stub binder that the remote side can call back
        // on.
        switch (this.tag) {
            case 24: {
                SignInRequest signInRequest = (SignInRequest) this.value;
                SignInClient signInClient = (SignInClient) obj;
                TaskCallback taskCallback = (TaskCallback) obj2;
                SignInCallbackStub callbackStub = new SignInCallbackStub(taskCallback);
                ServiceBinderHandle serviceBinderHandle = (ServiceBinderHandle) signInClient.getService();
                String str = signInRequest.requestToken;
                Parcel parcel = serviceBinderHandle.obtainParcel();
                int version = ProtocolConstants.version;
                // The callback binder is written before the token string, and parcel fields are
                // read back in the order they were written.
                parcel.writeStrongBinder(callbackStub);
                parcel.writeString(str);
                serviceBinderHandle.transact(parcel, 2);
                return;
            }
            default: {
                TaskCallback taskCallback = (TaskCallback) obj2;
                IdentityClient identityClient = (IdentityClient) this.value;
                ClientSource clientSource = (ClientSource) obj;
                CredentialCallbackStub callbackStub = new CredentialCallbackStub(0, taskCallback);
                RemoteHandle remoteHandle = (RemoteHandle) clientSource.getService();
                // The options start from a fixed model, and enabled is set false again after
                // construction.
                RequestOptions requestOptions = new RequestOptions(new ParcelableModel(-1, -1, 0, true), false);
                requestOptions.enabled = false;
                RemoteServiceProxy2 remoteServiceProxy2 = (RemoteServiceProxy2) remoteHandle;
                Parcel parcelObtain = Parcel.obtain();
                // The interface token goes first so the service can check the descriptor before it
                // reads the binder and the two parcelables.
                parcelObtain.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                int version = ParcelUtils.version;
                parcelObtain.writeStrongBinder(callbackStub);
                ParcelUtils.writeParcelable(parcelObtain, identityClient);
                ParcelUtils.writeParcelable(parcelObtain, requestOptions);
                remoteServiceProxy2.transact(parcelObtain, 9);
                return;
            }
        }
    }

    @Override
    public void unregister() {
    }

    /**
     * These EBML callbacks pass straight through to the stored Matroska extractor with the same
     * arguments.
     */
    @Override
    public void binaryElement(int i, int i2, ExtractorInput extractorInput) throws IOException {
        ((MatroskaExtractor) this.value).binaryElement(i, i2, extractorInput);
    }

    /**
     * Offset is always 0; i2 is the size, j the presentation time and i3 the flags passed to
     * MediaCodec.
     */
    @Override
    public void queueInputBuffer(int i, int i2, long j, int i3) {
        ((MediaCodec) this.value).queueInputBuffer(i, 0, i2, j, i3);
    }

    /**
     * Each session callback here, success or error alike, opens the same condition on the stored
     * releaser; the index and timeline arguments are ignored.
     */
    @Override
    public void onKeysLoaded(int i, Timeline2 timeline2) {
        ((PlayerReleaser) this.value).condition.open();
    }

    @Override
    public void onSessionManagerError(int i, Timeline2 timeline2, Exception exc) {
        ((PlayerReleaser) this.value).condition.open();
    }

    @Override
    public void endMasterElement(int i) throws ParserException {
        ((MatroskaExtractor) this.value).endMasterElement(i);
    }

    @Override
    public void register(MediaUtils3 mediaUtils3) {
        // Reports the default display once at registration; unregister does nothing, so no later
        // display changes come through this object.
        mediaUtils3.onDefaultDisplayChanged(((WindowManager) this.value).getDefaultDisplay());
    }

    @Override
    public void floatElement(int i, double d) throws ParserException {
        ((MatroskaExtractor) this.value).floatElement(i, d);
    }

    @Override
    public void flush() {
    }

    @Override
    public void onSessionAcquired(int i, Timeline2 timeline2, DownloadResult downloadResult) {
        ((PlayerReleaser) this.value).condition.open();
    }

    @Override
    public AnimationCurve get(int i) {
        // Index i picks the spring built for that component by the float constructor; an index
        // outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return ((DampedSpring[]) this.value)[i];
    }

    @Override
    public int getElementType(int i) {
        return ((MatroskaExtractor) this.value).getElementType(i);
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public void integerElement(int i, long j) throws ParserException {
        ((MatroskaExtractor) this.value).integerElement(i, j);
    }

    @Override
    public boolean isLevel1Element(int i) {
        return ((MatroskaExtractor) this.value).isLevel1Element(i);
    }

    @Override
    public void onRequestReplaced(String str, long j, long j2, long j3) {
        // Completes the pending result with status 2103 and then sends the same code to every
        // listener; if the result was already set, the IllegalStateException is only logged and
        // the listeners are still notified.
        PendingMediaResult pendingResult = (PendingMediaResult) this.value;
        try {
            Status status = new Status(2103, null, null, null);
            pendingResult.setResult(new MediaResultWrapper(pendingResult, status));
        } catch (IllegalStateException e) {
            PrefixedLogger logger = MediaRequestTracker.LOGGER;
            Object[] args = new Object[0];
            io.sentry.config.a.q(logger.tag, logger.format("Result already set when calling onRequestReplaced", args), e);
        }
        // The listener list is copy-on-write, so this loop walks a snapshot and listeners added or
        // removed during it do not disturb the iteration.
        for (RequestEventListener listener : (CopyOnWriteArrayList<RequestEventListener>) pendingResult.owner.listeners) {
            listener.onRequestFinished(str, j, 2103, j2, j3);
        }
    }

    @Override
    public void onRequestCompleted(String str, long j, int i, Object obj, long j2, long j3) {
        // Same flow as onRequestReplaced, except that the status and the listener code both come
        // from i, and the wrapper is built without the pending result.
        PendingMediaResult pendingResult = (PendingMediaResult) this.value;
        try {
            pendingResult.setResult(new MediaResultWrapper(new Status(i, null, null, null)));
        } catch (IllegalStateException e) {
            PrefixedLogger logger = MediaRequestTracker.LOGGER;
            Object[] args = new Object[0];
            io.sentry.config.a.q(logger.tag, logger.format("Result already set when calling onRequestCompleted", args), e);
        }
        for (RequestEventListener listener : (CopyOnWriteArrayList<RequestEventListener>) pendingResult.owner.listeners) {
            listener.onRequestFinished(str, j, i, j2, j3);
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void visitEnum(ClassReference name, ClassIdentifier classId, ClassReference entryName) {
    }

    @Override
    public void onAdClicked(VideoAd videoAd) {
        // getClass acts as a null check, throwing NullPointerException for a null ad; the click is
        // forwarded only when both the sink and its callback are set.
        videoAd.getClass();
        AdEventSink eventSink = ((InstreamAdPlayerView) this.value).eventSink;
        if (eventSink != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink).callback;
            if (callback != null) {
                callback.onEvent(AdClickedEvent.INSTANCE);
            }
        }
    }

    @Override
    public void onAdCompleted(VideoAd videoAd) {
        videoAd.getClass();
        InstreamAdPlayerView instreamAdPlayerView = (InstreamAdPlayerView) this.value;
        AdEventSink eventSink = instreamAdPlayerView.eventSink;
        if (eventSink != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink).callback;
            if (callback != null) {
                // The completed event carries info built from this ad, unlike the error and
                // prepared events, which build their info from null.
                callback.onEvent(new AdCompletedEvent(instreamAdPlayerView.toAdInfo(videoAd)));
            }
        }
    }

    @Override
    public void onAdError(VideoAd videoAd) {
        videoAd.getClass();
        InstreamAdPlayerView instreamAdPlayerView = (InstreamAdPlayerView) this.value;
        AdEventSink eventSink = instreamAdPlayerView.eventSink;
        if (eventSink != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink).callback;
            if (callback != null) {
                // A playback error event is sent first and a failed event second, each only when
                // the sink and its callback exist.
                callback.onEvent(new AdPlaybackErrorEvent(instreamAdPlayerView.toAdInfo(null), new Exception("onAdError")));
            }
        }
        // The sink is read again before the second event, so a sink cleared by the first callback
        // also stops the second.
        AdEventSink eventSink2 = instreamAdPlayerView.eventSink;
        if (eventSink2 != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink2).callback;
            if (callback != null) {
                callback.onEvent(new AdFailedEvent(instreamAdPlayerView.toAdInfo(null), new Exception("onAdError")));
            }
        }
        // Marks the ad finished and playback stopped even when no sink exists and no events were
        // sent.
        MutableStateHolder finishedState = instreamAdPlayerView.finishedState;
        Boolean finished = Boolean.TRUE;
        finishedState.update(null, finished);
        MutableStateHolder playbackState = instreamAdPlayerView.playbackState;
        PlaybackState stopped = new PlaybackState(false);
        playbackState.update(null, stopped);
    }

    @Override
    public void onAdPaused(VideoAd videoAd) {
        videoAd.getClass();
    }

    @Override
    public void onAdPrepared(VideoAd videoAd) {
        videoAd.getClass();
        InstreamAdPlayerView instreamAdPlayerView = (InstreamAdPlayerView) this.value;
        AdEventSink eventSink = instreamAdPlayerView.eventSink;
        if (eventSink != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink).callback;
            if (callback != null) {
                // Prepared is reported before loaded; both use info built from null rather than
                // from this ad.
                callback.onEvent(new AdPreparedEvent(instreamAdPlayerView.toAdInfo(null)));
            }
        }
        AdEventSink eventSink2 = instreamAdPlayerView.eventSink;
        if (eventSink2 != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink2).callback;
            if (callback != null) {
                callback.onEvent(new AdLoadedEvent(instreamAdPlayerView.toAdInfo(null)));
            }
        }
    }

    @Override
    public void onAdResumed(VideoAd videoAd) {
        videoAd.getClass();
    }

    @Override
    public void onAdSkipped(VideoAd videoAd) {
        videoAd.getClass();
        AdEventSink eventSink = ((InstreamAdPlayerView) this.value).eventSink;
        if (eventSink != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink).callback;
            if (callback != null) {
                callback.onEvent(AdSkippedEvent.INSTANCE);
            }
        }
    }

    @Override
    public void onAdStarted(VideoAd videoAd) {
        videoAd.getClass();
        InstreamAdPlayerView instreamAdPlayerView = (InstreamAdPlayerView) this.value;
        AdEventSink eventSink = instreamAdPlayerView.eventSink;
        if (eventSink != null) {
            AdStateObserver observer = ((AdEventBridge) eventSink).observer;
            if (observer != null) {
                // The started notice reaches the observer before the shared start counter rises
                // and before the started event reaches the callback.
                observer.onStarted(new AdStartedNotice(instreamAdPlayerView));
            }
        }
        // The counter increments even when no sink is set.
        AdStats.startedCount.incrementAndGet();
        AdEventSink eventSink2 = instreamAdPlayerView.eventSink;
        if (eventSink2 != null) {
            AdEventCallback callback = ((AdEventBridge) eventSink2).callback;
            if (callback != null) {
                callback.onEvent(new AdStartedEvent(instreamAdPlayerView.toAdInfo(videoAd)));
            }
        }
    }

    @Override
    public void onAdStopped(VideoAd videoAd) {
        videoAd.getClass();
    }

    @Override
    public void onComplete(Task task) {
        CastSessionHandler castSessionHandler = (CastSessionHandler) this.value;
        boolean mediaTransfer = castSessionHandler.mediaTransferEnabled;
        PrefixedLogger prefixedLogger = CastSessionHandler.LOGGER;
        // Reads two switcher flags from the task result only when the task succeeded and the
        // bundle carries the key; a failed task, a null bundle or a missing key keeps the
        // handler's previous value.
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null) {
                if (bundle.containsKey("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED")) {
                    boolean switcherFlag = bundle.getBoolean("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED");
                    castSessionHandler.outputSwitcherEnabled = switcherFlag;
                    prefixedLogger.logDebug("The module-to-client output switcher flag value is %b", Boolean.valueOf(switcherFlag));
                }
                if (bundle.containsKey("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK")) {
                    boolean systemSwitcherFlag = bundle.getBoolean("com.google.android.gms.cast.FLAG_SHOW_SYSTEM_OUTPUT_SWITCHER_ON_CAST_ICON_CLICK");
                    castSessionHandler.showSystemOutputSwitcher = systemSwitcherFlag;
                    prefixedLogger.logDebug("The module-to-client show system output switcher on cast icon click flag value is %b", Boolean.valueOf(systemSwitcherFlag));
                }
            }
        }
        // The values used below are the handler's fields, so a flag from an earlier result still
        // applies when this result lacked that key.
        boolean outputSwitcherEnabled = castSessionHandler.outputSwitcherEnabled;
        boolean showSystemSwitcher = castSessionHandler.showSystemOutputSwitcher;
        // Nothing further happens unless both the cast context and the cast options exist.
        if (castSessionHandler.castContext != null) {
            CastConfig castConfig = castSessionHandler.castOptions;
            if (castConfig != null) {
                boolean transferToLocal = castConfig.transferToLocalEnabled;
                // Each effective flag needs both the module flag and the matching option, so a
                // module flag of true with the option false gives false.
                boolean inAppSwitcher = showSystemSwitcher && castConfig.inAppOutputSwitcherEnabled;
                boolean sessionTransfer = outputSwitcherEnabled && castConfig.sessionTransferEnabled;
                ConfigBuilder configBuilder = new ConfigBuilder();
                // Below API 30 every field stays at its builder default except session transfer,
                // which is set false; from API 30 on the computed values replace them.
                configBuilder.sessionTransferEnabled = Build.VERSION.SDK_INT >= 30;
                boolean localRouting = castConfig.localRoutingEnabled;
                if (Build.VERSION.SDK_INT >= 30) {
                    configBuilder.sessionTransferEnabled = sessionTransfer;
                    configBuilder.transferToLocalEnabled = transferToLocal;
                    configBuilder.outputSwitcherEnabled = inAppSwitcher;
                    configBuilder.localRoutingEnabled = localRouting;
                }
                Config config = new Config(configBuilder);
                CastContextHolder.checkCallingThread();
                SessionManager2 sessionManager = CastContextHolder.getGlobalRouter();
                // The previous config is captured before the new one replaces it, for the
                // transfer-to-local comparison further down.
                Config previousConfig = sessionManager.routerConfig;
                CallbackNotifier callbackNotifier = sessionManager.callbackNotifier;
                sessionManager.routerConfig = config;
                boolean transferSupported = sessionManager.isTransferSupported();
                MediaRouterHandle mediaRouterHandle = sessionManager.systemProvider;
                // With transfer supported, the system provider is created and registered on first
                // use, then given the local routing flag and republished.
                if (transferSupported) {
                    if (mediaRouterHandle == null) {
                        RouteSession routeSession = new RouteSession(sessionManager.context, new RendererHolder(sessionManager));
                        sessionManager.systemProvider = routeSession;
                        sessionManager.addProvider(routeSession, true);
                        sessionManager.refreshProviders();
                    }
                    RouteSession routeSession2 = sessionManager.systemProvider;
                    boolean localRoutingEnabled = config.localRoutingEnabled;
                    routeSession2.localRoutingEnabled = localRoutingEnabled;
                    routeSession2.publishDescriptor();
                    ChannelHandler channelHandler = sessionManager.channelHandler;
                    channelHandler.localRoutingEnabled = localRoutingEnabled;
                    channelHandler.handler.post(channelHandler.updateRunnable);
                    // A null previous config counts as transfer-to-local off, so previous null and
                    // new true triggers the discovery update; the pending flag stops repeated
                    // changes from queueing more than one message.
                    if ((previousConfig != null && previousConfig.transferToLocalEnabled) != config.transferToLocalEnabled) {
                        MediaRouterHandle mediaRouterHandle2 = sessionManager.systemProvider;
                        mediaRouterHandle2.pendingDiscoveryRequest = sessionManager.discoveryRequest;
                        if (!mediaRouterHandle2.updatePending) {
                            mediaRouterHandle2.updatePending = true;
                            mediaRouterHandle2.handler.sendEmptyMessage(2);
                        }
                    }
                } else if (mediaRouterHandle != null) {
                    ProviderRecord providerRecord = sessionManager.findProviderRecord(mediaRouterHandle);
                    if (providerRecord != null) {
                        CastContextHolder.checkCallingThread();
                        mediaRouterHandle.callback = null;
                        mediaRouterHandle.setDiscoveryRequest(null);
                        sessionManager.updateProviderDescriptor(providerRecord, null);
                        callbackNotifier.dispatch(514, providerRecord);
                        sessionManager.providerRecords.remove(providerRecord);
                    }
                    sessionManager.systemProvider = null;
                    ChannelHandler channelHandler2 = sessionManager.channelHandler;
                    channelHandler2.handler.post(channelHandler2.updateRunnable);
                }
                // Listeners hear about the new config on both branches.
                callbackNotifier.dispatch(769, config);
                Object[] args = {Boolean.valueOf(mediaTransfer), Boolean.valueOf(sessionTransfer), Boolean.valueOf(transferToLocal), Boolean.valueOf(inAppSwitcher)};
                Log.i(prefixedLogger.tag, prefixedLogger.format("media transfer = %b, session transfer = %b, transfer to local = %b, in-app output switcher = %b", args));
                SessionTransportManager sessionTransportManager = castSessionHandler.transportManager;
                if (sessionTransportManager != null) {
                    // The transport manager's flag needs both media transfer and the effective
                    // session transfer to be on.
                    sessionTransportManager.outputSwitcherEnabled = mediaTransfer && sessionTransfer;
                }
                if (mediaTransfer && sessionTransfer) {
                    MetricsLogger.log(MetricEvent.CAST_OUTPUT_SWITCHER_ENABLED);
                }
                if (transferToLocal) {
                    MetricsLogger.log(MetricEvent.CAST_TRANSFER_TO_LOCAL_ENABLED);
                }
            }
        }
    }

    @Override
    public void onImpression(VideoAd videoAd) {
        videoAd.getClass();
    }

    @Override
    public void onSuccess(Object obj) {
        // Tag 25 ignores the result and completes the holder's callback task with null. Otherwise
        // a null response gives false, and a present one gives true only when its config state is
        // 1; a null config throws through checkNotNull.
        switch (this.tag) {
            case 25:
                ((TaskCallback) ((TypedHolder) this.value).callback).task.setNullResult();
                return;
            default: {
                ModuleResponse response = (ModuleResponse) obj;
                PrefixedLogger logger = SessionInfoFetcher.LOGGER;
                boolean enabled = false;
                if (response != null) {
                    ModuleConfig config = response.payload.config;
                    Checks.checkNotNull(config);
                    if (config.state == 1) {
                        enabled = true;
                    }
                }
                ((TaskCallback) this.value).setResult(enabled);
                return;
            }
        }
    }

    @Override
    public void onVolumeChanged(VideoAd videoAd, float f) {
        videoAd.getClass();
    }

    @Override
    public int countPlaceholders(int i) {
        String pattern = (String) ((ResultHolder2) this.value).second;
        // Formats the absolute value of i with the stored pattern and counts the '#' characters
        // left in the output, so a negative i counts like its positive value, except
        // Integer.MIN_VALUE, which abs leaves negative.
        String formatted = DigitFormatter.format(Math.abs(i), pattern);
        int count = 0;
        for (int index = 0; index < formatted.length(); index++) {
            if (formatted.charAt(index) == '#') {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onKeysRestored(int i, Timeline2 timeline2) {
        ((PlayerReleaser) this.value).condition.open();
    }

    @Override
    public void visit(ClassReference name, Object obj) {
    }

    @Override
    public ElementView visitAnnotation(ClassIdentifier classId, ClassReference name) {
        return null;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.value).setParameters(bundle);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void startMasterElement(int i, long j, long j2) throws ParserException {
        ((MatroskaExtractor) this.value).startMasterElement(i, j, j2);
    }

    @Override
    public void stringElement(int i, String str) throws ParserException {
        ((MatroskaExtractor) this.value).stringElement(i, str);
    }

    @Override
    public SessionController visitArray(ClassReference classReference) {
        // Only an array named "b" yields a proxy bound to this object; every other name returns
        // null.
        return "b".equals(classReference.asString()) ? new ControllerProxy(this, 2) : null;
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public void visitClassLiteral(ClassReference name, ClassLiteral classLiteral) {
    }

    @Override
    public void parse(byte[] bArr, int offset, int length, SampleBox sampleBox, OutputConsumer outputConsumer) {
        ByteBuffer2 byteBuffer2 = (ByteBuffer2) this.value;
        // Loads the array with offset+length as its end and then moves to offset, so the loop
        // covers just the given range.
        byteBuffer2.reset(bArr, length + offset);
        byteBuffer2.setPosition(offset);
        ArrayList arrayList = new ArrayList();
        while (byteBuffer2.bytesLeft() > 0) {
            // Each top-level box begins with an 8-byte header, a size that includes the header and
            // then a type; fewer than 8 bytes left fails the check.
            Preconditions.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", byteBuffer2.bytesLeft() >= 8);
            int boxSize = byteBuffer2.readInt();
            // 'vttc' box: one cue made of settings and payload child boxes
            if (byteBuffer2.readInt() == 1987343459) {
                // Child boxes fill the rest: a 20-byte box leaves 12, and one 12-byte child with a
                // 4-byte payload brings remaining to 12-8-4=0.
                int remaining = boxSize - 8;
                CharSequence cueText = null;
                CueTemplate cueTemplate = null;
                while (remaining > 0) {
                    Preconditions.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = byteBuffer2.readInt();
                    int childType = byteBuffer2.readInt();
                    int payloadSize = childSize - 8;
                    String platformInfo = PlatformInfo.deviceName;
                    // Each child payload is decoded as UTF-8 from the current position before it
                    // is skipped, whatever its type; types other than the two handled below are
                    // read and dropped.
                    String str = new String(byteBuffer2.data, byteBuffer2.position, payloadSize, StandardCharsets.UTF_8);
                    byteBuffer2.skipBytes(payloadSize);
                    remaining = (remaining - 8) - payloadSize;
                    // One child type holds cue settings, parsed into a template, and the other
                    // holds the payload, trimmed and parsed as cue text; if a type repeats, the
                    // last one wins.
                    if (childType == 1937011815) {
                        CueBuilder cueBuilder = new CueBuilder();
                        WebvttParser.parseCueSettings(str, cueBuilder);
                        cueTemplate = cueBuilder.build();
                    } else if (childType == 1885436268) {
                        cueText = WebvttParser.parseCueText(null, str.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue with no text child still yields an empty cue rather than being dropped.
                if (cueText == null) {
                    cueText = "";
                }
                SubtitleCue cue;
                if (cueTemplate != null) {
                    cueTemplate.text = cueText;
                    cueTemplate.textAlignment = null;
                    cue = cueTemplate.build();
                } else {
                    // Without a settings child the cue gets the builder's defaults around its
                    // text.
                    Pattern pattern = WebvttParser.cuePattern;
                    CueBuilder cueBuilder2 = new CueBuilder();
                    cueBuilder2.text = cueText;
                    cue = cueBuilder2.build().build();
                }
                arrayList.add(cue);
            } else {
                // Any other top-level box is skipped whole, using its size minus the 8 header
                // bytes already read.
                byteBuffer2.skipBytes(boxSize - 8);
            }
        }
        // Every cue from this range goes out together in one output, even when the list is empty.
        outputConsumer.accept(new SubtitleOutput(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public int placeholderPrefixLength(int i) {
        // Returns how many pattern characters come before the (|i|+1)-th '#': for "##-##" and i=1
        // the limit is 2, the second '#' sits at index 1, so the prefix "#" gives 1. A pattern
        // with fewer '#' than the limit returns its whole length.
        int limit = Math.abs(i) + 1;
        if (limit == 0) {
            return 0;
        }
        String pattern = (String) ((ResultHolder2) this.value).second;
        int length = pattern.length();
        int count = 0;
        for (int index = 0; index < length; index++) {
            if (pattern.charAt(index) == '#') {
                count++;
            }
            if (count >= limit) {
                pattern = pattern.substring(0, index);
                break;
            }
        }
        return pattern.length();
    }

    public void appendEntries(StringBuilder sb, Iterator it) throws IOException {
        // Writes key=value pairs with the stored separator between them but not before the first;
        // an empty iterator appends nothing, and keys and values both go through toText.
        StringJoiner stringJoiner = (StringJoiner) this.value;
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(StringJoiner.toText(entry.getKey()));
            sb.append((CharSequence) "=");
            sb.append(StringJoiner.toText(entry.getValue()));
            while (it.hasNext()) {
                sb.append((CharSequence) stringJoiner.separator);
                Map.Entry entry2 = (Map.Entry) it.next();
                sb.append(StringJoiner.toText(entry2.getKey()));
                sb.append((CharSequence) "=");
                sb.append(StringJoiner.toText(entry2.getValue()));
            }
        }
    }

    public boolean getBoolean(String str) {
        String string = getParam(str);
        // True for "1" or for "true" in any letter case; missing, empty or other text gives false,
        // since parseBoolean treats null as false.
        return "1".equals(string) || Boolean.parseBoolean(string);
    }

    public TaggedHolder2(TypedHolder owner, TypedHolder holder) {
        // Tag 25 keeps only the second holder, whose callback onSuccess later completes.
        this.tag = 25;
        this.value = holder;
    }

    public TaggedHolder2(Activity activity) {
        this.tag = 11;
        // Stores the activity's "authsdk" preferences, opened in mode 0, which is MODE_PRIVATE.
        this.value = activity.getSharedPreferences("authsdk", 0);
    }

    public TaggedHolder2(SearchDataSource searchDataSource) {
        this.tag = 14;
        // getClass rejects a null source with NullPointerException before it is stored.
        searchDataSource.getClass();
        this.value = searchDataSource;
    }

    public TaggedHolder2(ArrayList arrayList) {
        this.tag = 3;
        // Stores a read-only view rather than a copy, so later changes to the caller's list still
        // show through it.
        this.value = Collections.unmodifiableList(arrayList);
    }

    public TaggedHolder2(WebBridge webBridge, WebView webView, MessageHandler messageHandler) {
        this.tag = 22;
        // Only the message handler is kept as the value.
        this.value = messageHandler;
    }

    public TaggedHolder2(int i, Object obj) {
        // General form: the caller picks both the tag and the value and must match the value's
        // type to the methods it will call.
        this.tag = i;
        this.value = obj;
    }

    public TaggedHolder2(Bundle bundle) {
        this.tag = 8;
        // Copies the bundle, so later changes to the caller's bundle are not seen by the parameter
        // getters.
        this.value = new Bundle(bundle);
    }

    public TaggedHolder2(float f, float f10, AnimationVector animationVector) {
        this.tag = 19;
        // Builds one DampedSpring per vector component, all sharing f and f10, for get(i) to
        // return by index.
        int size = animationVector.size();
        DampedSpring[] dampedSpringArr = new DampedSpring[size];
        for (int i = 0; i < size; i++) {
            dampedSpringArr[i] = new DampedSpring(f, f10, animationVector.get(i));
        }
        this.value = dampedSpringArr;
    }
}
