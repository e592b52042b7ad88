/*
 * Builds and plays advertising breaks for a player. It picks the creatives for a named position,
 * turns each into a playable entry with its request parameters filled in, wraps the entries in a
 * playback queue stored as the current ad, and then loads and plays that queue for prerolls,
 * pauserolls and their catch-up variants. Each play method calls startAdBreak, which goes through
 * buildAdBreak and replaces currentAd. It then waits on the viewer's load through a helper
 * continuation before calling play, and calls its finished callback in a finally block. The
 * lateinit data source and resolvers must be assigned before any break is built.
 */
package valvovia

import android.content.Context
import android.net.Uri
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.valvoro.models.ErrorTracking
import tv.valvoro.ads.utils.BracketResolver
import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * Keeps at most one break in currentAd. isAdsSuppressed is read at each decision point, so
 * suppression is checked both before loading and again just before play. elapsedTimeMs is
 * subtracted from the preroll duration budget.
 */
class AdBreakManager(
    private val context: Context,
    private val adContainer: ViewGroup,
    private val adEnvironment: AdEnvironment,
    private val adSettings: PlayerConfig,
    private val analyticsTracker: AdTrackingReporter?,
    private val preferences: SharedPrefsStorage,
    private val adLoadingFlag: AdLoadingCallback,
    private val elapsedTimeMs: Long,
    private val iPlayerWrapper: (() -> VastOverlayView)?,
    private val isPlaybackPaused: () -> Boolean,
    private val isAdsSuppressed: () -> Boolean,
    private val adPositionNames: List<String>
) : CoroutineScope {

    /**
     * Parent job of every coroutine started in this scope.
     */
    private val job = Job()

    /**
     * Coroutines run on the main thread, so the preference reads in the preroll checks also happen
     * there; that is why those checks loosen StrictMode for disk reads.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    companion object {
        /**
         * Chain index used for every break started through startAdBreak.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Must be assigned before a main-playlist lookup or a VAST entry is built, since reading an
     * unassigned lateinit property throws.
     */
    lateinit var playerDataSource: PlayerDataSource
    /**
     * Read for EPG positions and for NSK program targeting. While it is null, EPG lookups return
     * an empty list and the program fields in the targeting stay null.
     */
    var adConfig: AdConfig? = null
    /**
     * Supplies mustache values for every creative type and template params for the queue, so it is
     * needed before any buildAdBreak call.
     */
    lateinit var adMustacheResolver: AdRequestParams
    /**
     * Refreshed before each use. The VAST branch refreshes and resolves while holding a lock on
     * this object.
     */
    lateinit var adBracketResolver: BracketResolver
    /**
     * Height given to non-preroll VAST viewports; preroll entries use the screen size instead.
     */
    var fallbackHeight: Int = 0

    private val prerollFrequencySec: Int = adSettings.prerollFrequencySec
    private val catchupPrerollFrequencySec: Int = adSettings.catchupPrerollFrequencySec

    var adStartTime: Long = -1L
    /**
     * -1 means no time is recorded. The value is passed unchanged into each new playback queue.
     */
    var lastMidrollTime: Long = -1L

    var loadJob: Job? = null
    private val isRunning = AtomicBoolean(false)

    /**
     * The only live break. Building a new one stops the previous viewer first, and release clears
     * it.
     */
    private var currentAd: CurrentAd? = null

    /**
     * Every access here is null-checked, so calling it with nothing loaded or playing has no
     * effect beyond resetting the flag.
     */
    fun release() {
        currentAd?.viewer?.stop()
        currentAd = null
        loadJob?.cancel(null)
        loadJob = null
        isRunning.set(false)
    }

    /**
     * Returns the creatives configured for a position string such as "preroll" or
     * "catchup_midroll"; how it does so depends on the playlist type.
     */
    fun getAdsForPosition(position: String): List<AdCreative> {
        val playlistType = adSettings.playlistType

        if (playlistType == PlaylistTypes.EpgType) {
            val adCreatives = mutableListOf<AdCreative>()
            // With a null adConfig or no playlist items this stays null, and the method returns an
            // empty list.
            val adPositions = adConfig?.playlistItems
                ?.filterNotNull()
                ?.filter { it.c() == "ad_position" }

            // Creatives are mapped for every item that passes the c() filter, but they are only
            // kept when b() equals the position. Several matching items are concatenated in list
            // order, and null entries or failed conversions are dropped.
            adPositions?.forEach { adPos ->
                val creatives = adPos.a().mapNotNull { addEntry ->
                    addEntry?.let { AdCreative.fromEntry(it) }
                }

                if (adPos.b() == position) {
                    adCreatives.addAll(creatives)
                }
            }

            return adCreatives
        }
        // Fixed table from position names to the data source lists; an unknown name yields an
        // empty list.
        if (playlistType == PlaylistTypes.MainType) {
            return when (position) {
                "preroll" -> playerDataSource.preRollUrls
                "catchup_preroll" -> playerDataSource.catchupPreRollsUrls
                "pauseroll" -> playerDataSource.pauseRollUrls
                "catchup_pauseroll" -> playerDataSource.catchupPauseRollUrls
                "midroll" -> playerDataSource.midRollUrls
                "catchup_midroll" -> playerDataSource.catchupMidRollUrls
                else -> emptyList()
            }
        }
        // Any playlist type other than the two handled ends with an exception rather than an empty
        // list.
        throw NoWhenBranchMatchedException()
    }

    /**
     * Starts a chain at index 0 with no injection parameters.
     */
    fun startAdBreak(
        requestType: AdType,
        ads: List<AdCreative>
    ) {
        buildAdBreak(
            requestType = requestType,
            ads = ads,
            chainIndex = INITIAL_INDEX.toLong(),
            chainParams = null
        )
    }

    /**
     * Converts each creative into a playlist entry with its parameters filled in, then wraps the
     * entries in a new AdViewer queue and stores it as currentAd. Creatives that yield no entry
     * are left out, so the queue may be empty.
     */
    fun buildAdBreak(
        requestType: AdType,
        ads: List<AdCreative>,
        chainIndex: Long?,
        chainParams: AdInjection?
    ) {
        // Stops the running break first, because currentAd is overwritten below.
        currentAd?.viewer?.stop()

        val adPlaylist: MutableList<AdEntry2> = ArrayList()

        for (ad in ads) {
            val entry: AdEntry2? = when (ad) {
                is AdCreative.VastCreative -> {
                    val astVersion = ad.adServerUrl
                    val resolver = adMustacheResolver

                    // Mustache keys are replaced case-insensitively with URL-encoded values; for
                    // example, a value "a b" enters the URL as "a%20b".
                    val paramValues = resolver.buildParams(chainParams)
                    var resolvedUrl = astVersion

                    for ((region, value) in paramValues) {
                        resolvedUrl = resolvedUrl.replace(region, Uri.encode(value), ignoreCase = true)
                    }

                    // Macros are expanded after the mustache pass, so they also apply to text that
                    // came in through mustache values.
                    resolvedUrl = EventUtils.replaceMacros(resolvedUrl)

                    val resolver2 = adBracketResolver

                    // Holding the lock keeps the refresh and both resolves on the same params as
                    // other users of this resolver that lock it. The URL is resolved against
                    // params first, and the result is then resolved against defaultParams.
                    val finalUrl: String = synchronized(resolver2) {
                        resolver2.refresh()
                        val includedParams =
                            BracketResolver.resolve(resolvedUrl, resolver2.params)
                        BracketResolver.resolve(includedParams, resolver2.defaultParams)
                    }

                    // True when the restrictions repository does not contain this request type;
                    // the VastEntry receives it as given.
                    val isRequestRestricted =
                        !playerDataSource.restrictionsRepository.contains(requestType)

                    val footerImageUrl = adSettings.logoUrl ?: LogoDefaults.defaultLogoUrl

                    val playerSource = playerDataSource

                    // Null when the go-to warning is enabled, otherwise an empty lambda.
                    val adTimeoutMs: (() -> Unit)? = if (playerSource.isAdGoToWarningEnabled) {
                        null
                    } else {
                        ({ })
                    }

                    if (finalUrl.isNotEmpty()) {
                        val viewport = if (requestType == AdType.PREROLL) {
                            val metrics = DisplayMetrics()
                            val windowManager =
                                context.applicationContext.getSystemService("window") as WindowManager
                            windowManager.defaultDisplay.getMetrics(metrics)
                            val widthPixels = metrics.widthPixels
                            var heightPixels = metrics.heightPixels
                            // Portrait screens get a 16:9 area based on the width
                            if (heightPixels > widthPixels) {
                                // Integer division runs first: a width of 1080 gives 1080 / 16 =
                                // 67, then 67 * 9 = 603, not 607.5.
                                heightPixels = widthPixels / 16 * 9
                            }
                            AdViewport(widthPixels, heightPixels, null)
                        } else {
                            AdViewport(null, null, fallbackHeight)
                        }

                        VastEntry(
                            finalUrl,
                            adSettings.retryCount?.toInt(),
                            adSettings.isAdSkipEnabled,
                            adEnvironment.muted,
                            isRequestRestricted,
                            adSettings.apiKey,
                            adSettings.qualityLevels,
                            iPlayerWrapper,
                            adEnvironment.onEvent,
                            adTimeoutMs,
                            viewport,
                            footerImageUrl,
                            adSettings.placeholderText
                        )
                    } else {
                        // An empty URL produces no entry; the error is reported and the creative
                        // is skipped.
                        val errorText = "Vast url is null or empty"
                        val adTypeError = IllegalArgumentException(errorText)

                        val oops = AdTrackingData(adType = requestType, vastUrlResponse = finalUrl)

                        reportAdError(oops, adTypeError)

                        null
                    }
                }
                is AdCreative.YandexInstreamCreative -> {
                    val pageId = ad.pageId
                    val category = ad._category
                    val resolver = adMustacheResolver

                    // The creative's own map is written to, so the resolved values stay in the
                    // creative after this call.
                    val params = ad.params
                    val values: Map<String, String> = resolver.buildParams(chainParams)

                    // Unlike the VAST URL, values are inserted without URL encoding. Every param
                    // value has every mustache key replaced, case-insensitively.
                    for ((paramKey, paramValue) in values) {
                        for ((key, value) in params) {
                            params[key] = value.replace(paramKey, paramValue, ignoreCase = true)
                        }
                    }

                    for ((paramKey, paramValue) in params) {
                        params[paramKey] = EventUtils.replaceMacros(paramValue)
                    }

                    // Any mustache placeholder still left after both passes is removed, so it
                    // never reaches the request as literal text.
                    for ((paramKey, paramValue) in params) {
                        params[paramKey] = EventKey.UNKNOWN_MUSTACHE.pattern.toRegex()
                            .replace(paramValue, "")
                    }

                    BannerEntry(
                        pageId = pageId,
                        category = category,
                        params = params
                    )
                }
                is AdCreative.NskCreative -> {
                    val source = ad
                    val playerConfig = adSettings

                    // All six request types are mapped, and each catch-up type shares the position
                    // of its live counterpart.
                    val breakPosition: AdBreakPosition = when (requestType) {
                        AdType.PREROLL, AdType.CATCHUP_PREROLL ->
                            AdBreakPosition.PREROLL

                        AdType.MIDROLL, AdType.CATCHUP_MIDROLL ->
                            AdBreakPosition.MIDROLL

                        AdType.PAUSEROLL, AdType.CATCHUP_PAUSEROLL ->
                            AdBreakPosition.PAUSEROLL
                    }

                    // Compares type names, so only a device detected as TV gets the TV platform.
                    val addSource: AdPlatform =
                        if (DeviceTypeDetector.detect(context).typeName == DeviceType.TV.typeName) {
                            TvPlatform
                        } else {
                            MobilePlatform
                        }

                    val program = adConfig?.program()

                    // A missing bundle id falls back to EventUtils.bundleId(), and a missing
                    // stream id becomes an empty string.
                    val bundleId = source.bundleId ?: EventUtils.bundleId()
                    val streamId = source.streamId ?: ""
                    val uuid = DeviceIdProvider.deviceId()
                    val lmt = source.lmt.toString()

                    // Null when no chain params are given.
                    val contentChannel = chainParams?.f()

                    // When program is null, its three fields are null. Tags are joined with ":",
                    // so tags 12 and 7 become "12:7".
                    val jt = TargetingInfo(
                        playerConfig.appName,
                        DeviceIdProvider.deviceId(),
                        EventUtils.userAgent(),
                        playerConfig.appVersion,
                        program?.channelId,
                        program?.programId,
                        program?.tags?.joinToString(":") { it.toString() }
                    )

                    val addSourceIns = AdSource(
                        bundleId = bundleId,
                        streamId = streamId,
                        adBreakPosition = breakPosition,
                        addSource = addSource,
                        adUserid = uuid,
                        lmt = lmt,
                        contentChannel = contentChannel,
                        jt,
                    )

                    // Using reflection to replace any custom fields with string values
                    // in the NSK ad source object
                    val resolver = adMustacheResolver

                    val params = resolver.buildParams(chainParams)

                    // A String field is replaced when its current value equals a mustache key,
                    // ignoring case. For example, a field holding "Key" takes the value of param
                    // "key". Nested loops apply every key to every declared field.
                    for ((paramKey, paramValue) in params.entries) {
                        for (field in AdSource::class.java.declaredFields) {
                            field.isAccessible = true
                            val fieldValue = field.get(addSourceIns)
                            if (fieldValue is String) {
                                if (fieldValue.lowercase() == paramKey.lowercase()) {
                                    field.set(addSourceIns, paramValue)
                                }
                            }
                        }
                    }

                    // Unresolved mustache patterns in String fields are stripped to empty text.
                    for (field in AdSource::class.java.declaredFields) {
                        field.isAccessible = true
                        val value = field.get(addSourceIns)

                        if (value is String) {
                            field.set(
                                addSourceIns,
                                EventKey.UNKNOWN_MUSTACHE.pattern.toRegex().replace(value, "")
                            )
                        }
                    }

                    // Bracket values come last and only replace fields whose whole value still
                    // equals a key, ignoring case.
                    val resolver2 = adBracketResolver
                    resolver2.refresh()

                    for ((paramKey, paramValue) in MapUtils.merge(resolver2.params, resolver2.defaultParams)) {
                        for (field in AdSource::class.java.declaredFields) {
                            field.isAccessible = true
                            val fieldValue = field.get(addSourceIns)

                            if (fieldValue is String) {
                                if (fieldValue.lowercase() == paramKey.lowercase()) {
                                    field.set(addSourceIns, paramValue)
                                }
                            }
                        }
                    }

                    val footerImageUrl = adSettings.logoUrl ?: LogoDefaults.defaultLogoUrl

                    NativeEntry(
                        source = addSourceIns,
                        logoUrl = footerImageUrl
                    )
                }
            }

            // Null entries, from an empty VAST URL, are left out.
            if (entry != null) {
                adPlaylist.add(entry)
            }
        }

        // Lists every AdType value, so each request ends with a new queue in currentAd.
        when (requestType) {
            AdType.PREROLL,
            AdType.PAUSEROLL,
            AdType.MIDROLL,
            AdType.CATCHUP_PREROLL,
            AdType.CATCHUP_PAUSEROLL,
            AdType.CATCHUP_MIDROLL -> {
                // A fresh viewer is made for each request; nothing is reused from the previous
                // break.
                val tracker = AdViewer()

                val owner = adContainer
                var adslov = LoadModeType.END_SLOT
                val resolver = adMustacheResolver

                // Copies the mustache params into a HashMap before they are merged with the
                // template params.
                val paramValues = HashMap<String, String>()
                for ((key, value) in resolver.buildParams(chainParams)) {
                    paramValues[key] = value
                }

                val mergedParams: Map<String, String> = MapUtils.merge(
                    paramValues, resolver.templateParams
                )

                val resolver2 = adBracketResolver

                resolver2.refresh()

                // Bracket params and defaults are refreshed and merged again for the queue,
                // separately from the per-entry resolution above.
                val oopsParams: Map<String, String> = MapUtils.merge(resolver2.params, resolver2.defaultParams)

                // The callback, consumer and event handler all receive this manager and the
                // request type, so queue events come back here.
                val config = AdBreakCallback(this, requestType)
                val consumer = AdConsumer(requestType, this)
                val eventBus = AdEventHandler(this, requestType, tracker)

                val takeControl = when (adEnvironment.order) {
                    AdOrder.FIRST -> QueueOrder.FIRST
                    AdOrder.SECOND -> QueueOrder.SECOND
                    AdOrder.THIRD -> QueueOrder.THIRD
                }

                val maxAttempts = adSettings.maxRetries
                val oops = lastMidrollTime

                val cancelAfter = AdTimeoutTracker()

                // The retry limit is given in seconds and passed in milliseconds; for example, 5
                // becomes 5000.
                val gib = adSettings.retryLimit * 1000L

                var moveTo: Long? = null

                // Only MIDROLL, not CATCHUP_MIDROLL, gets the chain index and slot behaviour. A
                // null chainIndex makes the !! throw.
                if (requestType == AdType.MIDROLL) {
                    moveTo = chainIndex!!
                    adslov = when (adEnvironment.midrollSlotDurationBehaviour) {
                        MidrollSlotDurationBehaviour.NEXT_LOAD -> LoadModeType.NEXT_LOAD
                        MidrollSlotDurationBehaviour.END_SLOT -> LoadModeType.END_SLOT
                    }
                }

                var maxRed: Int? = null

                // The concurrency cap applies to both midroll kinds, and only when
                // maxConcurrentLoads is set; otherwise the queue gets null.
                if ((requestType == AdType.MIDROLL || requestType == AdType.CATCHUP_MIDROLL) && adSettings.maxConcurrentLoads != null) {
                    maxRed = (adSettings.maxConcurrentLoads)?.toInt()
                }

                tracker.queue = AdPlaybackQueue(
                    adPlaylist,
                    owner,
                    consumer,
                    eventBus,
                    config,
                    adSettings.isMidrollEnabled,
                    takeControl,
                    adslov,
                    maxAttempts,
                    mergedParams,
                    oopsParams,
                    cancelAfter,
                    oops,
                    moveTo,
                    gib,
                    maxRed,
                    adPositionNames
                )

                // Replacing currentAd here is what the play methods read right after startAdBreak.
                currentAd = CurrentAd(
                    viewer = tracker,
                    type = requestType
                )
            }
        }
    }

    /**
     * Every field is null when the ad, viewer, queue or current loader is missing. skipped is
     * always false, and adIndex and adCount are always 0.
     */
    suspend fun resolveAdParams(ad: CurrentAd?, requestType: AdType): AdTrackingData {
        val vastUrl = ad?.viewer?.queue?.loaderProvider?.current()?.vastUrl()
        val adId = ad?.viewer?.queue?.loaderProvider?.current()?.adId()
        val creativeId = ad?.viewer?.queue?.loaderProvider?.current()?.creativeId()
        val adSystem = ad?.viewer?.queue?.loaderProvider?.current()?.adSystem()
        val adTitle = ad?.viewer?.queue?.loaderProvider?.current()?.titleProvider?.title()

        return AdTrackingData(
            adType = requestType,
            vastUrlResponse = vastUrl,
            adId = adId,
            creativeId = creativeId,
            adSystem = adSystem,
            adTitle = adTitle,
            skipped = false,
            adIndex = 0,
            adCount = 0
        )
    }

    /**
     * Without an analyticsTracker the function is still run, unmeasured, and null is returned.
     */
    suspend fun runWithTimeout(function: suspend () -> Unit): Long? {
        // The early return leaves runWithTimeout itself, so the measuring path is never reached.
        val tracker = analyticsTracker ?: run {
            function()
            return null
        }
        // With a tracker, its measure call runs the function and its result is returned.
        return tracker.measure(function)
    }

    /**
     * Does nothing when there is no tracker. Otherwise it builds an "adserror" event from the
     * exception and ad data and sends it.
     */
    fun reportAdError(adData: AdTrackingData?, exception: Throwable) {
        val tracker = analyticsTracker ?: return

        val builder = AdTrackingReporter.createEvent("adserror")
        builder.setError(exception)
        builder.setErrorMessage(exception)
        // Only ErrorTracking exceptions add an ERROR_ID, taken from a().
        if (exception is ErrorTracking) {
            val id = exception.a().toString()
            builder.params[EventKey.ERROR_ID] = id
        }

        builder.setAdData(adData)

        val extra = tracker.trackingInfo
        builder.setTrackingInfo(extra)

        // Passed as null when adData is null.
        builder.setAdPosition(adData?.adCount, adData?.adIndex)

        val desc = adData?.skipped
        builder.setSkipped(desc)

        val title = adData?.adTitle
        if (title != null) {
            builder.setAdTitle(title)
        }

        // The event goes to the local config's error URLs followed by the remote config's error
        // URLs.
        val preDelay = tracker.config().errorUrls
        val postDelay = tracker.remoteConfig.value.errorUrls

        tracker.send(
            preDelay + postDelay,
            builder
        )
    }

    /**
     * Skips the preroll when the last one was shown too recently or ads are suppressed. Otherwise
     * it builds the break, waits for loading, and plays it within the remaining duration budget.
     */
    suspend fun playPreroll() {
        val timestampMs = Calendar.getInstance().timeInMillis
        val prefs = preferences
        // Allows the preference read on the main thread, and the finally block restores the
        // previous policy even if the read throws.
        val threadPolicy = StrictMode.allowThreadDiskReads()
        val last = try {
            prefs.sharedPreferences.getLong("last_preroll_showed_time", 0L)
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
        // With no stored time the default is 0, so the elapsed time is the whole epoch span and
        // the interval check passes.
        val diff = timestampMs - last
        val elapsedSec = diff / 1000L

        // For example, a frequency of 300 s with the last preroll 120 s ago gives 300 > 120, so
        // nothing is shown and the callback gets false.
        if (prerollFrequencySec.toLong() > elapsedSec || isAdsSuppressed()) {
            adLoadingFlag.onPrerollFinished(false)
            return
        }

        var isShown = false
        try {
            val ads = getAdsForPosition("preroll")
            startAdBreak(AdType.PREROLL, ads)

            // Returning here still runs the finally block, which reports false.
            val reg = currentAd?.viewer ?: return
            val localBreakDone = ChangeFlag(0)

            if (adSettings.prerollDurationSec != null) {
                val limitMs = adSettings.prerollLoadTimeoutSec * 1000L
                // When the load does not finish within prerollLoadTimeoutSec seconds,
                // withTimeoutOrNull returns null and the flag is cleared so that nothing plays.
                val loadResult = withTimeoutOrNull(limitMs, PrerollTimeoutLoader(this, localBreakDone, reg, null))
                if (loadResult == null) {
                    localBreakDone.isSet = false
                }
            } else {
                // Without a duration limit the load is unbounded and is only measured when a
                // tracker exists.
                runWithTimeout(PrerollLoader(localBreakDone, reg, null))
            }

            if (!localBreakDone.isSet) {
                return
            }

            // With prerollDurationSec = 30 this is 30000 ms; without it the budget is
            // Int.MAX_VALUE ms.
            val adsTimeoutMs = adSettings.prerollDurationSec?.times(1000) ?: Int.MAX_VALUE

            val remainingMs = adsTimeoutMs - elapsedTimeMs
            // With a 30000 ms budget and elapsedTimeMs = 5000, play receives 25000. A budget
            // already used up skips playback.
            if (remainingMs <= 0L || isAdsSuppressed()) {
                return
            }
            isShown = true
            reg.play(remainingMs)
        } catch (e: CancellationException) {
            // the break was cancelled, nothing to report
        } catch (e: Exception) {
            // Errors are reported with data from whatever loader is current at the time of the
            // failure.
            reportAdError(resolveAdParams(currentAd, AdType.PREROLL), e)
        } finally {
            // Runs on every path inside the try, including the early returns; isShown is true only
            // once play has been reached.
            adLoadingFlag.onPrerollFinished(isShown)
        }
    }

    /**
     * Builds and plays a pauseroll without any frequency check or load timeout.
     */
    suspend fun playPauseroll() {
        val ads = getAdsForPosition("pauseroll")
        // This call runs outside the try, so an exception while building the break skips the
        // finished callback.
        startAdBreak(AdType.PAUSEROLL, ads)

        var isShown = false
        try {
            val reg = currentAd?.viewer ?: return
            val localBreakDone = ChangeFlag(0)

            runWithTimeout(FlagSetter(localBreakDone, reg, null))

            // Playback needs both a finished load and no suppression; play gets no time limit.
            if (localBreakDone.isSet && !isAdsSuppressed()) {
                isShown = true
                reg.play(null)
            }
        } catch (e: CancellationException) {
            // the break was cancelled, nothing to report
        } catch (e: Exception) {
            reportAdError(resolveAdParams(currentAd, AdType.PAUSEROLL), e)
        } finally {
            adLoadingFlag.onPauserollFinished(isShown)
        }
    }

    /**
     * Same flow as playPauseroll for the catch-up position. A cancellation here has its stack
     * trace printed instead of being reported.
     */
    suspend fun playCatchupPauseroll() {

        val catchupPauseRolls = getAdsForPosition("catchup_pauseroll")

        startAdBreak(AdType.CATCHUP_PAUSEROLL, catchupPauseRolls)

        var isShown = false
        try {

            val currentReg = currentAd?.viewer ?: return
            val localBreakDone = ChangeFlag(0)

            // Load waits are measured only when a tracker exists.
            runWithTimeout(FlagUpdateContinuation(localBreakDone, currentReg, null))

            if (localBreakDone.isSet && !isAdsSuppressed()) {
                isShown = true
                currentReg.play(null)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            reportAdError(resolveAdParams(currentAd, AdType.CATCHUP_PAUSEROLL), e)
        } finally {
            adLoadingFlag.onCatchupPauserollFinished(isShown)
        }
    }

    /**
     * Same interval check as playPreroll, using its own stored time and the catch-up frequency.
     */
    suspend fun playCatchupPreroll() {
        val timestampMs = Calendar.getInstance().timeInMillis
        val prefs = preferences
        val threadPolicy = StrictMode.allowThreadDiskReads()
        val last = try {
            prefs.sharedPreferences.getLong("last_catchup_preroll_showed_time", 0L)
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
        val diff = timestampMs - last
        val elapsedSec = diff / 1000L

        // For example, a frequency of 600 s with 700 s elapsed passes, unless ads are suppressed.
        if (catchupPrerollFrequencySec.toLong() > elapsedSec || isAdsSuppressed()) {
            adLoadingFlag.onCatchupPrerollFinished(false)
            return
        }

        var isShown = false
        try {
            val ads = getAdsForPosition("catchup_preroll")
            startAdBreak(AdType.CATCHUP_PREROLL, ads)

            val reg = currentAd?.viewer ?: return
            val localBreakDone = ChangeFlag(0)

            // A set maxBitrate switches on the bounded load, and the bound is taken from
            // retryDelayMs.
            if (adSettings.maxBitrate != null) {
                val retryDelayMs = adSettings.retryDelayMs
                // The delay is given in seconds here; for example, 3 gives a 3000 ms load timeout.
                val loadResult = withTimeoutOrNull(
                    retryDelayMs * 1000L,
                    CatchupPrerollTimeoutLoader(this, localBreakDone, reg, null)
                )
                if (loadResult == null) {
                    localBreakDone.isSet = false
                }
            } else {
                runWithTimeout(CatchupPrerollLoader(localBreakDone, reg, null))
            }

            if (!localBreakDone.isSet) {
                return
            }

            val bitrate = adSettings.maxBitrate
            // For example, maxBitrate = 20 gives 20000 passed to play. Unlike the preroll,
            // elapsedTimeMs is not subtracted.
            val maxBitrate = if (bitrate != null) bitrate * 1000 else Int.MAX_VALUE

            if (isAdsSuppressed()) {
                return
            }

            isShown = true
            // isShown is set before play, so the callback reports true even if play then throws.
            reg.play(maxBitrate.toLong())
        } catch (e: CancellationException) {
            // the break was cancelled, nothing to report
        } catch (e: Exception) {
            reportAdError(resolveAdParams(currentAd, AdType.CATCHUP_PREROLL), e)
        } finally {
            adLoadingFlag.onCatchupPrerollFinished(isShown)
        }
    }

    /**
     * Pairs the viewer with the request type it was built for.
     */
    data class CurrentAd(
        val viewer: AdViewer,
        val type: AdType
    )
}
