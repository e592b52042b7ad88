/*
 * Records product-analytics events (navigation, search, sections, user and profile changes,
 * attribution, engagement and playback) and turns each one into a session event or an event on a
 * registered video adapter. Public track methods check `initialized` and their own arguments,
 * build a map of internal dimensions, and pass it to `fireEventInternal` or, for playback, through
 * `handlePlayerEvent` to `fireEventAdapter`. Both paths restart an expired session and call
 * `buildDimensions`, which splits the values into custom and top-level maps. Playback events wait
 * in `pendingVideoEvents` until their adapter has started. `initialize` must run first; login,
 * logout and profile changes update the user options and then start a new session.
 */
package com.npaw.analytics.product

import com.npaw.analytics.app.AppUtils
import com.npaw.analytics.product.experiments.Experiment
import com.npaw.analytics.session.Session
import com.npaw.analytics.utils.analytics
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoAdapterLifecycleListener
import com.npaw.analytics.video.WillSendRequestListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.params.CoreParams
import com.npaw.core.sessions.OnSendRequestListener
import com.npaw.shared.extensions.Log as SharedLog
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ProductAnalytics(
    private val session: Session,
    private val analyticsOptions: AnalyticsOptions,
    private val coreParams: CoreParams,
    private val accountCode: String,
    private val addVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit,
    private val removeVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit
) {
    /**
     * Key used for the adapter map and the pending-event queue when a caller names no adapter.
     */
    private val VIDEOADAPTER_DEFAULT_IDENTIFIER = "default"
    /**
     * Gate for almost every public method; it stays false until `initialize` runs, and until then
     * track calls only log a warning.
     */
    @Volatile
    private var initialized = false
    /**
     * Video adapters by their identifier, filled by `adapterAfterSet` and emptied by
     * `adapterBeforeRemove`.
     */
    private val adapters = ConcurrentHashMap<String, VideoAdapter>()
    @Volatile
    private var productAnalyticsSettings = ProductAnalyticsSettings()
    @Volatile
    private var screenName = ""
    @Volatile
    private var searchQuery = ""
    /**
     * Parameters of the last session start request that was sent, as recorded by
     * `sessionRequestListener`; `recoverSession` replays them when it restarts an expired session.
     */
    @Volatile
    private var lastSessionStartParams: Map<String, String> = emptyMap()

    /**
     * The highlight timer and its task are read and replaced only under `timerLock`, so at most
     * one highlight is scheduled at a time.
     */
    private var contentHighlightTimer: Timer? = null
    private var contentHighlightTimeout: TimerTask? = null
    private val timerLock = Any()

    /**
     * Playback events queued per adapter identifier until that adapter reports it has started;
     * each list keeps insertion order so the events replay in the order they were tracked.
     */
    private val pendingVideoEvents = ConcurrentHashMap<String, CopyOnWriteArrayList<PendingVideoEvent>>()
    /**
     * Holds no user, profile or device ids until `fetchExperimentVariants` replaces it.
     */
    private var experiments = Experiment(accountCode, null, null, null)

    @Volatile
    var isDestroying = false
        private set

    @Volatile
    var isDestroyed = false
        private set

    /**
     * Each `value` is the text sent as the `eventType` dimension of an event.
     */
    enum class EventTypes(val value: String) {
        userProfile("User Profile"),
        user("User"),
        navigation("Navigation"),
        attribution("Attribution"),
        section("Section"),
        contentPlayback("Content Playback"),
        search("Search"),
        externalApplication("External Application"),
        engagement("Engagement"),
        interaction("Interaction"),
        custom("Custom Event"),
        epg("EPG"),
    }

    /**
     * Schedules a "Section Content Highlight" event that fires only if focus stays on the item for
     * `highlightContentAfter`. Focusing another item or calling `contentFocusOut` first cancels
     * the pending one.
     */
    @JvmOverloads
    fun contentFocusIn(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentLink: String,
        contentLinkType: String? = null,
        dimensions: MutableMap<String, String>? = null,
        metrics: MutableMap<String, Double> = mutableMapOf()
    ) {
        // Cancels any earlier highlight first, so an invalid call still clears the previous focus.
        contentFocusOut()

        if (!checkState("track content highlight") ||
            !checkSectionCoordinates(section, sectionOrder, column, row, contentLink, "content highlight")
        ) {
            return
        }

        // Cancelling and rescheduling under one lock keeps two fast focus changes from leaving two
        // tasks scheduled.
        synchronized(timerLock) {
            cancelContentHighlightTimer()

            contentHighlightTimeout = object : TimerTask() {
                override fun run() {
                    trackContentHighlight(section, sectionOrder, column, row, contentLink, contentLinkType, dimensions, metrics)
                }
            }

            // A new daemon timer is created for each focus, so a pending highlight does not keep
            // the process alive.
            contentHighlightTimer = Timer("ContentHighlightTimer", true).apply {
                schedule(contentHighlightTimeout!!, productAnalyticsSettings.highlightContentAfter)
            }
        }
    }

    /**
     * Example: link "abc" with no type gives contentLinkType "contentId" and also adds contentId
     * "abc". Type "ContentID" also adds contentId, because the check ignores case. Type
     * "channelId" adds only the link and the type.
     */
    private fun buildContentLinkDimensions(contentLink: String, contentLinkType: String? = null): MutableMap<String, String> {
        val linkTypeValue = if (checkContentLinkType(contentLinkType)) contentLinkType!! else "contentId"
        val contentLinkDimensions = mutableMapOf(
            "contentLink" to contentLink,
            "contentLinkType" to linkTypeValue
        )

        if (linkTypeValue.lowercase().equals("contentid")) {
            contentLinkDimensions["contentId"] = contentLink
        }

        return contentLinkDimensions
    }

    /**
     * Merges dimensions in order of precedence: `paPage` from the current screen, then internal
     * values, then the caller's values, then `eventSource` and `eventType`, which always win. The
     * keys in `topDimensionKeys` are then moved into the "top" map. Example: a caller's
     * "profileId" ends up under "top", and a caller's "eventType" is overwritten.
     */
    private fun buildDimensions(eventType: EventTypes, dimensionsInternal: MutableMap<String, String>?, dimensionsUser: MutableMap<String, String>?): MutableMap<String, MutableMap<String, String>> {
        val dimensions = mutableMapOf("paPage" to screenName)

        dimensionsInternal?.let {
            // Lowercases the link type in place, in the caller's internal map, so "contentId" is
            // sent as "contentid".
            it["contentLinkType"]?.lowercase()?.let { value ->
                it["contentLinkType"] = value
            }

            dimensions.putAll(it)
        }

        dimensionsUser?.let { dimensions.putAll(it) }

        dimensions.putAll(
            mutableMapOf(
                "eventSource" to "Product Analytics",
                "eventType" to eventType.value
            )
        )

        val topDimensions = mutableMapOf<String, String>()

        // These dimensions are sent at the top level of the request instead of as custom dimensions
        val topDimensionKeys = arrayOf(
            "contentid", "contentId", "contentID", "utmSource", "utmMedium", "utmCampaign",
            "utmTerm", "utmContent", "profileId", "profile_id", "username"
        )

        // The key check is case-sensitive, which is why several spellings of the content id and
        // profile id are listed.
        topDimensionKeys.forEach { key ->
            dimensions[key]?.let {
                topDimensions.put(key, it)
            }
        }

        topDimensionKeys.forEach { key ->
            dimensions.remove(key)
        }

        return mutableMapOf(
            "custom" to dimensions,
            "top" to topDimensions
        )
    }

    /**
     * Shared by content highlight, content click and search click; the only difference between
     * them here is the two `pa` flags.
     */
    private fun buildSectionPlacementDimensions(
        paIsBounce: Boolean,
        paIgnoreSession: Boolean,
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentLink: String,
        contentLinkType: String? = null
    ): MutableMap<String, String> {
        return mutableMapOf(
            "paIsBounce" to paIsBounce.toString(),
            "paIgnoreSession" to paIgnoreSession.toString(),
            "sectionOrder" to sectionOrder.toString(),
            "section" to section,
            "column" to column.toString(),
            "row" to row.toString()
        ).apply {
            putAll(buildContentLinkDimensions(contentLink, contentLinkType))
        }
    }

    /**
     * Cancels the task and the timer, and purges the timer, so a cancelled highlight can no longer
     * run.
     */
    private fun cancelContentHighlightTimer() {
        synchronized(timerLock) {
            contentHighlightTimeout?.cancel()
            contentHighlightTimeout = null

            contentHighlightTimer?.cancel()
            contentHighlightTimer?.purge()
            contentHighlightTimer = null
        }
    }

    private fun checkContentId(contentId: String?) = !contentId.isNullOrBlank()

    private fun checkContentLink(contentLink: String?) = !contentLink.isNullOrBlank()

    private fun checkContentLinkType(contentLinkType: String?) = !contentLinkType.isNullOrBlank()

    /**
     * Zero is a valid coordinate; null or any negative value is not.
     */
    private fun checkCoordinate(coordinate: Int?) = coordinate != null && coordinate >= 0

    private fun checkEpgId(epgId: String?) = !epgId.isNullOrBlank()

    /**
     * Checks run in a fixed order and stop at the first failure, so only the first invalid field
     * is logged.
     */
    private fun checkSectionCoordinates(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentLink: String,
        message: String
    ): Boolean {
        if (section.isBlank()) {
            SharedLog.analytics.warn("Cannot track $message since section is invalid.")
            return false
        }

        if (!checkCoordinate(sectionOrder)) {
            SharedLog.analytics.warn("Cannot track $message since sectionOrder is invalid.")
            return false
        }

        if (!checkCoordinate(column)) {
            SharedLog.analytics.warn("Cannot track $message since column is invalid.")
            return false
        }

        if (!checkCoordinate(row)) {
            SharedLog.analytics.warn("Cannot track $message since row is invalid.")
            return false
        }

        if (!checkContentLink(contentLink)) {
            SharedLog.analytics.warn("Cannot track $message since content link is invalid.")
            return false
        }

        return true
    }

    private fun checkState(message: String): Boolean {
        if (!initialized) {
            SharedLog.analytics.warn("Cannot $message since Product Analytics is uninitialized.")
            return false
        }

        return true
    }

    /**
     * Builds the experiment request from the current user id, profile id and device id, so callers
     * update the user options before calling this. The old instance is disposed before it is
     * replaced.
     */
    private fun fetchExperimentVariants() {
        if (!productAnalyticsSettings.enableExperiments) {
            return
        }

        synchronized(experimentsLock) {
            experiments.dispose()

            experiments = Experiment(accountCode, getUserId(), getProfileId(), coreParams.deviceId)
            experiments.fetch()
        }
    }

    /**
     * Player events are always typed Content Playback. With no adapter under the identifier the
     * event is dropped with a warning; this path does not queue.
     */
    private fun fireEventAdapter(
        eventName: String,
        dimensionsInternal: MutableMap<String, String>? = null,
        dimensionsUser: MutableMap<String, String>? = null,
        metrics: MutableMap<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER,
        hasEndDatetime: Boolean = false,
    ) {
        // Runs before the dimensions are built, so the event goes to the restarted session and not
        // the expired one.
        recoverSession()

        val dimensions = buildDimensions(EventTypes.contentPlayback, dimensionsInternal, dimensionsUser)

        val adapter = adapters[videoAdapterIdentifier]
        val extras = dimensions["custom"] ?: mutableMapOf<String, String>()
        val topDimensions = dimensions["top"] ?: mutableMapOf<String, String>()

        if (adapter != null) {
            adapter.playerAdapter.fireEvent(eventName, extras, metrics, topDimensions, hasEndDatetime)
        } else {
            SharedLog.analytics.warn("Adapter event cannot be fired since adapter is unavailable.")
        }
    }

    private fun fireEventInternal(
        eventName: String,
        eventType: EventTypes,
        dimensionsInternal: MutableMap<String, String>? = null,
        dimensionsUser: MutableMap<String, String>? = null,
        metrics: MutableMap<String, Double> = mutableMapOf(),
        hasEndDatetime: Boolean = false
    ) {
        // Same expiry recovery as the adapter path; every non-playback event passes through here.
        recoverSession()

        val dimensions = buildDimensions(eventType, dimensionsInternal, dimensionsUser)
        val extras = mutableMapOf<String, String>()
        val customDimension = mutableMapOf<String, String>()
        SharedLog.analytics.info(eventName)

        // The "custom" map and a copy of the "top" map are combined into one parameter map
        // together with the metrics, and that map is what the session event receives.
        val extras2 = dimensions["custom"] ?: mutableMapOf()
        val customDimension2 = dimensions["top"] ?: mutableMapOf()
        val topDimensions = customDimension2.toMutableMap()

        // Add the custom dimensions to the request params
        AppUtils.populateDimensionsParams(extras2, topDimensions)

        // Add the metrics to the request params
        AppUtils.populateMetricsParams(metrics, topDimensions)
        session.event(eventName, topDimensions, hasEndDatetime)
    }

    /**
     * Removes the queue before replaying it, so the same events are not replayed twice. Events go
     * straight to `trackPlayerEvent` and so cannot be queued again.
     */
    private fun flushPendingVideoEvents(videoAdapterIdentifier: String) {
        pendingVideoEvents.remove(videoAdapterIdentifier)?.forEach {
            trackPlayerEvent(it.eventName, it.contentLink, it.contentLinkType, it.dimensions, it.metrics, videoAdapterIdentifier)
        }
    }

    private fun getProfileId(): String? {
        return if (!analyticsOptions.profileId.isNullOrBlank()) {
            analyticsOptions.profileId
        } else {
            null
        }
    }

    /**
     * A user id is preferred over a username. The text "unregistered user", in any case and with
     * surrounding spaces, counts as no user; for example " Unregistered User " gives null.
     */
    private fun getUserId(): String? {
        val userId = when {
            !analyticsOptions.userId.isNullOrBlank() -> analyticsOptions.userId
            !analyticsOptions.username.isNullOrBlank() -> analyticsOptions.username
            else -> null
        }

        return userId?.let { if (it.trim().lowercase().equals("unregistered user")) null else it }
    }

    private fun getUserProfileDimensions(
        profileId: String,
        profileType: String? = null,
        ignoreSession: Boolean = false
        ): MutableMap<String, String> {
        return mutableMapOf(
            "profileId" to profileId,
            "paIsBounce" to "true",
            "paIgnoreSession" to ignoreSession.toString()
        ).apply {
            if (profileType != null) {
                put("profileType", profileType)
            }
        }
    }

    /**
     * Decides between three cases. With no adapter and queuing disabled, the event is dropped.
     * With a started adapter, queued events are sent and then this one, in that order. In every
     * other case (no adapter but queuing enabled, or an adapter that has not started) the event is
     * queued.
     */
    private fun handlePlayerEvent(eventName: String, contentLink: String?, contentLinkType: String?, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf(),
                                  videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val videoAdapter = adapters[videoAdapterIdentifier]

        if (videoAdapter == null && !productAnalyticsSettings.enableEventQueueBeforeAdapterReady) {
            SharedLog.analytics.warn("Cannot track player event since video adapter is not available")
        } else if (videoAdapter?.flagsState?.isStarted == true) {
            flushPendingVideoEvents(videoAdapterIdentifier)
            trackPlayerEvent(eventName, contentLink, contentLinkType, dimensions, metrics, videoAdapterIdentifier)
        } else {
            // Queue the event until the adapter has started
            val pendingVideoEventsById = pendingVideoEvents[videoAdapterIdentifier] ?: synchronized(pendingVideoEvents) {
                pendingVideoEvents[videoAdapterIdentifier] ?: CopyOnWriteArrayList<PendingVideoEvent>().also { pendingVideoEvents[videoAdapterIdentifier] = it }
            }

            pendingVideoEventsById.add(PendingVideoEvent(eventName, contentLink, contentLinkType, dimensions, metrics))
        }
    }

    /**
     * "username" is one of the top-level keys, so the user id is sent at the top level of the
     * request, not as a custom dimension.
     */
    private fun loginSuccessfulEvent(userId: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        val userEventDimensions = mutableMapOf<String, String>().apply {
            put("username", userId)
            put("paIsBounce", "true")
            put("paIgnoreSession", "true")
        }

        fireEventInternal("User Login Successful", EventTypes.user, userEventDimensions, dimensions, metrics)
    }

    /**
     * Acts only when an active session exists and reports that it has expired. The session is
     * restarted with the last recorded start parameters, or with an empty map if no start request
     * has been seen.
     */
    private fun recoverSession() {
        val activeSession = session.activeSession

        if (activeSession?.isExpired == true) {
            SharedLog.analytics.verbose("Recovering expired Product Analytics session before sending event.")
            fetchExperimentVariants()
            session.stop()
            session.start(lastSessionStartParams.toMutableMap())
        }
    }

    /**
     * The device id becomes the managed anonymous id only when `manageAnonymousUsers` is on;
     * otherwise it is cleared.
     */
    private fun setAnonymousUserOptions() {
        analyticsOptions.managedAnonymousUserId = if (productAnalyticsSettings.manageAnonymousUsers) coreParams.deviceId else null
        analyticsOptions.userId = null
        analyticsOptions.userType = "Unregistered"
        analyticsOptions.profileId = null
    }

    /**
     * A blank profile id is stored as null, so a profile from an earlier login is not kept.
     */
    private fun setAuthenticatedUserOptions(userId: String, profileId: String?) {
        analyticsOptions.userId = userId
        analyticsOptions.userType = "Registered"

        if (!profileId.isNullOrBlank()) {
            analyticsOptions.profileId = profileId
        } else {
            analyticsOptions.profileId = null
        }
    }

    /**
     * Runs on the timer thread once the highlight delay has passed; `paIsBounce` is true here,
     * unlike a content click.
     */
    private fun trackContentHighlight(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentLink: String,
        contentLinkType: String?,
        dimensions: MutableMap<String, String>?,
        metrics: MutableMap<String, Double>
    ) {
        fireEventInternal(
            "Section Content Highlight",
            EventTypes.section,
            buildSectionPlacementDimensions(
                paIsBounce = true,
                paIgnoreSession = false,
                section = section,
                sectionOrder = sectionOrder,
                column = column,
                row = row,
                contentLink = contentLink,
                contentLinkType = contentLinkType
            ),
            dimensions,
            metrics
        )
    }

    /**
     * Each pair is a link value and its link type; pairs with a blank value are skipped. Every
     * remaining pair becomes its own "Content Play" through `trackPlay`.
     */
    private fun trackPlayItems(
        contentLinks: List<Pair<String?, String?>>,
        dimensions: MutableMap<String, String>? = null,
        metrics: MutableMap<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        contentLinks.forEach { (contentLink, contentLinkType) ->
            if (checkContentLink(contentLink) && checkContentLinkType(contentLinkType)) {
                trackPlay(contentLink!!, contentLinkType, dimensions, metrics, videoAdapterIdentifier)
            }
        }
    }

    /**
     * Player events are marked as non-bounce. Link dimensions are added only when a link is given,
     * so interactions such as "start" carry none.
     */
    private fun trackPlayerEvent(
        eventName: String,
        contentLink: String?,
        contentLinkType: String?,
        dimensions: MutableMap<String, String>? = null,
        metrics: MutableMap<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val playerEventDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false"
        )

        if (contentLink != null) {
            playerEventDimensions.putAll(buildContentLinkDimensions(contentLink, contentLinkType))
        }

        fireEventAdapter(eventName, playerEventDimensions, dimensions, metrics, videoAdapterIdentifier)
    }

    /**
     * Selecting a profile sets `paIgnoreSession` to true; creating or deleting one sets it to
     * false.
     */
    private fun userProfileSelectedEvent(profileId: String, profileType: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = hashMapOf()) {
        val userProfileEventDimensions = getUserProfileDimensions(profileId, profileType, true)
        fireEventInternal("User Profile Selected", EventTypes.userProfile, userProfileEventDimensions, dimensions, metrics)
    }

    /**
     * Ignored before `initialize`. Registers the request listener so this adapter's "start"
     * request triggers `adapterTrackStart`, and sends any queued events at once if the adapter has
     * already started.
     */
    fun adapterAfterSet(adapter: VideoAdapter) {
        if (!initialized) {
            return
        }

        adapters[adapter.identifier] = adapter
        adapter.addOnWillSendRequestListener(videoRequestListener)

        if (adapter.flagsState.isStarted) {
            flushPendingVideoEvents(adapter.identifier)
        }
    }

    /**
     * Events still queued for the adapter are discarded, not sent.
     */
    fun adapterBeforeRemove(videoAdapterIdentifier: String) {
        adapters[videoAdapterIdentifier]?.removeOnWillSendRequestListener(videoRequestListener)
        adapters.remove(videoAdapterIdentifier)
        pendingVideoEvents.remove(videoAdapterIdentifier)
    }

    /**
     * Sends "Content Play start" through `handlePlayerEvent`; if the adapter does not yet report
     * itself started, the event is queued like any other.
     */
    fun adapterTrackStart(videoAdapterIdentifier: String) {
        if (!initialized) {
            return
        }

        trackPlayerInteraction("start", mutableMapOf(), mutableMapOf(), videoAdapterIdentifier)
    }

    fun contentFocusOut() {
        cancelContentHighlightTimer()
    }

    /**
     * A second call, or a call made while the first is still running, does nothing. `isDestroying`
     * is set before cleanup and `isDestroyed` only after it.
     */
    fun destroy() {
        if (isDestroying || isDestroyed) {
            return
        }

        isDestroying = true

        SharedLog.analytics.warn("ProductAnalytics instance destroyed through destroy()")
        cancelContentHighlightTimer()
        experiments.dispose()
        // Stops the session only if `initialize` has run; otherwise it just logs a warning.
        endSession()

        // The keys are copied to a list first, because `adapterBeforeRemove` removes entries from
        // the map while the loop runs.
        adapters.keys().toList().forEach { videoAdapterId ->
            adapterBeforeRemove(videoAdapterId)
        }
        pendingVideoEvents.clear()

        removeVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
        session.removeOnSendRequestListener(sessionRequestListener)

        isDestroyed = true
    }

    fun endSession() {
        if (!initialized) {
            SharedLog.analytics.warn("Cannot end session since Product Analytics is uninitialized.")
            return
        }

        session.stop()
    }

    /**
     * Returns the current instance, which each session change replaces; a reference kept from
     * before that points at a disposed object.
     */
    @Synchronized
    fun getExperiments(): Experiment =
        synchronized(experimentsLock) { experiments }

    /**
     * Can be called again to reset the screen and settings. The user options are set before
     * `newSession`, so the experiment fetch inside it uses them, and `initialized` is set before
     * both because `newSession` checks it.
     */
    fun initialize(screenName: String, productAnalyticsSettings: ProductAnalyticsSettings) {
        this.screenName = screenName
        this.productAnalyticsSettings = productAnalyticsSettings
        // Validation runs on the stored settings object after it has been assigned.
        this.productAnalyticsSettings.validate()
        initialized = true
        val userId = getUserId()
        if (userId == null) {
            setAnonymousUserOptions()
        } else {
            setAuthenticatedUserOptions(userId, getProfileId())
        }
        newSession()
    }

    @JvmOverloads
    fun loginSuccessful(userId: String, profileId: String, profileType: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("log in successfully")) {
            return
        }

        if (userId.isBlank()) {
            SharedLog.analytics.warn("Cannot log in successfully since userId is unset.")
            return
        }

        if (profileId.isBlank()) {
            SharedLog.analytics.warn("Cannot log in successfully since profileId is unset.")
            return
        }

        loginSuccessfulEvent(userId, dimensions, metrics)
        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)

        setAuthenticatedUserOptions(userId, profileId)

        newSession()
    }

    @JvmOverloads
    fun loginSuccessful(userId: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("log in successfully")) {
            return
        }

        if (userId.isBlank()) {
            SharedLog.analytics.warn("Cannot log in successfully since userId is unset.")
            return
        }

        loginSuccessfulEvent(userId, dimensions, metrics)
        setAuthenticatedUserOptions(userId, null)

        newSession()
    }

    @JvmOverloads
    fun loginUnsuccessful(dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track log in error")) {
            return
        }

        val eventDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false"
        )
        fireEventInternal("User Login Unsuccessful", EventTypes.user, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun logout(dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("log out")) {
            return
        }

        val eventDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false"
        )

        fireEventInternal("User Logout", EventTypes.user, eventDimensions, dimensions, metrics)
        setAnonymousUserOptions()
        newSession()
    }

    /**
     * The experiment fetch and the session restart happen on every call, even if the current
     * session is still valid; the session is started with no parameters.
     */
    fun newSession() {
        if (!initialized) {
            SharedLog.analytics.warn("Cannot start a new session since Product Analytics is uninitialized.")
            return
        }

        fetchExperimentVariants()
        session.stop()
        session.start()
    }

    @JvmOverloads
    fun trackAttribution(utmSource: String, utmMedium: String? = null, utmCampaign: String? = null, utmTerm: String? = null, utmContent: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        val utmParams = mutableMapOf<String, String>()
        // The empty parameters are dropped before the state check; if nothing remains, the event
        // is not sent.
        if (!utmSource.equals("")) {
            utmParams["utmSource"] = "$utmSource"
        }

        if (utmMedium != null && !utmMedium.equals("")) {
            utmParams["utmMedium"] = "$utmMedium"
        }

        if (utmCampaign != null && !utmCampaign.equals("")) {
            utmParams["utmCampaign"] = "$utmCampaign"
        }

        if (utmTerm != null && !utmTerm.equals("")) {
            utmParams["utmTerm"] = "$utmTerm"
        }

        if (utmContent != null && !utmContent.equals("")) {
            utmParams["utmContent"] = "$utmContent"
        }

        if (!checkState("track attribution") || utmParams.isEmpty()) {
            return
        }

        val eventDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "utmUrl" to ""
        )

        eventDimensions.putAll(utmParams)
        fireEventInternal("Attribution", EventTypes.attribution, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackClick(controlName: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf(), hasEndDatetime: Boolean = false) {
        if (!checkState("track click event")) {
            return
        }

        // Only the exact empty string is rejected; a name made only of spaces is sent.
        if (controlName == "") {
            SharedLog.analytics.warn("Cannot track click event since no controlName has been supplied.")
            return
        }

        val eventDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "controlName" to "$controlName"
        )

        fireEventInternal("Click", EventTypes.interaction, eventDimensions, dimensions, metrics, hasEndDatetime)
    }

    /**
     * Same coordinate rules as a highlight, but sent at once and marked as non-bounce.
     */
    @JvmOverloads
    fun trackContentClick(section: String, sectionOrder: Int, column: Int, row: Int, contentLink: String, contentLinkType: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track content click") ||
            !checkSectionCoordinates(section, sectionOrder, column, row, contentLink, "content click")
        ) {
            return
        }

        val eventDimensions = buildSectionPlacementDimensions(
            paIsBounce = false,
            paIgnoreSession = false,
            section = section,
            sectionOrder = sectionOrder,
            column = column,
            row = row,
            contentLink = contentLink,
            contentLinkType = contentLinkType
        )

        fireEventInternal("Section Content Click", EventTypes.section, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackEPGClick(channelId: String? = null, epgId: String? = null, epgMode: String? = null, contentId: String? = null, contentLink: String, contentLinkType: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track EPG content click")) {
            return
        }

        if (!checkContentLink(contentLink)) {
            SharedLog.analytics.warn("Cannot track EPG content click since content link is invalid.")
            return
        }

        if (!checkContentLinkType(contentLinkType)) {
            SharedLog.analytics.warn("Cannot track EPG content click since content link type is invalid.")
            return
        }

        val eventDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "contentLink" to contentLink,
            "contentLinkType" to contentLinkType
        )

        if (!channelId.isNullOrBlank()) {
            eventDimensions["channelId"] = channelId
        }

        if (checkEpgId(epgId)) {
            eventDimensions["epgId"] = epgId!!
        }

        if (!epgMode.isNullOrBlank()) {
            eventDimensions["epgMode"] = epgMode
        }

        if (checkContentId(contentId)) {
            eventDimensions["contentId"] = contentId!!
        }

        fireEventInternal("EPG Click", EventTypes.epg, eventDimensions, dimensions, metrics)
    }

    /**
     * An event with neither id is still sent; the missing ids only cause a warning.
     */
    @JvmOverloads
    fun trackEngagementEvent(eventName: String, contentID: String?, epgId: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track engagement")) {
            return
        }

        if (eventName.isBlank()) {
            SharedLog.analytics.warn("Cannot track engagement event since eventName is invalid.")
            return
        }

        var hasContentOrEpgId = false
        val eventDimensions = mutableMapOf("paIsBounce" to "false", "paIgnoreSession" to "false")

        if (checkContentId(contentID)) {
            eventDimensions["contentId"] = contentID!!
            hasContentOrEpgId = true
        }

        if (checkEpgId(epgId)) {
            eventDimensions["epgId"] = epgId!!
            hasContentOrEpgId = true
        }

        if (!hasContentOrEpgId) {
            SharedLog.analytics.warn("Tracking engagement event without contentId or epgId.")
        }

        // The caller's name is prefixed, so "Like" is sent as "Engagement Like".
        fireEventInternal("Engagement $eventName", EventTypes.engagement, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackEvent(eventName: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf(), hasEndDatetime: Boolean = false) {
        if (!checkState("track custom event")) {
            return
        }

        if (eventName == "") {
            SharedLog.analytics.warn("Cannot track custom event since no eventName has been supplied.")
            return
        }

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false"
        )

        fireEventInternal("Custom $eventName", EventTypes.custom, eventDimensions, dimensions, metrics, hasEndDatetime)
    }

    @JvmOverloads
    fun trackExternalAppExit(appName: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track external application exit")) {
            return
        }

        if (appName.equals("")) {
            SharedLog.analytics.warn("Cannot track external application exit since no appName has been supplied.")
            return
        }

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "paExtAppName" to "$appName"
        )

        fireEventInternal("External Application Exit", EventTypes.externalApplication, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackExternalAppLaunch(appName: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track external application launch")) {
            return
        }

        if (appName.equals("")) {
            SharedLog.analytics.warn("Cannot track external application launch since no appName has been supplied.")
            return
        }

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "paExtAppName" to "$appName"
        )

        fireEventInternal("External Application Launch", EventTypes.externalApplication, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackNavByName(screenName: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track navigation")) {
            return
        }

        if (screenName.isBlank()) {
            SharedLog.analytics.warn("Cannot track navigation since page has not been supplied.")
            return
        }

        this.screenName = screenName

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "paRoute" to "",
            "paRouteDomain" to "",
            "paFullRoute" to "",
            "paReferrer" to ""
        )

        fireEventInternal("paNavigation", EventTypes.navigation, eventDimensions, dimensions, metrics, true)
    }

    /**
     * The link must be non-blank. The link type defaults to contentId, so the link is also sent as
     * contentId.
     */
    @JvmOverloads
    fun trackPlay(contentLink: String, contentLinkType: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        if (!checkState("track play")) {
            return
        }

        if (!checkContentLink(contentLink)) {
            SharedLog.analytics.warn("Cannot track play since contentLink is invalid.")
            return
        }

        handlePlayerEvent("Content Play", contentLink, contentLinkType, dimensions, metrics, videoAdapterIdentifier)
    }

    /**
     * Example: channelId "c1" with no epgId sends one "Content Play" with link type "channelId";
     * giving both sends two events.
     */
    @JvmOverloads
    fun trackPlayEPG(channelId: String? = null, epgId: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        val videoIdentifiers = mutableListOf<Pair<String?, String?>>(
            Pair(channelId, "channelId"),
            Pair(epgId, "epgId")
        )

        trackPlayItems(videoIdentifiers, dimensions, metrics, videoAdapterIdentifier)
    }

    /**
     * Each non-blank value becomes its own "Content Play" with its field name as the link type;
     * for example, contentId with seriesId sends two events.
     */
    @JvmOverloads
    fun trackPlayVOD(contentId: String, movieGroupTitle: String? = null, movieGroupId: String? = null, seriesSeasonTitle: String? = null, seriesSeasonId: String? = null, seriesTitle: String? = null, seriesId: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf(),
                      videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val videoIdentifiers = mutableListOf<Pair<String?, String?>>(
            Pair(contentId, "contentId"),
            Pair(movieGroupTitle , "movieGroupTitle"),
            Pair(movieGroupId, "movieGroupId"),
            Pair(seriesSeasonTitle, "seriesSeasonTitle"),
            Pair(seriesSeasonId, "seriesSeasonId"),
            Pair(seriesTitle, "seriesTitle"),
            Pair(seriesId, "seriesId")
        )

        trackPlayItems(videoIdentifiers, dimensions, metrics, videoAdapterIdentifier)
    }

    @JvmOverloads
    fun trackPlayerInteraction(eventName: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf(), videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER) {
        // Example: "pause" becomes "Content Play pause".
        val fullEventName = "Content Play $eventName"

        if (!checkState("track player interaction")) {
            return
        }

        if (eventName == "") {
            SharedLog.analytics.warn("Cannot track player interaction since no interaction name has been supplied.")
            return
        }

        handlePlayerEvent(fullEventName, null, null, dimensions, metrics, videoAdapterIdentifier)
    }

    @JvmOverloads
    fun trackSearchClick(section: String, sectionOrder: Int, column: Int, row: Int, contentLink: String, contentLinkType: String? = null, searchQuery: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        val finalSection = if (section == "") "Search" else section

        val finalSectionOrder = if (checkCoordinate(sectionOrder)) sectionOrder else 0

        if (!checkState("track search click") ||
            !checkSectionCoordinates(finalSection, finalSectionOrder, column, row, contentLink, "search click")
        ) {
            return
        }

        // Without a query argument, the last one stored by `trackSearchQuery` is used; before any
        // search, this is the empty string.
        val query = if (searchQuery.isNullOrEmpty()) {
            this.searchQuery
        } else {
            searchQuery
        }

        val eventDimensions = buildSectionPlacementDimensions(
            paIsBounce = false,
            paIgnoreSession = false,
            section = finalSection,
            sectionOrder = finalSectionOrder,
            column = column,
            row = row,
            contentLink = contentLink,
            contentLinkType = contentLinkType
        ).apply {
            put("query", query)
        }

        fireEventInternal("Search Result Click", EventTypes.search, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackSearchQuery(searchQuery: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track search query")) {
            return
        }

        if (searchQuery.equals("")) {
            SharedLog.analytics.warn("Cannot track search query since no searchQuery has been supplied.")
            return
        }

        this.searchQuery = searchQuery

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "query" to "${this.searchQuery}"
        )

        fireEventInternal("Search Query", EventTypes.search, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackSearchResult(resultCount: Int, searchQuery: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track search result")) {
            return
        }

        // A count of zero is valid; only negative counts are rejected.
        if (resultCount < 0) {
            SharedLog.analytics.warn("Cannot track search result since resultCount is invalid.")
            return
        }

        val query = if (searchQuery.isNullOrEmpty()) {
            this.searchQuery
        } else {
            searchQuery
        }

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "query" to query,
            "resultCount" to "$resultCount"
        )

        fireEventInternal("Search Results", EventTypes.search, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackSectionHidden(section: String, sectionOrder: Int, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track section hidden")) {
            return
        }

        if (section.equals("")) {
            SharedLog.analytics.warn("Cannot track section hidden since no section has been supplied.")
            return
        }

        if (!checkCoordinate(sectionOrder)) {
            SharedLog.analytics.warn("Cannot track section hidden since sectionOrder is invalid.")
            return
        }

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "section" to "$section",
            "sectionOrder" to "$sectionOrder"
        )

        fireEventInternal("Section Hidden", EventTypes.section,  eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun trackSectionVisible(section: String, sectionOrder: Int, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = mutableMapOf()) {
        if (!checkState("track section visible")) {
            return
        }

        if (section.equals("")) {
            SharedLog.analytics.warn("Cannot track section visible since no section has been supplied.")
            return
        }

        if (!checkCoordinate(sectionOrder)) {
            SharedLog.analytics.warn("Cannot track section visible since sectionOrder is invalid.")
            return
        }

        val eventDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "section" to "$section",
            "sectionOrder" to "$sectionOrder"
        )

        fireEventInternal("Section Visible", EventTypes.section, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun userProfileCreated(profileId: String, profileType: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = hashMapOf()) {
        if (!checkState("create user profile")) {
            return
        }

        if (profileId.isBlank()) {
            SharedLog.analytics.warn("Cannot create user profile since profileId is unset.")
            return
        }

        val eventDimensions = getUserProfileDimensions(profileId, profileType, false)
        fireEventInternal("User Profile Created", EventTypes.userProfile, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun userProfileDeleted(profileId: String, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = hashMapOf()) {
        if (!checkState("delete user profile")) {
            return
        }

        if (profileId.isBlank()) {
            SharedLog.analytics.warn("Cannot delete user profile since profileId is unset.")
            return
        }

        val eventDimensions = getUserProfileDimensions(profileId)
        fireEventInternal("User Profile Deleted", EventTypes.userProfile, eventDimensions, dimensions, metrics)
    }

    @JvmOverloads
    fun userProfileSelected(profileId: String, profileType: String? = null, dimensions: MutableMap<String, String>? = null, metrics: MutableMap<String, Double> = hashMapOf()) {
        if (!checkState("select user profile")) {
            return
        }

        if (profileId.isBlank()) {
            SharedLog.analytics.warn("Cannot select user profile since profileId is unset.")
            return
        }

        // The current user id is kept, or set to the empty string if there is none. The user type
        // then becomes "Registered" either way, and a new session starts for the selected profile.
        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)

        val userId = getUserId()
        setAuthenticatedUserOptions(userId ?: "", profileId)

        newSession()
    }

    /**
     * Holds the arguments of a queued playback event as given; the maps are stored by reference,
     * not copied.
     */
    class PendingVideoEvent(
        val eventName: String,
        val contentLink: String?,
        val contentLinkType: String?,
        val dimensions: MutableMap<String, String>?,
        val metrics: MutableMap<String, Double>
    ) {}

    /**
     * Declared before the `init` block so the listener exists when `init` registers it.
     */
    private val videoAdapterLifecycleListener = object : VideoAdapterLifecycleListener() {
        override fun onVideoAdapterCreated(videoAdapter: VideoAdapter) {
            adapterAfterSet(videoAdapter)
        }

        override fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter) {
            adapterBeforeRemove(videoAdapter.identifier)
        }
    }

    /**
     * Reacts only to an adapter's "start" request; every other service is ignored.
     */
    private val videoRequestListener = WillSendRequestListener { serviceName, videoAdapter, _ ->
        if (serviceName == "start") {
            adapterTrackStart(videoAdapter.identifier)
        }
    }

    private val sessionRequestListener = object : OnSendRequestListener {
        override fun willSendRequest(serviceName: String, params: Map<String, String>) = Unit

        // Records the parameters of every sent session start request, whether or not it succeeded,
        // as a copy for later replay by `recoverSession`.
        override fun didSendRequest(serviceName: String, params: Map<String, String>, wasSendSuccessfully: Boolean) {
            if (serviceName.equals("infinity/session/start")) {
                lastSessionStartParams = params.toMap()
            }
        }
    }

    /**
     * Registers both listeners when the object is built; `destroy` removes them.
     */
    init {
        addVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
        session.addOnSendRequestListener(sessionRequestListener)
    }

    /**
     * Guards replacement and reads of `experiments`; it is not used while the object is being
     * built.
     */
    private val experimentsLock = Any()
}
