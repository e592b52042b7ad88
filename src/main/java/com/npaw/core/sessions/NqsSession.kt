/*
 * Queues session analytics events and sends them one at a time from a background loop, sends
 * periodic beats directly from a timer, and tracks expiration of the session it wraps. execute
 * builds each event's parameters from the repository using the endpoint's name list, turns session
 * metrics into a delta against the values last sent, notifies the send listeners and appends a
 * SessionRequest to a bounded deque. A coroutine on the IO dispatcher takes requests and hands
 * them to core analytics. A state listener resumes beats on READY, passes EXPIRED to the wrapped
 * CoreSession and detaches on STOPPED. destroy stops beats, cancels the loop, queues a sentinel
 * and waits up to a second for the loop to end.
 */
package com.npaw.core.sessions

import android.os.SystemClock
import com.npaw.core.CoreAnalytics
import com.npaw.core.util.Timer
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.core.sessions.Session
import com.npaw.shared.extensions.Log
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

public class NqsSession(
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod,
    private val coreAnalytics: CoreAnalytics,
    private val paramsRepository: ParamsRepository,
    private val arraySendListeners: List<OnSendRequestListener>,
    private val session: CoreSession,
) : Session(session.config, session), Timer.TimerEventListener {
    /**
     * config.sessionTime is taken as seconds, so 30 gives 30000 ms; zero or a negative value falls
     * back to the two-minute default. The getter is read again on every expiration check.
     */
    private val sessionTimeoutMs: Long
        get() =
            if (config.sessionTime > 0) {
                config.sessionTime * 1000L
            } else {
                DEFAULT_SESSION_TIMEOUT_MS
            }

    /**
     * The manager receives the timeout once, at construction. getState, isActive and isExpired
     * pass the current sessionTimeoutMs on every check.
     */
    private val expirationManager =
        ExpirationManager(
            session = this,
            timeoutMs = sessionTimeoutMs,
            maxDurationMs = DEFAULT_MAX_DURATION_SESSION_MS,
        )

    /**
     * The same lambda instance is given to addStateListener and to removeStateListener, so
     * removing it matches the registration.
     */
    private val listener: (State, State) -> Unit by lazy {
        { _, newState ->
            when (newState) {
                State.READY -> {
                    // READY resumes beats only when startBeats has run and stopBeats has not run
                    // since, because stopBeats clears beatsRunning.
                    if (beatsRunning) {
                        startBeats()
                    }
                }

                State.EXPIRED -> {
                    // Copies expiration onto the wrapped CoreSession so that its state follows
                    // this one.
                    session.updateState(State.EXPIRED)
                }

                State.STOPPED -> {
                    // Once stopped, later transitions no longer restart beats or touch the wrapped
                    // session.
                    removeListener()
                }

                else -> {}
            }
        }
    }

    init {
        addStateListener(listener)
        // Kotlin runs initializers in declaration order, so while this call runs, PARAMS_MAP, the
        // request queue and the properties declared below it are not yet set.
        coreAnalytics.registerCommonVariable(
            "appAnalytics",
            "appSession",
            this,
        )
    }

    /**
     * Lists the parameter names requested from the repository for each endpoint. An event that is
     * missing here requests no named parameters, and only the caller's extra params reach
     * getParams.
     */
    private val PARAMS_MAP: Map<String, List<String>> =
        mapOf(
            "infinity/session/start" to
                listOf(
                    "appName",
                    "appReleaseVersion",
                    "contentLanguage",
                    "connectionType",
                    "deviceInfo",
                    "deviceUUID",
                    "dimensions",
                    "sessionMetrics",
                    "ip",
                    "isp",
                    "language",
                    "libVersion",
                    "navContext",
                    "obfuscateIp",
                    "privacyProtocol",
                    "param1",
                    "param2",
                    "param3",
                    "param4",
                    "param5",
                    "param6",
                    "param7",
                    "param8",
                    "param9",
                    "param10",
                    "param11",
                    "param12",
                    "param13",
                    "param14",
                    "param15",
                    "param16",
                    "param17",
                    "param18",
                    "param19",
                    "param20",
                    "referer",
                    "username",
                    "profileId",
                    "userType",
                    "adsBlocked",
                    "edid",
                    "triggeredEvents",
                ),
            "infinity/session/event" to
                listOf(
                    "navContext",
                    "triggeredEvents",
                ),
            "infinity/session/event/stop" to
                listOf(
                    "navContext",
                    "triggeredEvents",
                ),
            "infinity/session/nav" to
                listOf(
                    "navContext",
                    "username",
                    "profileId",
                    "triggeredEvents",
                ),
            "infinity/session/beat" to
                listOf(
                    "sessionMetrics",
                ),
            "infinity/session/stop" to
                listOf(
                    "sessionMetrics",
                    "triggeredEvents",
                ),
            "infinity/session/error" to emptyList(),
        )

    /**
     * This is read at each send, so turning analytics off also diverts requests that are already
     * queued to BLACK_HOLE when the loop takes them.
     */
    private val currentEventConsumer: EventConsumer
        get() =
            if (!coreAnalytics.isEnabled) {
                EventConsumer.BLACK_HOLE
            } else {
                eventConsumer
            }

    /**
     * execute adds to this deque and the request loop consumes it. take() blocks the IO thread
     * until an item arrives, and putFirst returns a deferred request to the head.
     */
    private val requestQueue = LinkedBlockingDeque<SessionRequest>()
    /**
     * execute refuses a request only when the size is already above this value, so up to 101
     * requests can wait at once.
     */
    private val REQUEST_QUEUE_LIMIT = 100
    /**
     * Zero means no beat baseline exists yet. startBeats sets the first baseline, and executeBeats
     * advances it on each beat.
     */
    private var lastSentElapsedRealtime: Long = 0
    /**
     * Set when the start event is queued, not when it is delivered; beats are held back until
     * then.
     */
    private var startSent = false
    /**
     * The loop matches this request with ==. Putting it on the queue wakes a blocked take() and
     * makes the loop drop every request still queued.
     */
    private val DESTROY_SERVICE_REQUEST =
        SessionRequest(
            service = "DESTROY_SERVICE",
            params = HashMap(),
            session = this,
        )
    /**
     * Guards beatsRunning and timer replacement so that concurrent startBeats and stopBeats calls
     * cannot leave two timers running.
     */
    private val beatTimerLock = Any()

    /**
     * Set when the request loop completes, or when destroy's wait ends.
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set as destroy begins; from then on execute, forceSendBeat and startBeats do nothing.
     */
    private val destroying: AtomicBoolean = AtomicBoolean(false)

    @Volatile
    private var _lastSessionMetrics: MutableMap<String, Any>? = null
    /**
     * Holds the numeric metric values last sent and is created on first use under this object's
     * monitor. stopBeats clears it, so the next send reports every metric again.
     */
    private val lastSessionMetrics: MutableMap<String, Any>
        get() {
            synchronized(this) {
                if (_lastSessionMetrics == null) {
                    _lastSessionMetrics = mutableMapOf()
                }
                return _lastSessionMetrics!!
            }
        }

    @Volatile
    public var timer: Timer? = null

    @Volatile
    public var beatsRunning: Boolean = false

    private val destroyHandler =
        CoroutineExceptionHandler { _, exception ->
            Log.core.error("Error destroying NQSAnalyticsService: $exception")
        }

    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            Log.core.error("NqsSession err: $exception")
        }

    private val destroyScope = CoroutineScope(Dispatchers.IO + destroyHandler)
    private val coroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)

    /**
     * The loop keeps going after cancellation while the queue is non-empty. The sentinel clears
     * the queue, which ends the loop, and completion then marks the session destroyed.
     */
    private val requestJob: DisposableHandle =
        coroutineScope.launch {
            while (isActive || requestQueue.size > 0) {
                executeRequest()
            }
        }.invokeOnCompletion {
            destroyed.set(true)
        }

    /**
     * diffTime is the number of ms since the previous beat or since the startBeats baseline; a
     * previous value of 10000 and a current value of 40000 give "30000". The timestamp moves
     * forward before the params are fetched.
     */
    private fun executeBeats(): Map<String, String> {
        val newElapsedTime = SystemClock.elapsedRealtime()
        val diffTime = newElapsedTime - lastSentElapsedRealtime
        lastSentElapsedRealtime = newElapsedTime

        val extraParams = mutableMapOf<String, String>()
        extraParams["diffTime"] = diffTime.toString()

        val paramList: LinkedList<String> = LinkedList()

        PARAMS_MAP["infinity/session/beat"]?.let { paramList.addAll(it) }

        return paramsRepository
            .getParams(
                paramList = paramList,
                extraParams = extraParams,
            )
            .toMutableMap()
            .also { processSessionMetricsParams(it) }
    }

    private suspend fun executeRequest() {
        val request = requestQueue.take()

        // The sentinel discards everything queued behind it and ends this iteration; the loop
        // condition then sees an empty queue.
        if (request == DESTROY_SERVICE_REQUEST) {
            requestQueue.clear()
            return
        }

        // When the consumer is NQS, a request whose session is still INIT, or is WILL_STOP and no
        // longer active, goes back to the head. The session is asked to init, and the loop retries
        // after 50 ms. Other consumers send the request straight away.
        if (request.session.getState() == State.INIT ||
            (
                request.session.getState() == State.WILL_STOP &&
                    !request.session.isActive()
            )
        ) {
            if (currentEventConsumer == EventConsumer.NQS) {
                requestQueue.putFirst(request)
                request.session.init()
                return delay(50)
            }
        }

        // Delivery is handed to core analytics along with the callbacks built in execute, which
        // notify the listeners and then the caller.
        coreAnalytics.pushData(
            eventConsumer = this.currentEventConsumer,
            endpoint = request.service,
            httpMethod = httpMethod,
            params = request.params,
            session = this,
            onSuccessCallback = request.onSuccessCallback,
            onFailCallback = request.onFailCallback,
        )
    }

    /**
     * Replaces the sessionMetrics JSON with only the changed values. If the last values are
     * {a:1,b:2} and the new JSON is {"a":{"value":1},"b":{"value":3}}, it sends {"b":{"value":3}}
     * and stores {a:1,b:3}. Entries that are not objects, or whose value is not a number, are
     * skipped.
     */
    private fun processSessionMetricsParams(params: MutableMap<String, String>) {
        val metricsValue = params["sessionMetrics"] ?: return

        val parsedMetrics = mutableMapOf<String, Any>()
        try {
            val jo = JSONObject(metricsValue)
            for (metricName in jo.keys()) {
                val metricObject = jo.optJSONObject(metricName) ?: continue
                val value = metricObject.opt("value")
                if (value is Number) {
                    parsedMetrics[metricName] = value
                }
            }
        } catch (e: Exception) {
            // When the JSON cannot be parsed, the metrics are dropped from this send and the
            // stored values stay as they were.
            params.remove("sessionMetrics")
            return
        }

        val changedMetrics = mutableMapOf<String, Any>()
        synchronized(this) {
            for ((key, newValue) in parsedMetrics) {
                if (lastSessionMetrics[key] != newValue) {
                    changedMetrics[key] = newValue
                }
            }
        }

        synchronized(this) {
            // The stored values are replaced as a whole, so a metric missing from this send is
            // forgotten and counts as changed when it comes back.
            lastSessionMetrics.clear()
            lastSessionMetrics.putAll(parsedMetrics)
        }

        if (changedMetrics.isEmpty()) {
            // When nothing changed, the key is removed rather than sent empty.
            params.remove("sessionMetrics")
        } else {
            val delta = JSONObject()
            for ((key, value) in changedMetrics) {
                delta.put(key, JSONObject().put("value", value))
            }
            params["sessionMetrics"] = delta.toString()
        }
    }

    private fun removeListener() {
        removeStateListener(listener)
    }

    /**
     * Exceptions thrown by cancel are swallowed so that teardown goes on.
     */
    private fun safeCancel(
        scope: CoroutineScope,
        message: String? = null,
        cause: Throwable? = null,
    ) {
        try {
            if (message != null) {
                scope.cancel(CancellationException(message, cause))
            } else {
                scope.cancel()
            }
        } catch (e: Exception) {
            // Ignore exceptions during cleanup
        }
    }

    public fun destroy() {
        // getAndSet lets only the first caller go past this point. destroying is already true when
        // stopBeats runs, so its final beat is skipped by forceSendBeat.
        if (isDestroyed || destroying.getAndSet(true)) {
            return
        }

        // Stop beats to prevent new beat requests and timers.
        stopBeats()

        // Cancel the request loop.
        safeCancel(coroutineScope)

        // Signal sentinel
        requestQueue.put(DESTROY_SERVICE_REQUEST)

        // Polls every 50 ms, for at most 1000 ms, until the loop's completion sets destroyed. On
        // timeout it cancels again and clears the queue. Either way destroyed ends up true, and
        // destroyScope is cancelled afterwards.
        destroyScope.launch {
            try {
                withTimeout(1000L) {
                    while (!isDestroyed) {
                        delay(50)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // The request loop did not finish in time: force cleanup.
                safeCancel(coroutineScope)
                requestQueue.clear()
            }
            destroyed.set(true)
        }.invokeOnCompletion {
            try {
                safeCancel(destroyScope, "NqsSession instance destroyed through destroy()")
            } catch (e: Exception) {
                // Ignore exceptions during destroyScope cancellation
            }
        }

        // Runs at once, without waiting for the loop, so the wrapped session is disposed and
        // STOPPED as soon as destroy returns.
        removeListener()
        session.disposed()
        session.updateState(State.STOPPED)
    }

    public val isDestroyed: Boolean
        get() = destroyed.get()

    public val isDestroying: Boolean
        get() = destroying.get()

    @Suppress("LongParameterList")
    @JvmOverloads
    public fun execute(
        event: String?,
        extraParams: Map<String, String>? = emptyMap(),
        onSuccessCallback: (() -> Unit)? = {},
        onFailCallback: (() -> Unit)? = {},
        session: Session? = null,
    ) {
        // Once destroy has begun, new events are dropped without calling either callback.
        if (isDestroying || isDestroyed) return

        val onSuccess = onSuccessCallback ?: {}
        val onFail = onFailCallback ?: {}
        // Null callbacks and null params become no-ops and an empty map, so the Java overloads can
        // pass null.
        val safeExtraParams = extraParams ?: emptyMap()

        if (event == null) {
            Log.core.warn("`execute` : wrong params, event is null. Ignoring...")
            return
        }
        val paramList: LinkedList<String> = LinkedList()

        PARAMS_MAP[event]?.let { paramList.addAll(it) }

        val params =
            paramsRepository
                .getParams(
                    paramList = paramList,
                    extraParams = safeExtraParams,
                )
                .toMutableMap()
                .also { processSessionMetricsParams(it) }

        // A listener that throws is logged, and the rest of the listeners and the enqueue still
        // run.
        for (listener in arraySendListeners) {
            try {
                listener.willSendRequest(event, params)
            } catch (e: Throwable) {
                Log.core.error("OnSendRequestListener.willSendRequest threw exception: ${e.message}")
            }
        }

        // Locking makes the size check and the add atomic among execute callers; the loop only
        // removes items, so the size can only drop in the meantime.
        synchronized(requestQueue) {
            if (requestQueue.size > REQUEST_QUEUE_LIMIT) {
                Log.core.error(
                    "Request queue limit exceeded on NqsSession. " +
                        "Discarded data to ${eventConsumer.name} ->  $event - $params",
                )
                // A refused request calls only the caller's onFail; the listeners get no
                // didSendRequest.
                onFail()
                return
            }

            val successCallback: () -> Unit = {
                for (listener in arraySendListeners) {
                    try {
                        listener.didSendRequest(event, params, true)
                    } catch (e: Throwable) {
                        Log.core.error("OnSendRequestListener.didSendRequest threw exception: ${e.message}")
                    }
                }
                onSuccess()
            }
            val failCallback: () -> Unit = {
                for (listener in arraySendListeners) {
                    try {
                        listener.didSendRequest(event, params, false)
                    } catch (e: Throwable) {
                        Log.core.error("OnSendRequestListener.didSendRequest threw exception: ${e.message}")
                    }
                }
                onFail()
            }

            requestQueue.add(
                SessionRequest(
                    service = event,
                    params = params,
                    session = session ?: this,
                    onSuccessCallback = successCallback,
                    onFailCallback = failCallback,
                ),
            )
        }

        // Reached only after the request was accepted, so a refused start does not enable beats.
        if (event == "infinity/session/start") {
            startSent = true
        }
    }

    public fun getExpirationReason(): ExpirationManager.ExpirationReason =
        expirationManager.expirationReason

    /**
     * Each read runs the expiration check first, so reading the state can switch it to EXPIRED.
     */
    override fun getState(): State {
        expirationManager.checkExpiration(sessionTimeoutMs)
        return currentState
    }

    override fun isActive(): Boolean {
        expirationManager.checkExpiration(sessionTimeoutMs)
        return super.isActive()
    }

    override fun isExpired(): Boolean {
        expirationManager.checkExpiration(sessionTimeoutMs)
        return super.isExpired()
    }

    /**
     * Every delivered request is reported to the expiration manager.
     */
    override fun onRequestSent() {
        expirationManager.onRequestSent()
    }

    /**
     * Beats skip the queue and go straight to core analytics. They are sent only after a start
     * event and while the session is active, and isActive runs the expiration check as well. Only
     * the listeners are told the outcome.
     */
    private fun forceSendBeat() {
        if (isDestroying || isDestroyed) return
        if (!startSent) return
        if (!isActive()) return
        val params = executeBeats()

        for (listener in arraySendListeners) {
            try {
                listener.willSendRequest("infinity/session/beat", params)
            } catch (e: Throwable) {
                Log.core.error(
                    "OnSendRequestListener.willSendRequest " +
                        "threw exception on BEAT: ${e.message}",
                )
            }
        }

        val successCallback: () -> Unit = {
            for (listener in arraySendListeners) {
                try {
                    listener.didSendRequest("infinity/session/beat", params, true)
                } catch (e: Throwable) {
                    Log.core.error(
                        "OnSendRequestListener.didSendRequest " +
                            "threw exception on BEAT: ${e.message}",
                    )
                }
            }
        }
        val failCallback: () -> Unit = {
            for (listener in arraySendListeners) {
                try {
                    listener.didSendRequest("infinity/session/beat", params, false)
                } catch (e: Throwable) {
                    Log.core.error(
                        "OnSendRequestListener.didSendRequest " +
                            "threw exception on BEAT: ${e.message}",
                    )
                }
            }
        }

        coreAnalytics.pushData(
            eventConsumer = this.currentEventConsumer,
            endpoint = "infinity/session/beat",
            httpMethod = httpMethod,
            params = params,
            session = this,
            onSuccessCallback = successCallback,
            onFailCallback = failCallback,
        )
    }

    /**
     * Every timer tick tries to send one beat; forceSendBeat's guards can turn the tick into a
     * no-op.
     */
    override fun onTimerEvent(delta: Long) {
        forceSendBeat()
    }

    /**
     * The first call only sets the diffTime baseline. A later call sends a beat at once when more
     * than half an interval has passed; with beatTimeMS 30000, 20000 ms since the last beat
     * triggers one and 10000 does not. Any existing timer is destroyed and a new one is started.
     */
    public fun startBeats() {
        if (isDestroyed || isDestroying) return
        synchronized(beatTimerLock) {
            // Checked again under the lock because destroy may have started while this call was
            // waiting.
            if (isDestroyed || isDestroying) return
            beatsRunning = true
            if (lastSentElapsedRealtime == 0L) {
                lastSentElapsedRealtime = SystemClock.elapsedRealtime()
            } else if (SystemClock.elapsedRealtime() - lastSentElapsedRealtime > config.beatTimeMS / 2L) {
                forceSendBeat()
            }
            timer?.destroy()
            timer =
                Timer(
                    this@NqsSession,
                    config.beatTimeMS,
                )
            timer?.start()
        }
    }

    /**
     * Sends a final beat, then clears the stored metrics so the next send carries every metric. It
     * then clears beatsRunning so READY will not restart beats, and destroys the timer.
     */
    public fun stopBeats() {
        forceSendBeat()
        synchronized(this) { lastSessionMetrics.clear() }
        synchronized(beatTimerLock) {
            beatsRunning = false
            timer?.destroy()
            timer = null
        }
    }

    public companion object {
        private const val DEFAULT_SESSION_TIMEOUT_MS = 2 * 60 * 1000L // 2 minutes
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 2 * 24 * 60 * 60 * 1000L // 48 hours
    }
}
