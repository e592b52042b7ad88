/*
 * Builds event URLs from a Configuration and sends events as POST requests through the shared
 * EventBridge, reporting outcomes through the caller's callbacks. It also fetches web content,
 * suspending the calling coroutine until a Volley callback resumes it. sendEvent checks the event
 * type, builds the URL with buildEventUrl, parses the body and enqueues the request. Any exception
 * on that path reaches onFailure as GalvenorError.Unknown.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import cloud.galvenor.mobile_sdk.models.Configuration;
import cloud.galvenor.mobile_sdk.models.Event;
import cloud.galvenor.mobile_sdk.models.EventType;
import cloud.galvenor.mobile_sdk.models.GalvenorError;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.MapsKt;

public final class GalvenorEventSender {

    public final SynchronizedLazy gsonLazy;
    public final SynchronizedLazy contentLazy;
    public final EventBridge eventBridge;

    /**
     * Both lazies wrap DefaultValueFactory suppliers and are read through getValue.
     */
    public GalvenorEventSender(EventBridge eventBridge) {
        Objects.requireNonNull(eventBridge);
        this.eventBridge = eventBridge;
        this.gsonLazy = LazyFactory2.create(DefaultValueFactory.GSON);
        this.contentLazy = LazyFactory2.create(DefaultValueFactory.CONTENT);
    }

    /**
     * Returns base URL, event endpoint and query string joined in that order. The device UUID
     * parameter is always present, and isInitData decides whether DATE_TIME_OFFSET carries the
     * event's queue age or "0".
     */
    public static String buildEventUrl(Configuration configuration, String deviceUuid, boolean isInitData, Event event) {
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>(QueryParameter.DEVICE_UUID.getValue(), deviceUuid);
        LinkedHashMap linkedHashMap = new LinkedHashMap(CapacityUtils.mapCapacity(1));
        MapsKt.putAll(linkedHashMap, pairs);
        EventType eventType = event.getEventType();
        // Six event types get endpoint id, operation, transaction id and offset. Type h gets only
        // transaction id and offset, and type g only endpoint id and operation. Any other type
        // keeps only the device UUID.
        if (eventType instanceof EventType.b || (eventType instanceof EventType.c) || (eventType instanceof EventType.a) || (eventType instanceof EventType.d) || (eventType instanceof EventType.f) || (eventType instanceof EventType.e)) {
            linkedHashMap.put(QueryParameter.ENDPOINT_ID.getValue(), configuration.getEndpointId());
            linkedHashMap.put(QueryParameter.OPERATION.getValue(), event.getEventType().getOperation());
            linkedHashMap.put(QueryParameter.TRANSACTION_ID.getValue(), event.getTransactionId());
            // The offset is the time since enqueueing: an event enqueued at 1000 and sent at 2500
            // gives "1500" when isInitData is true, and "0" otherwise.
            linkedHashMap.put(QueryParameter.DATE_TIME_OFFSET.getValue(), isInitData ? String.valueOf(System.currentTimeMillis() - event.getEnqueueTimestamp()) : "0");
        } else if (eventType instanceof EventType.h) {
            linkedHashMap.put(QueryParameter.TRANSACTION_ID.getValue(), event.getTransactionId());
            linkedHashMap.put(QueryParameter.DATE_TIME_OFFSET.getValue(), isInitData ? String.valueOf(System.currentTimeMillis() - event.getEnqueueTimestamp()) : "0");
        } else if (eventType instanceof EventType.g) {
            linkedHashMap.put(QueryParameter.ENDPOINT_ID.getValue(), configuration.getEndpointId());
            linkedHashMap.put(QueryParameter.OPERATION.getValue(), event.getEventType().getOperation());
        }
        ConfigStore2 configStore = ConfigStore2.instance;
        SafeRunner runner = AppGlobals.runner;
        // A domain override is read through runOrDefault with null as the default, and a blank
        // override counts as none.
        String str = (String) runner.runOrDefault(null, DefaultValues.DOMAIN_OVERRIDE);
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        // Without an override, a non-blank operations domain is used before
        // configuration.getDomain().
        if (str == null) {
            String operationsDomain = configuration.getOperationsDomain();
            if (operationsDomain == null || StringsKt.isBlank(operationsDomain)) {
                operationsDomain = null;
            }
            str = operationsDomain == null ? configuration.getDomain() : operationsDomain;
        }
        String host = StringsKt.trim((CharSequence) str).toString();
        // Hosts without a scheme default to https
        String baseUrl = !kotlin.text.c.r(host, "http://", false) && !kotlin.text.c.r(host, "https://", false)
                ? StringPrefix.concat("https://", StringsKt.trimEnd(host, '/')) : StringsKt.trimEnd(host, '/');
        String endpoint = event.getEventType().getEndpoint();
        // The query string comes from the parameter map through a TaggedLambda run by
        // runOrDefault, with "" as the default. LinkedHashMap keeps the parameters in the order
        // they were put.
        String query = (String) runner.runOrDefault("", new TaggedLambda(9, linkedHashMap));
        return StringConcat.concat(baseUrl, endpoint, query);
    }

    /**
     * Suspends the caller until one of the request's adapters resumes the shared waiter, and
     * returns the waiter's result. If building or dispatching the request throws, the error is
     * logged and the waiter is resumed with a failure before that result is read.
     */
    public final Object fetchWebViewContent(String eventUrl, ContinuationImpl continuation) {
        ContinuationWaiter continuationWaiter = new ContinuationWaiter(ContinuationUtils.intercepted(continuation));
        try {
            Request request = new WebContentRequest(eventUrl, new VolleyCallbackAdapter(continuationWaiter, 4), new VolleyCallbackAdapter(continuationWaiter, 5));
            // Caching is off, so no cached response is reused for this URL.
            request.setShouldCache(false);
            SafeRunner runner = AppGlobals.runner;
            TaggedAction action = new TaggedAction(8, eventBridge, request);
            runner.runOrDefault(Unit.INSTANCE, action);
        } catch (Exception e) {
            ErrorSupport.logError("Failed to fetch WebView content", this, e);
            OutcomeCompanion companion = Outcome.Companion;
            continuationWaiter.resumeWith(new OutcomeFailure(e));
        }
        Object result = continuationWaiter.getResult();
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        return result;
    }

    public final Gson getGson() {
        return (Gson) this.gsonLazy.getValue();
    }

    /**
     * Null deviceUuid or event throws to the caller, because those checks sit outside the try. Any
     * later exception is reported through onFailure as GalvenorError.Unknown.
     */
    public final void sendEvent(Configuration configuration, String deviceUuid, Event event, boolean isInitData, Function1 onSuccess, Function1 onFailure) {
        Objects.requireNonNull(deviceUuid);
        Objects.requireNonNull(event);
        try {
            EventType eventType = event.getEventType();
            // Covers all eight known EventType subclasses. An unknown subclass throws here and
            // ends up in the catch below as an Unknown failure.
            if (!(eventType instanceof EventType.b || eventType instanceof EventType.c || eventType instanceof EventType.a
                    || eventType instanceof EventType.d || eventType instanceof EventType.f || eventType instanceof EventType.h
                    || eventType instanceof EventType.e || eventType instanceof EventType.g)) {
                throw new NoWhenBranchMatchedException();
            }
            String eventUrl = buildEventUrl(configuration, deviceUuid, isInitData, event);
            JSONObject jSONObject = null;
            String body = event.getBody();
            // An invalid JSON body is swallowed and leaves jSONObject null, so the request is
            // built with a null body rather than reported as a failure.
            if (body != null) {
                try {
                    jSONObject = new JSONObject(body);
                } catch (JSONException unused) {
                }
            }
            // The success listener receives onSuccess, and the error listener receives both
            // onSuccess and onFailure.
            EventRequest eventRequest = new EventRequest(
                Request.Method.POST,
                eventUrl,
                configuration,
                jSONObject,
                new io.sentry.android.core.h(13, this, onSuccess),
                new io.sentry.f5(4, this, onSuccess, onFailure)
            );
            eventRequest.setShouldCache(false);
            eventRequest.setRetryPolicy(new RequestRetryPolicy(60000, 0));
            eventBridge.enqueue(eventRequest);
        } catch (Exception e) {
            GalvenorLoggers.logger.error("Sending event was failure with exception", this, e);
            onFailure.invoke(new GalvenorError.Unknown(e));
        }
    }
}
