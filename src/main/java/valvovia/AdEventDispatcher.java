/*
 * Handles JavaScript bridge messages for an ads session, with kind choosing one of three handlers.
 * Kind 0 maps each message type ordinal to an ad event and emits it through the session. It routes
 * playback and load errors to the session's result holder as LoadResult objects and opens
 * navigation URLs, sending a failure message back when it cannot. Kind 1 handles companion and
 * resize messages for the video side. Any other kind gathers icon entries from the payload, stores
 * them on the session and passes them to the current ad data when there is one.
 */
package valvovia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzbe;
import com.google.ads.interactivemedia.v3.impl.data.zzbf;
import com.google.ads.interactivemedia.v3.impl.data.zzbl;
import com.google.ads.interactivemedia.v3.impl.data.zzbm;
import com.google.ads.interactivemedia.v3.impl.data.zzbt;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.impl.data.zzc;
import com.google.ads.interactivemedia.v3.impl.data.zzce;
import com.google.ads.interactivemedia.v3.impl.data.zze;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.ads.interactivemedia.v3.internal.zzfy;
import com.google.ads.interactivemedia.v3.internal.zzqu;
import com.google.ads.interactivemedia.v3.internal.zzqz;
import com.google.ads.interactivemedia.v3.internal.zzre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AdEventDispatcher implements MessageListener {
    /**
     * 0 selects ad-event translation, 1 selects video and companion handling, and any other value
     * selects icon handling.
     */
    public final int kind;
    /**
     * Supplies everything the handlers act on: the emit target, the result holder, the loader used
     * to send replies, the session id and the stored ad data.
     */
    public final AdsSession owner;

    public AdEventDispatcher(AdsSession adsSession, int i) {
        this.kind = i;
        this.owner = adsSession;
    }

    @Override
    public final void onMessage(JsMessage jsMessage) {
        switch (this.kind) {
            case 0:
                AdsSession adsSession = this.owner;
                ResultHolder2 resultHolder = adsSession.resultHolder;
                JavaScriptMessage$MsgType messageType = jsMessage.type;
                zzbu payload = (zzbu) jsMessage.payload;
                // When the message has no payload, adData is null and events that carry ad data
                // are emitted without it.
                zzc adData = payload != null ? payload.adData : null;
                // Translates the message type ordinal into the matching ad event.
                switch (messageType.ordinal()) {
                    // The case numbers are ordinals of JavaScriptMessage$MsgType in declaration
                    // order, and any ordinal not listed reaches the default case and is ignored.
                    case 1:
                        AdEventType adBreakEnded = AdEventType.AD_BREAK_ENDED;
                        adsSession.emit(new WorkerState(adBreakEnded, adData));
                        return;
                    case 2:
                        AdEventType adBreakFetchError = AdEventType.AD_BREAK_FETCH_ERROR;
                        // Break fetch errors carry no ad data; the break time is attached instead
                        // as extras built by zzqu.e under the key adBreakTime.
                        WorkerState fetchErrorEvent = new WorkerState(adBreakFetchError, null);
                        fetchErrorEvent.extras = zzqu.e("adBreakTime", payload.adBreakTime);
                        adsSession.emit(fetchErrorEvent);
                        return;
                    case 3:
                        AdEventType adBreakReady = AdEventType.AD_BREAK_READY;
                        // Break-ready events likewise carry only the break time in their extras.
                        WorkerState breakReadyEvent = new WorkerState(adBreakReady, null);
                        breakReadyEvent.extras = zzqu.e("adBreakTime", payload.adBreakTime);
                        adsSession.emit(breakReadyEvent);
                        return;
                    case 4:
                        AdEventType adBreakStarted = AdEventType.AD_BREAK_STARTED;
                        adsSession.emit(new WorkerState(adBreakStarted, adData));
                        return;
                    case 5:
                        AdEventType adBuffering = AdEventType.AD_BUFFERING;
                        adsSession.emit(new WorkerState(adBuffering, null));
                        return;
                    case 8:
                        AdEventType adPeriodEnded = AdEventType.AD_PERIOD_ENDED;
                        adsSession.emit(new WorkerState(adPeriodEnded, null));
                        return;
                    case 9:
                        AdEventType adPeriodStarted = AdEventType.AD_PERIOD_STARTED;
                        adsSession.emit(new WorkerState(adPeriodStarted, null));
                        return;
                    case 10:
                        AdEventType adProgress = AdEventType.AD_PROGRESS;
                        // Progress events keep the current ad data and receive a fresh TimeStamp
                        // as their progress value.
                        WorkerState progressEvent = new WorkerState(adProgress, adData);
                        double currentTime = payload.currentTime;
                        progressEvent.progress = new TimeStamp(20);
                        adsSession.emit(progressEvent);
                        return;
                    case 12:
                        AdEventType allAdsCompleted = AdEventType.ALL_ADS_COMPLETED;
                        adsSession.emit(new WorkerState(allAdsCompleted, null));
                        return;
                    case 16:
                        AdEventType clicked = AdEventType.CLICKED;
                        adsSession.emit(new WorkerState(clicked, adData));
                        return;
                    case 18:
                        AdEventType completed = AdEventType.COMPLETED;
                        adsSession.emit(new WorkerState(completed, adData));
                        return;
                    case 20:
                        AdEventType contentPauseRequested = AdEventType.CONTENT_PAUSE_REQUESTED;
                        adsSession.emit(new WorkerState(contentPauseRequested, null));
                        return;
                    case 21:
                        AdEventType contentResumeRequested = AdEventType.CONTENT_RESUME_REQUESTED;
                        adsSession.emit(new WorkerState(contentResumeRequested, null));
                        return;
                    case 25:
                        AdEventType cuepointsChanged = AdEventType.CUEPOINTS_CHANGED;
                        WorkerState cuepointsEvent = new WorkerState(cuepointsChanged, null);
                        // The event gets a new list with one TimeStamp entry per cuepoint in the
                        // payload, so three cuepoints produce a list of three entries.
                        cuepointsEvent.cuepoints = new ArrayList();
                        for (zzbf cuepoint : payload.cuepoints) {
                            ((ArrayList) cuepointsEvent.cuepoints).add(new TimeStamp(17));
                        }
                        adsSession.emit(cuepointsEvent);
                        return;
                    case 31:
                        AdErrorType playError = AdErrorType.PLAY;
                        int errorCode = payload.errorCode;
                        String errorMessage = payload.errorMessage;
                        String innerError = payload.innerError;
                        // The inner error is appended after " Caused by: " only when it is
                        // non-null and non-empty; otherwise errorMessage is used unchanged.
                        String message = innerError != null && innerError.length() != 0
                                ? Strings.concat(errorMessage, " Caused by: ", innerError) : errorMessage;
                        // The numeric code is mapped through AdErrorCode.fromCode, and play errors
                        // go to the result holder as LoadResult kind 4 instead of being emitted as
                        // ad events.
                        AdError adError = new AdError(playError, AdErrorCode.fromCode(errorCode), message);
                        resultHolder.dispatchEvent(new LoadResult(4, adError));
                        return;
                    case 32:
                        AdEventType firstQuartile = AdEventType.FIRST_QUARTILE;
                        adsSession.emit(new WorkerState(firstQuartile, adData));
                        return;
                    case 40:
                        AdEventType iconFallbackImageClosed = AdEventType.ICON_FALLBACK_IMAGE_CLOSED;
                        adsSession.emit(new WorkerState(iconFallbackImageClosed, null));
                        return;
                    case 46:
                        // A loaded event is emitted only with ad data; without it, zzfa.a is
                        // called with a message and a LOAD error with INTERNAL_ERROR is dispatched
                        // instead.
                        if (adData != null) {
                            AdEventType loaded = AdEventType.LOADED;
                            adsSession.emit(new WorkerState(loaded, adData));
                            return;
                        }
                        zzfa.a("Ad loaded message requires adData");
                        AdErrorType loadError = AdErrorType.LOAD;
                        AdErrorCode internalError = AdErrorCode.INTERNAL_ERROR;
                        AdError missingAdDataError = new AdError(loadError, internalError, "Ad loaded message did not contain adData.");
                        resultHolder.dispatchEvent(new LoadResult(4, missingAdDataError));
                        return;
                    case 48:
                        AdEventType log = AdEventType.LOG;
                        WorkerState logEvent = new WorkerState(log, adData);
                        zzbt logData = payload.logData;
                        // Builds the log extras from the payload's log data: type, errorCode as a
                        // string and errorMessage always, and innerError only when it is non-null.
                        HashMap logValues = new HashMap<>();
                        logValues.put("type", logData.type);
                        logValues.put("errorCode", String.valueOf(logData.errorCode));
                        logValues.put("errorMessage", logData.errorMessage);
                        String logInnerError = logData.innerError;
                        if (logInnerError != null) {
                            logValues.put("innerError", logInnerError);
                        }
                        logEvent.extras = logValues;
                        adsSession.emit(logEvent);
                        return;
                    case 49:
                        AdEventType midpoint = AdEventType.MIDPOINT;
                        adsSession.emit(new WorkerState(midpoint, adData));
                        return;
                    case 51:
                        // Navigation requests try to open the payload URL, and any path that does
                        // not start an activity falls through to the failure reply below.
                        String url = payload.url;
                        zzfy env = adsSession.env;
                        Context context = env.a;
                        // A null or empty URL skips every launch attempt and goes straight to the
                        // failure reply.
                        if (url != null && !url.isEmpty()) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so the URL counts as
                            // openable only if a default-category activity resolves for a VIEW
                            // intent.
                            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 65536);
                            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                                // When env.b.c() is true, the intent from IntentParams is given
                                // the URL as its data and started with its own options bundle;
                                // otherwise a plain VIEW intent is used.
                                if (env.b.c()) {
                                    BrowserIntent browserIntent = new IntentParams((byte) 0, 16).build();
                                    Uri browserUri = Uri.parse(url);
                                    Intent browserTarget = (Intent) browserIntent.intent;
                                    browserTarget.setData(browserUri);
                                    context.startActivity(browserTarget, (Bundle) browserIntent.options);
                                    return;
                                }
                                Uri viewUri = Uri.parse(url);
                                Intent viewIntent = new Intent("android.intent.action.VIEW", viewUri);
                                if (!(context instanceof Activity)) {
                                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android
                                    // requires when an activity is started from a context that is
                                    // not an Activity.
                                    viewIntent.setFlags(268435456);
                                }
                                try {
                                    context.startActivity(viewIntent);
                                    return;
                                } catch (ActivityNotFoundException ignored) {
                                }
                            }
                        }
                        // Reached when the URL is empty, does not resolve, or fails to launch.
                        JavaScriptMessage$MsgType navigationFailed = JavaScriptMessage$MsgType.navigationRequestedFailed;
                        zzqu failureData = zzqu.e("url", url);
                        JavaScriptMessage$MsgChannel adsManagerChannel = JavaScriptMessage$MsgChannel.adsManager;
                        // The reply goes out through the session's loader on the adsManager
                        // channel, carrying the session id and the URL under the key url.
                        adsSession.loader.send(new JsMessage(adsManagerChannel, navigationFailed, adsSession.sessionId, failureData));
                        return;
                    case 55:
                        AdEventType paused = AdEventType.PAUSED;
                        adsSession.emit(new WorkerState(paused, adData));
                        return;
                    case 64:
                        AdEventType resumed = AdEventType.RESUMED;
                        adsSession.emit(new WorkerState(resumed, adData));
                        return;
                    case 67:
                        AdEventType skippableStateChanged = AdEventType.SKIPPABLE_STATE_CHANGED;
                        adsSession.emit(new WorkerState(skippableStateChanged, adData));
                        return;
                    case 66:
                        AdEventType skipped = AdEventType.SKIPPED;
                        // Skipped events are emitted without ad data or extras.
                        WorkerState skippedEvent = new WorkerState(skipped, null);
                        double seekTime = payload.seekTime;
                        adsSession.emit(skippedEvent);
                        return;
                    case 68:
                        AdEventType started = AdEventType.STARTED;
                        adsSession.emit(new WorkerState(started, adData));
                        return;
                    case 72:
                        AdEventType thirdQuartile = AdEventType.THIRD_QUARTILE;
                        adsSession.emit(new WorkerState(thirdQuartile, adData));
                        return;
                    case 78:
                        AdEventType tapped = AdEventType.TAPPED;
                        adsSession.emit(new WorkerState(tapped, adData));
                        return;
                    case 79:
                        AdEventType iconTapped = AdEventType.ICON_TAPPED;
                        WorkerState iconTappedEvent = new WorkerState(iconTapped, null);
                        // Fallback images are attached only when a payload is present, so
                        // icon-tapped events without a payload are emitted bare.
                        if (payload != null) {
                            iconTappedEvent.fallbackImages = payload.iconClickFallbackImages;
                        }
                        adsSession.emit(iconTappedEvent);
                        return;
                    default:
                        return;
                }
            case 1:
                // Video-side handling, which reads companion slots and the video message handler
                // from the same session.
                AdsSession videoSession = this.owner;
                VideoMessageHandler videoMessageHandler = videoSession.videoHandler;
                JavaScriptMessage$MsgType videoMessageType = jsMessage.type;
                zzbu videoPayload = (zzbu) jsMessage.payload;
                switch (videoMessageType.ordinal()) {
                    case 28:
                        // The holder pairs the companion slot container (primary) with the result
                        // holder that receives companion errors (secondary).
                        TypedHolder2 companionHolder = videoSession.companionHolder;
                        AdSession2 companionSlots = (AdSession2) companionHolder.primary;
                        ResultHolder2 companionResult = (ResultHolder2) companionHolder.secondary;
                        if (videoPayload != null) {
                            Map<String, zzbe> companions = videoPayload.companions;
                            if (companions != null) {
                                Set<String> companionIds = companions.keySet();
                                HashMap groups = zzre.a(companionIds.size());
                                Iterator<String> idIterator = companionIds.iterator();
                                // Each companion id is looked up in the slot map: an unknown id
                                // dispatches a parse error and the loop continues, while a known
                                // id ends in ThrowHelper.throwClassCast.
                                while (idIterator.hasNext()) {
                                    if (((zzqz) companionSlots.second).get(idIterator.next()) == null) {
                                        AdErrorType companionLoadError = AdErrorType.LOAD;
                                        AdErrorCode companionInternalError = AdErrorCode.INTERNAL_ERROR;
                                        AdError parseError = new AdError(companionLoadError, companionInternalError, "Unable to parse companion information.");
                                        companionResult.dispatchEvent(new LoadResult(4, parseError));
                                    } else {
                                        ThrowHelper.throwClassCast();
                                        return;
                                    }
                                }
                                Iterator groupIterator = groups.keySet().iterator();
                                if (groupIterator.hasNext()) {
                                    String companionId = (String) groupIterator.next();
                                    ViewGroup group = (ViewGroup) groups.get(companionId);
                                    zzbe companion = videoPayload.companions.get(companionId);
                                    if (((zzqz) companionSlots.second).get(companionId) == null) {
                                        group.removeAllViews();
                                        throw null;
                                    }
                                    ThrowHelper.throwClassCast();
                                    return;
                                }
                                return;
                            }
                        }
                        // Reached when the payload or its companions map is null, and dispatches
                        // one parse error.
                        AdErrorType missingLoadError = AdErrorType.LOAD;
                        AdErrorCode missingInternalError = AdErrorCode.INTERNAL_ERROR;
                        AdError missingCompanionsError = new AdError(missingLoadError, missingInternalError, "Unable to parse companion information.");
                        companionResult.dispatchEvent(new LoadResult(4, missingCompanionsError));
                        return;
                    case 62:
                        zzce resizeAndPositionVideo = videoPayload.resizeAndPositionVideo;
                        // getClass() throws NullPointerException when the session has no video
                        // handler.
                        videoMessageHandler.getClass();
                        // Resize requests get only a zzfa.a call with a message saying resizing is
                        // unsupported.
                        zzfa.a("Video player does not support resizing.");
                        return;
                    case 63:
                        // Apart from the null check, this message type is ignored.
                        videoMessageHandler.getClass();
                        return;
                    default:
                        return;
                }
            default:
                zzbu iconsPayload = (zzbu) jsMessage.payload;
                // Starts with an empty list, which stays empty when the payload has no icons view
                // or the view returns no entries.
                ArrayList icons = new ArrayList();
                zzbm iconsView = iconsPayload.iconsView;
                if (iconsView != null && iconsView.a() != null) {
                    Iterator iconIterator = iconsPayload.iconsView.a().iterator();
                    while (iconIterator.hasNext()) {
                        icons.add((zzbl) iconIterator.next());
                    }
                }
                AdsSession iconSession = this.owner;
                // The icon data is built from the session's loader, the collected icons and the
                // session id.
                zze iconsData = new zze(iconSession.loader, icons, iconSession.sessionId);
                // Stored on the session, so later readers of loaderData see the latest icons.
                iconSession.loaderData = iconsData;
                zzc currentAd = iconSession.adDataRef;
                // When there is no current ad data, the icons are only stored on the session.
                if (currentAd != null) {
                    currentAd.g(iconsData);
                    return;
                }
                return;
        }
    }
}
