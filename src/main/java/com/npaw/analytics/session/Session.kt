package com.npaw.analytics.session

import android.app.Application

import com.npaw.analytics.utils.analytics
import com.npaw.core.CoreAnalytics
import com.npaw.core.listeners.background.BackgroundDetectionListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.sessions.ExpirationManager
import com.npaw.core.sessions.NqsSession
import com.npaw.core.sessions.OnSendRequestListener
import com.npaw.core.util.StringUtil
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepositoryImpl
import com.npaw.shared.core.sessions.Session.State
import com.npaw.shared.extensions.Log

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Analytics session: creates NQS sessions and sends session start, event, error and stop requests.
 */
open class Session(
    val coreAnalytics: CoreAnalytics,
    private val analyticsOptions: AnalyticsOptions,
    private val application: Application,
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod
) {

    private val arrayOnSendRequestListener = arrayListOf<OnSendRequestListener>()
    private val arrayOnSessionExpiredListener = arrayListOf<OnSessionExpiredListener>()
    private val arrayOnSessionRestartedListener = arrayListOf<OnSessionRestartedListener>()

    internal var activeSession: NqsSession? = null
        set(value) {
            // Tracks every session ever made active, without duplicates, and prunes destroyed
            // ones, so destroy() can wait for older sessions that are still sending their stop
            // request.
            synchronized(stillAliveSessions) {
                var sessionAlreadyExist = false
                val iter = stillAliveSessions.iterator()

                while (iter.hasNext()) {
                    val session = iter.next()

                    if (session == value) {
                        sessionAlreadyExist = true
                    }

                    if (session.isDestroyed) {
                        iter.remove()
                    }
                }

                if (!sessionAlreadyExist) {
                    stillAliveSessions.add(value)
                }
            }
            field = value
        }

    @Volatile
    var isDestroyed: Boolean = false
        private set

    @Volatile
    var isDestroying: Boolean = false
        private set

    @Volatile
    private var stopJob: Job? = null

    /**
     * Store the parameters from the last session start call
     */
    @Volatile
    private var lastStartParams: Map<String, String>? = null

    val sessionParams by lazy {
        SessionParams(
            analyticsOptions,
            application.applicationContext
        )
    }

    private val sessionListener by lazy {
        { oldState: State, newState: State ->
            if (newState == State.EXPIRED) {
                Log.analytics.verbose("Session ${activeSession?.config?.token} has expired.")

                // Iterates over a snapshot so a listener may add or remove listeners during the
                // callback.
                arrayOnSessionExpiredListener.toList().forEach {
                    it.onSessionExpired()
                }

                // Auto-restart session on max time expiration if enabled
                if (activeSession?.getExpirationReason() == ExpirationManager.ExpirationReason.MAX_DURATION &&
                    analyticsOptions.getAutoRestartOnMaxTimeExpiration() == true &&
                    !isDestroying &&
                    !isDestroyed
                ) {
                    Log.analytics.verbose(
                        "Scheduling auto-restart due to MAX_DURATION expiration"
                    )
                    // The restart runs on its own single thread, outside the state listener; the
                    // flags are checked again because destroy() may begin between scheduling and
                    // running.
                    restartExecutor.execute {
                        if (!isDestroying && !isDestroyed) {
                            restartSessionDueToMaxDuration()
                        }
                    }
                }
            }
        }
    }

    private val stillAliveSessions by lazy { Collections.synchronizedList(arrayListOf<NqsSession>()) }

    private val isSessionStarted = AtomicBoolean(false)

    /**
     * Returns true if session is running, false otherwise
     */
    val isStarted: Boolean
        get() = isSessionStarted.get()

    private val backgroundDetectionListener = object : BackgroundDetectionListener {
        override fun onEnterBackground() {
            // Beats pause in background only when the option asks for it; the session stays
            // started.
            if (isStarted && analyticsOptions.isAutoDetectBackground) {
                activeSession?.stopBeats()
            }
        }

        override fun onEnterForeground() {
            // recoverSession() starts a fresh session, which starts its own beats, so beats are
            // resumed here only when nothing was recovered.
            if (isStarted && !recoverSession()) {
                activeSession?.startBeats()
            }
        }

    }

    private val destroyScope : CoroutineScope = CoroutineScope(Dispatchers.IO +
            CoroutineExceptionHandler { _, exception ->
                Log.core.error("Error destroying Session: $exception")
            }
    )

    private val restartExecutor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "session-restart-executor")
    }

    init {
        coreAnalytics.addBackgroundDetectionListener(backgroundDetectionListener)
    }

    private fun createNewSession() {
        // Setting activeSession registers the new session in stillAliveSessions through the
        // setter.
        activeSession = NqsSession(
            eventConsumer,
            httpMethod,
            coreAnalytics,
            ParamsRepositoryImpl(
                SessionParamsProvider(
                    analyticsOptions,
                    coreAnalytics,
                    this
                ),
                Log.analytics,
                StringUtil
            ),
            arrayOnSendRequestListener,
            coreAnalytics.getOrGenerateNewSession()
        )
        // Each new session gets the listener, so expiration and auto-restart apply to restarted
        // sessions too.
        activeSession?.addStateListener(sessionListener)
    }

    private fun clearOnSendRequestListener() {
        arrayOnSendRequestListener.clear()
    }

    private fun clearOnSessionExpiredListener() {
        arrayOnSessionExpiredListener.clear()
    }

    private fun clearOnSessionRestartedListener() {
        arrayOnSessionRestartedListener.clear()
    }

    /**
     * Recover and restart the session if currently active session is expired
     *
     * @return true if session is recovered, false otherwise
     */
    private fun recoverSession(): Boolean {
        val isActiveSessionExpired = activeSession?.isExpired() == true

        if(isActiveSessionExpired) {
            activeSession?.destroy()
            // Clearing the flag lets start() pass its guard; the restart uses empty parameters,
            // not lastStartParams.
            isSessionStarted.set(false)

            start()
        }

        return isActiveSessionExpired
    }

    /**
     * Restart the session on max time expiration.
     * Notifies all registered OnSessionRestartedListener instances after restart completes.
     * This method is intended to be called from the executor thread.
     */
    private fun restartSessionDueToMaxDuration() {
        val oldSession = activeSession
        // The old session is destroyed before its replacement is created.
        oldSession?.let { session ->
            session.stopBeats()
            session.destroy()
        }

        val paramsInMap = lastStartParams
        val mutableParams = if (paramsInMap != null) {
            // Copied again so the start request cannot alter the stored parameters used by a later
            // restart.
            LinkedHashMap<String, String>(paramsInMap)
        } else {
            LinkedHashMap()
        }

        startNewSession(mutableParams)

        Log.analytics.verbose(
            "Notifying listeners that session has restarted"
        )
        arrayOnSessionRestartedListener.toList().forEach {
            it.onSessionRestarted()
        }
    }

    /**
     * Add an OnSendRequestListener to the session.
     * If listener already exist, it will not be added.
     *
     * @param onSendRequestListener the listener to add
     */
    fun addOnSendRequestListener(onSendRequestListener: OnSendRequestListener) {
        if (arrayOnSendRequestListener.contains(onSendRequestListener)) {
            return
        }

        arrayOnSendRequestListener.add(onSendRequestListener)
    }

    /**
     * Add an OnSessionExpiredListener to the session
     * If listener already exist, it will not be added.
     *
     * @param onSessionExpiredListener the listener to add
     */
    fun addOnSessionExpiredListener(onSessionExpiredListener: OnSessionExpiredListener) {
        if (arrayOnSessionExpiredListener.contains(onSessionExpiredListener)) {
            return
        }

        arrayOnSessionExpiredListener.add(onSessionExpiredListener)
    }

    /**
     * Add an OnSessionRestartedListener to the session.
     * If listener already exists, it will not be added again.
     *
     * @param onSessionRestartedListener the listener to add
     */
    fun addOnSessionRestartedListener(onSessionRestartedListener: OnSessionRestartedListener) {
        if (arrayOnSessionRestartedListener.contains(onSessionRestartedListener)) {
            return
        }

        arrayOnSessionRestartedListener.add(onSessionRestartedListener)
    }

    /**
     * Destroy the session when session is no longer required by the adapter instance.
     * This will remove every registered OnSendRequestListener and OnSessionExpiredListener and also coroutine scope.
     */
    fun destroy() {
        // Repeat calls return at once; destroy runs its steps only once.
        if(isDestroying || isDestroyed) return

        isDestroying = true
        Log.analytics.warn("Session instance destroyed through destroy()")

        // Shut down first so no new auto-restart can be queued; a task already queued re-checks
        // isDestroying before restarting.
        restartExecutor.shutdown()
        // Sends the stop for the active session before waiting, so that session is among those
        // awaited.
        stop()
        coreAnalytics.removeBackgroundDetectionListener(backgroundDetectionListener)

        destroyScope.launch {
            try {
                withTimeout(1000) {
                    // Polls every 50 ms for at most 1000 ms, about 20 checks, until every tracked
                    // session reports destroyed.
                    while (synchronized(stillAliveSessions) { stillAliveSessions.any { !it.isDestroyed } }) {
                        delay(50)
                    }
                }
            } catch (ex: TimeoutCancellationException) {
                Log.analytics.error(
                    "Timeout while waiting for Session to be destroyed. Destroyed Session only."
                )
            }

            // Forcing destroy and setting isDestroyed under the list's lock keeps the
            // activeSession setter from adding a session while the list is being cleared.
            synchronized(stillAliveSessions) {
                stillAliveSessions.forEach { it.destroy() }
                isDestroyed = true
                stillAliveSessions.clear()
            }
        }.invokeOnCompletion {
            clearOnSendRequestListener()
            clearOnSessionExpiredListener()
            clearOnSessionRestartedListener()
            try {
                destroyScope.cancel("Session instance destroyed through destroy()")
            }
            catch (ex: Exception) { }
        }
    }

    /**
     * Send an event to the session.
     *
     * @param eventName the event name
     * @param params the event parameters
     * @param hasEndDatetime True if you have `endDatetime` on your params, false if not
     */
    @JvmOverloads
    open fun event(
        eventName: String? = null,
        params: MutableMap<String, String>? = hashMapOf(),
        hasEndDatetime: Boolean = false
    ) {
        // A caller's map is filled in place; null is replaced by a new map.
        val paramsForEvent = params ?: mutableMapOf()
        eventName?.let { paramsForEvent["name"] = it }
        // Sent as the string "true" and only when requested; false adds no key.
        if (hasEndDatetime) paramsForEvent["hasEndDatetime"] = true.toString()

        activeSession?.let { session ->
            session.execute(
                "infinity/session/event",
                paramsForEvent
            )
        } ?: Log.analytics.warn(
            "Cannot send event since there is no active session"
        )
    }

    /**
     * Send an event end to the session.
     *
     * @param eventName the event name
     * @param params the event end parameters
     */
    @JvmOverloads
    open fun eventEnd(
        eventName: String? = null,
        params: MutableMap<String, String>? = hashMapOf()
    ) {
        val paramsForEventEnd = params ?: mutableMapOf()
        eventName?.let { paramsForEventEnd["name"] = it }

        activeSession?.let { session ->
            session.execute("infinity/session/event/stop", paramsForEventEnd)
        } ?: Log.analytics.warn(
            "Cannot send event end since there is no active session"
        )
    }

    /**
     * Send an error event to the session.
     *
     * @param code the error code
     * @param msg the error message
     * @param metadata Additional metadata provided optionally
     * @param duration Duration of an error until it has been resolved without user interaction
     * @param params the parameters for the request of the type Map<String, String> -> Param name as key and value as value
     */
    @JvmOverloads
    open fun fireError(
        code: String,
        msg: String,
        metadata: String = "",
        duration: Long = 0L,
        params: MutableMap<String, String>? = hashMapOf()
    ) {
        val paramsForError = params ?: mutableMapOf()

        paramsForError["errorCode"] = code
        paramsForError["errorMsg"] = msg
        // Metadata is added only when not empty, and duration only when positive, so the default
        // values add nothing.
        if (metadata.isNotEmpty()) paramsForError["errorMetadata"] = metadata
        if (duration > 0) paramsForError["duration"] = duration.toString()

        fireError(paramsForError)
    }

    /**
     * Start the session logic.
     *
     * @param params - the start parameters
     */
    @JvmOverloads
    open fun start(params: MutableMap<String, String>? = hashMapOf()) {
        // getAndSet makes sure concurrent calls create only one session.
        if (!isSessionStarted.getAndSet(true)) {
            startNewSession(params ?: mutableMapOf())
        }
    }

    /**
     * Stop the session logic.
     *
     * @param params the stop parameters
     */
    @JvmOverloads
    open fun stop(
                  params: MutableMap<String, String>? = mutableMapOf()
    ) {
        val paramsForStop = params ?: mutableMapOf()

        // getAndSet makes sure only one caller sends the stop for a started session.
        if (isSessionStarted.getAndSet(false)) {
            activeSession?.let { session ->
                if (session.isExpired()) {
                    session.destroy()
                    return
                }

                session.updateState(State.WILL_STOP)

                stopJob = destroyScope.launch {
                    // Used for both success and failure callbacks, so the session always ends
                    // destroyed and STOPPED whatever the stop request returns.
                    val destroy = {
                        session.destroy()
                        session.updateState(State.STOPPED)
                    }

                    // A zero or negative option falls back to 3000 ms; for example 0 gives 3000.
                    val appSessionStopTimeout = analyticsOptions.getAppSessionStopTimeout().let {
                        if (it > 0) it else 3000L
                    }

                    withTimeoutOrNull(appSessionStopTimeout) {
                        // Holds the stop request until child requests finish, for at most the
                        // timeout, and gives up early once destroy() has begun.
                        while ((!session.areAllChildrenDone()) && !isDestroying) {
                            delay(5)
                        }
                    }

                    // Beats are stopped before the stop request so no beat is sent after it.
                    session.stopBeats()
                    session.execute("infinity/session/stop", paramsForStop, destroy, destroy)
                }
            }
        }
    }

    private fun startNewSession(sessionStartParams: MutableMap<String, String>) {
        // Store parameters for auto-restart
        lastStartParams = sessionStartParams.toMutableMap()

        this.createNewSession()
        activeSession?.execute("infinity/session/start", sessionStartParams)
        activeSession?.startBeats()
    }

    /**
     * Remove an OnSendRequestListener from the session.
     *
     * @param onSendRequestListener the listener to remove
     */
    fun removeOnSendRequestListener(onSendRequestListener: OnSendRequestListener) {
        arrayOnSendRequestListener.remove(onSendRequestListener)
    }

    /**
     * Remove an OnSessionExpiredListener from the session.
     *
     * @param onSessionExpiredListener the listener to remove
     */
    fun removeOnSessionExpiredListener(onSessionExpiredListener: OnSessionExpiredListener) {
        arrayOnSessionExpiredListener.remove(onSessionExpiredListener)
    }

    /**
     * Remove an OnSessionRestartedListener from the session.
     *
     * @param onSessionRestartedListener the listener to remove
     */
    fun removeOnSessionRestartedListener(onSessionRestartedListener: OnSessionRestartedListener) {
        arrayOnSessionRestartedListener.remove(onSessionRestartedListener)
    }

    /**
     * Whether or not the session is expired.
     *
     * @return true if the session is expired
     */
    fun isExpired(): Boolean {
        // Reports false while the session is not started, even if the last session has expired.
        return isStarted && activeSession?.isExpired() == true
    }

    /**
     * Fire an error event to the session.
     *
     * @param params the parameters for the request of the type Map<String, String> -> Param name as key and value as value
     */
    @JvmOverloads
    open fun fireError(params: MutableMap<String, String>? = hashMapOf()) {
        // Does nothing when there is no active session, unlike event(), which logs a warning.
        activeSession?.execute("infinity/session/error", params)
    }
}
