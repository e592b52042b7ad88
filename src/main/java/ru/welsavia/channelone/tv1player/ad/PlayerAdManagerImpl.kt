/*
 * Builds and runs the ad slots of a player. For each slot it gathers ad entries, either from EPG
 * ad positions or from the player data source, and turns them into SDK ad descriptions with
 * mustache and bracket placeholders filled in. It then assembles a VtvAdSdk inside a VtvAdSdkSync
 * wrapper and keeps it as currentAd. The suspending tryShow methods for preroll, pauseroll and
 * their catch-up variants each build the SDK, wait for prepareAd through the tracker's load-time
 * measurement, play the ad and report the outcome to the callbacks in finally. Midrolls start
 * instead from startMidRollIfNeed, which launches a preload job on the main dispatcher under a
 * supervisor job. Before a new SDK replaces the old one, the old one is stopped and released, and
 * failures go to trackAdError.
 */
package ru.welsavia.channelone.tv1player.ad

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.api.model.AdObject.Companion.fromEntry
import ru.welsavia.channelone.tv1player.entities.DeviceType
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.CatchUpPositionHolder
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.AdQuartile
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.valvoro.ctc_android_adsdk.nsk.EverestSettings
import ru.valvoro.ctc_android_adsdk.nsk.NskDeviceType
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.models.ErrorTracking
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.entries.ConnectionTimeouts

/**
 * Acts as its own CoroutineScope, so launch inside it runs as a child of supervisorJob.
 * isAdNotAllowed is checked before prerolls start and after pauserolls load, and startOffset
 * shortens only the live preroll's play time.
 */
internal class PlayerAdManagerImpl(
    val context: Context,
    val adContainerViewGroup: ViewGroup,
    val adPlayerSettings: AdPlayerSettings,
    val playerConfiguration: PlayerConfiguration,
    val statisticTracker: ValvoroStatisticTracker?,
    val preferencesHelper: PreferencesHelper,
    val callbacks: PlayerAdManagerCallbacks,
    val startOffset: Long,
    val isPlayerHiddenProvider: () -> Boolean,
    val isAdNotAllowed: () -> Boolean,
) : PlayerAdManager, CoroutineScope {

    /**
     * When null, EPG-priority slots find no ads and the Nsk settings get null program title, id
     * and categories.
     */
    var epgProvider: EpgProvider? = null
    /**
     * These three must be assigned before any slot is built; buildSdk and the MAIN branch of
     * getAdsForSlot read them, and reading one too early throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerDataSource: PlayerDataSource
    lateinit var adMustacheResolver: AdMustacheResolver
    lateinit var adBracketResolver: AdBracketsResolver

    /**
     * Passed to setVideoDimensions for every ad type except the live preroll, which uses screen
     * pixels instead.
     */
    var slotPosition: Int = 0
    /**
     * The ad built last and its slot type. restorePlayerAfterAd picks its callback from this type,
     * and error tracking reads the ad's URL and ids from it.
     */
    var currentAd: CurrentAd? = null
    /**
     * Being a supervisor, a failing child job does not cancel the other jobs or the scope itself.
     */
    val supervisorJob: CompletableJob = SupervisorJob()

    /**
     * Holds the running midroll preload. hasActiveJob reports true while it is set, which blocks
     * new preloads, and the job clears it in its own finally.
     */
    var adJob: Job? = null
    /**
     * Compared in seconds with the time since the stored preroll timestamp; a larger value skips
     * the preroll.
     */
    val prerollDelaySec = playerConfiguration.prerollInterval
    val catchupPrerollDelaySec = playerConfiguration.catchupPrerollInterval


    /**
     * End timestamp of the last injection whose midroll was built. The initial -1 lets the first
     * check pass for any non-negative slot time.
     */
    var lastMidrollTime: Long = -1L
    /**
     * Passed to setLmt on every build; the shown code only reads it, so it stays at -1 here.
     */
    var lastShownTime: Long = -1L

    /**
     * Start of the catch-up midroll being prepared, or null when the slot is not a catch-up one.
     */
    val timeline: CatchUpPositionHolder = CatchUpPositionHolder()

    /**
     * Main plus supervisorJob: every launched job runs on the main dispatcher, and cancelling
     * supervisorJob cancels all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob


    /**
     * Turns each AdObject into an SDK ad, drops the ones that yield null, and builds one VtvAdSdk
     * for the slot. lastContentPosition is used only for a live MIDROLL. streamLmt is used only by
     * Nsk entries.
     */
    internal fun buildSdk(
        type: AdType,
        adObjects: List<AdObject>,
        lastContentPosition: Long? = 0L,
        streamLmt: Int? = null
    ) {
        // The previous ad's job is cancelled and its SDK stopped and released before a new SDK is
        // made, so two SDKs never play into the same container.
        currentAd?.let { ad ->
            ad.viewer.job.cancel()
            ad.viewer.adSdk?.stop()
            ad.viewer.adSdk?.release()
        }

        // mapNotNull drops entries that yield null, such as an empty VAST URL, so the SDK may
        // receive an empty list.
        val ads = adObjects.mapNotNull { ad ->
            when (ad) {
                is AdObject.Modern -> {
                    // Each resolved mustache key is replaced case-insensitively with its
                    // URL-encoded value, so a value "a b" goes into the URL as "a%20b".
                    // replaceRandom runs last, on the substituted URL.
                    val urlWithMustaches = adMustacheResolver.resolvedMustaches
                        .entries
                        .fold(ad.adServerUrl) { url, (key, value) ->
                            url.replace(key, Uri.encode(value), true)
                        }.let(MustacheUtils::replaceRandom)
                    // The timestamp refresh and both replacements happen under one lock, so they
                    // read the same bracket values.
                    val vastTagUrl = synchronized(adBracketResolver) {
                        adBracketResolver.refreshTimestamps()
                        val withResolvedBrackets =
                            adBracketResolver.replaceBrackets(urlWithMustaches, adBracketResolver.resolvedBrackets)
                        // The second pass works on the output of the first, so where both maps
                        // have a key, the resolved bracket value is the one that ends up in the
                        // URL.
                        adBracketResolver.replaceBrackets(withResolvedBrackets, adBracketResolver.currentSessionBrackets)
                    }
                    // The skip button is shown unless the data source lists this slot type among
                    // the disabled positions.
                    val showSkipButton = type !in playerDataSource.adSkipButtonDisabledPositions
                    // A configured advertising id takes precedence over GaidProvider's; when both
                    // are null, no gaid is set on the builder.
                    val gaid = playerConfiguration.advertisingId ?: GaidProvider.gaid
                    // Without the go-to warning the click is confirmed right away
                    val adConfirmation = if (playerDataSource.isAdGoToWarningEnabled) null else { { true } }
                    // An empty URL is not built. It is reported as an ad error and the entry is
                    // dropped from the slot.
                    if (vastTagUrl.isNotEmpty()) {
                        val vastAd = Ad.Vast.Builder(vastTagUrl).apply {
                            showSkipButton(showSkipButton)
                            gaid?.let { setGaid(it) }
                            setAdClickBehavior(adPlayerSettings.onURLClick)
                            adConfirmation?.let { setAdConfirmation(it) }
                            setUserAgent(playerConfiguration.userAgent)
                            setMinSkippableTime(playerConfiguration.useMinSkippableTime)
                            setProgressBar(adPlayerSettings.isSkippable)
                            playerConfiguration.defaultMuted?.let { setDefaultMuted(it.toInt()) }
                            setAllowedAdvertDomains(playerConfiguration.allowedAdvertDomains)
                        }
                        // Only the live PREROLL is sized from the screen; CATCHUP_PREROLL takes
                        // the else branch with slotPosition.
                        if (type == AdType.PREROLL) {
                            val displayMetrics = DisplayMetrics()
                            val windowManager =
                                context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            windowManager.defaultDisplay.getMetrics(displayMetrics)
                            val screenWidth = displayMetrics.widthPixels
                            var screenHeight = displayMetrics.heightPixels
                            // In portrait the ad gets a 16:9 area across the screen width
                            if (screenHeight > screenWidth) screenHeight = screenWidth / 16 * 9
                            // Integer division runs first: a portrait width of 1080 gives 1080 /
                            // 16 = 67, times 9 = 603, not 607.
                            vastAd.setVideoDimensions(width = screenWidth, height = screenHeight)
                        } else {
                            vastAd.setVideoDimensions(slotPosition)
                        }
                        vastAd.build()
                    } else {
                        trackAdError(
                            AdTrackingData(type, vastTagUrl),
                            IllegalArgumentException("Vast url is null or empty")
                        )
                        null
                    }
                }
                is AdObject.YandexInstream -> {
                    // Unlike the VAST path, values are inserted here without URL encoding, and the
                    // params map of the entry is changed in place.
                    val blockId = ad.yandexAdsNetworkPageId
                    val category = ad.yandexAdsNetworkCategory
                    val params = ad.yandexAdsNetworkParams
                    // The first pass puts in mustache values, the second expands random tokens,
                    // and the third deletes anything still matching the unknown-mustache pattern,
                    // so unresolved tokens are not sent.
                    adMustacheResolver.resolvedMustaches.forEach { (key, value) ->
                        params.entries.forEach { (paramKey, paramValue) ->
                            params[paramKey] = paramValue.replace(key, value, true)
                        }
                    }
                    params.entries.forEach { (paramKey, paramValue) ->
                        params[paramKey] = MustacheUtils.replaceRandom(paramValue)
                    }
                    params.entries.forEach { (paramKey, paramValue) ->
                        params[paramKey] = paramValue.replace(Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(), "")
                    }
                    Ad.Yandex.Builder(blockId, params, category).build()
                }
                is AdObject.Nsk -> {
                    // Catch-up variants map onto the same NSK type as their live counterparts.
                    val nskAdType = when (type) {
                        AdType.PREROLL,
                        AdType.CATCHUP_PREROLL -> ru.valvoro.ctc_android_adsdk.nsk.AdType.PREROLL

                        AdType.MIDROLL,
                        AdType.CATCHUP_MIDROLL -> ru.valvoro.ctc_android_adsdk.nsk.AdType.MIDROLL

                        AdType.PAUSEROLL,
                        AdType.CATCHUP_PAUSEROLL -> ru.valvoro.ctc_android_adsdk.nsk.AdType.PAUSEROLL
                    }
                    // Only a device reported as TV becomes Tv; every other device type is treated
                    // as Mobile.
                    val nskDeviceType =
                        if (DeviceUtils.getDeviceType(context).type == DeviceType.TV.type) NskDeviceType.Tv
                        else NskDeviceType.Mobile
                    val program = epgProvider?.getCurrentProgram()
                    // A missing bundleId falls back to the encoded package name, and a missing
                    // streamId to an empty string. Category titles are joined with ":", so "News"
                    // and "Sport" become "News:Sport".
                    val nskCustomParams =
                        NskSettings(
                            ad.bundleId ?: MustacheUtils.encodedPackageName,
                            ad.streamId ?: "",
                            nskAdType,
                            nskDeviceType,
                            TrackerSettings.getUserId(),
                            "",
                            ad.lmt.toString(),
                            streamLmt,
                            EverestSettings(
                                playerConfiguration.nskUserAgent,
                                TrackerSettings.getUserId(),
                                MustacheUtils.encodedSdkVersion,
                                playerConfiguration.referrerCode,
                                program?.title,
                                program?.programId,
                                program?.categories?.joinToString(separator = ":") { it.title },
                                "186123"
                            )
                        ).apply {
                            // Reflection over NskSettings fields: a String field is replaced only
                            // when its whole value equals a mustache key, ignoring case. Unlike
                            // the URL path, a key inside a longer string is left alone.
                            adMustacheResolver
                                .resolvedMustaches
                                .forEach { (key, value) ->
                                    NskSettings::class.java.declaredFields.forEach {
                                        it.isAccessible = true
                                        val fieldValue = it.get(this)
                                        if (fieldValue is String && fieldValue.lowercase()
                                                .equals(key.lowercase())
                                        ) {
                                            it.set(this, value)
                                        }
                                    }
                                }

                            // Every String field then has leftovers matching the unknown-mustache
                            // pattern removed.
                            NskSettings::class.java.declaredFields.forEach {
                                it.isAccessible = true
                                val fieldValue = it.get(this)
                                if (fieldValue is String) {
                                    it.set(
                                        this,
                                        fieldValue.replace(
                                            Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(),
                                            ""
                                        )
                                    )
                                }
                            }
                            // Brackets are applied after the stripping, with the same whole-value
                            // match. In the summed map, currentSessionBrackets overrides
                            // resolvedBrackets on a shared key.
                            adBracketResolver.refreshTimestamps()
                            (adBracketResolver.resolvedBrackets + adBracketResolver.currentSessionBrackets)
                                .forEach { (key, value) ->
                                    NskSettings::class.java.declaredFields.forEach {
                                        it.isAccessible = true
                                        val fieldValue = it.get(this)
                                        if (fieldValue is String && fieldValue.lowercase()
                                                .equals(key.lowercase())
                                        ) {
                                            it.set(this, value)
                                        }
                                    }
                                }
                        }
                    Loggi.d("PlayerAdManager+++", "NskCustomParams: $nskCustomParams")
                    val nskGaid = playerConfiguration.advertisingId ?: GaidProvider.gaid
                    // The Builder is used only to carry the gaid into the Nsk ad.
                    Ad.Nsk(
                        nskCustomParams,
                        Ad.Nsk.Builder().apply { nskGaid?.let { setGaid(it) } }.gaid
                    )
                }
            }
        }

        // Catch-up types share the SDK position of their live counterparts.
        val adPosition = when (type) {
            AdType.PREROLL,
            AdType.CATCHUP_PREROLL -> Ad.Position.Preroll

            AdType.MIDROLL,
            AdType.CATCHUP_MIDROLL -> Ad.Position.Midroll

            AdType.PAUSEROLL,
            AdType.CATCHUP_PAUSEROLL -> Ad.Position.Pauseroll
        }

        // The sync wrapper exists before the SDK so AdsBlockListener can hold it. Its adSdk field is
        // filled once build returns.
        val vtvAdSdkSync = VtvAdSdkSync()
        val preloadPolicy = when (adPlayerSettings.adQuartile) {
            AdQuartile.FIRST -> VtvAdSdk.PreloadPolicy.FirstQuartile
            AdQuartile.SECOND -> VtvAdSdk.PreloadPolicy.SecondQuartile
            AdQuartile.THIRD -> VtvAdSdk.PreloadPolicy.ThirdQuartile
        }
        // Computed for every slot, but applied only to a live MIDROLL below.
        val slotBehaviour = when (adPlayerSettings.midrollSlotDurationBehaviour) {
            MidrollSlotDurationBehaviour.NEXT_LOAD -> VtvAdSdk.TimeoutSlotBehaviour.NextLoad
            MidrollSlotDurationBehaviour.END_SLOT -> VtvAdSdk.TimeoutSlotBehaviour.EndSlot
        }

        vtvAdSdkSync.adSdk = VtvAdSdk.Builder(adPosition, ads, adContainerViewGroup).apply {
            Loggi.d("PlayerAdManager+++", "Build sdk for $type")
            setContentPlayheadTime(playerConfiguration.contentPlayheadTime)
            // The resolved map already ends with the session mustaches, so on a duplicate key the
            // session value wins.
            setUrlMustaches(adMustacheResolver.resolvedMustaches)
            // Timestamps are refreshed again so that the brackets handed to the SDK reflect build
            // time rather than URL resolution time.
            adBracketResolver.refreshTimestamps()
            setBrackets(adBracketResolver.resolvedBrackets + adBracketResolver.currentSessionBrackets)
            setAdOverlayTrackingListener(PlayerAdOverlayTrackingListener(this@PlayerAdManagerImpl, type))
            setAdProcessingListener(PlayerAdProcessingListener(this@PlayerAdManagerImpl, type))
            setAdsBlockListener(AdsBlockListenerImpl(this@PlayerAdManagerImpl, type, vtvAdSdkSync))
            setPreloadPolicy(preloadPolicy)
            setLowQualityFallbackEnabled(playerConfiguration.lowQualityFallback)
            setLmt(lastShownTime)
            setConnectionTimeouts(ConnectionTimeouts())
            // The config value is in seconds, and the SDK setter takes milliseconds.
            setLivestreamConnectionTimeout(playerConfiguration.livestreamConnectionTimeoutSec * 1000L)
            // CATCHUP_MIDROLL is excluded, so catch-up midrolls get neither the last content
            // position nor the timeout slot behaviour.
            if (type == AdType.MIDROLL) {
                setLastPosition(lastContentPosition)
                setTimeoutSlotBehaviour(slotBehaviour)
            }
        }.build()
        // currentAd is assigned only after build returns; if build throws, this line is not
        // reached.
        currentAd = CurrentAd(vtvAdSdkSync, type)
    }

    /**
     * Besides releasing the SDK, it cancels any pending midroll preload, so hasActiveJob is false
     * afterwards.
     */
    fun releaseCurrentAd() {
        Loggi.d("PlayerAdManager+++", "releaseCurrentAd")
        currentAd?.let { ad ->
            ad.viewer.job.cancel()
            ad.viewer.adSdk?.stop()
            ad.viewer.adSdk?.release()
        }
        currentAd = null
        adJob?.cancel()
        adJob = null
    }

    /**
     * In EPG mode, the ads of every entry of type "ad_position" whose position equals the slot
     * name are concatenated in order, and null ads are skipped. In MAIN mode, a fixed slot name
     * selects a data-source list, and any other name gets an empty list.
     */
    private fun getAdsForSlot(slotName: String): List<AdObject> {
        return when (playerConfiguration.adsPriority) {
            AdsPriority.EPG -> {
                mutableListOf<AdObject>().apply {
                    epgProvider?.adPositions?.filterNotNull()
                        ?.filter { entry -> entry.type == "ad_position" }
                        ?.forEach {
                            // Conversion runs for every ad_position entry, but only the matching
                            // ones are added.
                            val ads = it.ads.mapNotNull { ad -> ad?.let { adEntry -> adEntry.fromEntry() } }
                            if (it.position == slotName) {
                                addAll(ads)
                            }
                        }
                }
            }
            AdsPriority.MAIN ->
                when (slotName) {
                    "catchup_preroll" -> playerDataSource.catchupPreRollsUrls
                    "preroll" -> playerDataSource.preRollUrls
                    "catchup_pauseroll" -> playerDataSource.catchupPauseRollUrls
                    "catchup_midroll" -> playerDataSource.catchupMidRollUrls
                    "pauseroll" -> playerDataSource.pauseRollUrls
                    "midroll" -> playerDataSource.midRollUrls
                    else -> emptyList()
                }
        }
    }


    fun hasActiveJob(): Boolean = adJob != null

    /**
     * Skips if an earlier midroll already covered this time or a preload is running. Otherwise it
     * preloads the earliest-starting injection whose window, extended backwards by the preload
     * offset, contains the slot time.
     */
    fun startMidRollIfNeed(
        adSlotTimeMs: Long,
        adInjections: List<AdInjection>,
        adType: AdType
    ) {
        // After an injection ending at 130000 is built, any slot time up to 130000 returns here.
        if (lastMidrollTime >= adSlotTimeMs) {
            Loggi.d("PlayerAdManager+++", "Last midroll preloaded for $adSlotTimeMs")
            return
        }
        if (hasActiveJob()) {
            Loggi.d("PlayerAdManager+++", "Job already active for $adSlotTimeMs")
            return
        }
        Loggi.d("PlayerAdManager+++", "startMidRollIfNeed $adSlotTimeMs")

        adInjections
            .sortedBy { it.startTimestampMs }
            .firstOrNull {
                // With an offset of 10 s and an injection from 100000 to 130000, a slot time of
                // 92000 matches, since 90000 ≤ 92000 < 130000, while 130000 itself does not.
                it.startTimestampMs - playerConfiguration.midrollPreloadOffsetSec * 1000L <= adSlotTimeMs &&
                    adSlotTimeMs < it.endTimestampMs
            }
            ?.let { injection ->
                windupPreloadMidRoll(injection.upid, injection, adType, adSlotTimeMs)
            }
    }

    private fun windupPreloadMidRoll(
        lmt: Int?,
        adInjection: AdInjection,
        adType: AdType,
        adSlotTimeMs: Long
    ) {
        // A running preload is cancelled before the new one is launched, so at most one preload
        // job is referenced.
        adJob?.cancel()
        adJob = launch {
            // Only CATCHUP_MIDROLL reads the catch-up list; any other type reads "midroll".
            val slotName = if (adType == AdType.CATCHUP_MIDROLL) "catchup_midroll" else "midroll"
            try {
                buildSdk(adType, getAdsForSlot(slotName), adSlotTimeMs, lmt)
                // Set only after a successful build, so a failed build lets a later slot time
                // retry the same injection.
                lastMidrollTime = adInjection.endTimestampMs
            } catch (e: Exception) {
                trackAdError(mapCurrentAdToAdTrackingData(currentAd, adType), e)
            } finally {
                // Clearing in finally makes hasActiveJob false again whether the build succeeded
                // or failed.
                adJob = null
            }
        }
    }


    /**
     * The finished callback is chosen by the type of the ad built last. With no current ad, the
     * player returns to the content.
     */
    fun restorePlayerAfterAd() {
        when (currentAd?.type) {
            AdType.PREROLL -> {
                callbacks.onPreRollFinished(false)
            }

            AdType.CATCHUP_PREROLL -> {
                callbacks.onCatchupPreRollFinished(false)
            }
            AdType.MIDROLL,
            AdType.CATCHUP_MIDROLL -> {
                // Both midroll types report through the same callback, with null.
                callbacks.onMidRollFinished(null)
            }

            AdType.PAUSEROLL -> {
                callbacks.onPauseRollFinished(false)
            }

            AdType.CATCHUP_PAUSEROLL -> {
                callbacks.onCatchupPauseRollFinished(false)
            }

            else -> {
                callbacks.returnToContent(true)
            }
        }
    }


    /**
     * Does nothing without a tracker. Otherwise it fills an "adserror" container with error
     * details, adds the code of an ErrorTracking error, and sends to both lists of error URLs.
     */
    fun trackAdError(data: AdTrackingData?, error: Throwable) {
        statisticTracker ?: return
        val container = ValvoroStatisticTracker.createContainer("adserror")
        container.putErrorDetails(error)
        container.putErrorTitle(error)
        if (error is ErrorTracking) {
            container.values[Mustache.ERROR_ID] = error.errorCode.toString()
        }
        container.putAdTrackingData(data)
        container.loadTimeCounts(statisticTracker.timeCountsResolver)
        statisticTracker.sendTracking(
            statisticTracker.getEventsInfo().adsErrorTrackingUrls +
                statisticTracker.trackingInfo.events.adsErrorTrackingUrls,
            container
        )
    }

    /**
     * Without a tracker it returns null without running the block, so prepareAd is never called
     * and the tryShow methods treat the ad as not loaded.
     */
    suspend fun awaitStatistic(block: suspend () -> Unit): Long? {
        statisticTracker ?: return null
        return statisticTracker.measureAdLoadingTime(block)
    }

    /**
     * Skips the preroll when too little time has passed. For example, with a 300 s interval and a
     * preroll shown 120 s ago, 300 > 120 reports onPreRollFinished(false) at once.
     */
    suspend fun tryShowPreRollSlot() {
        val prerollPrevTime = preferencesHelper.getLong("last_preroll_showed_time")
        val timeSinceLastHidden = (Calendar.getInstance().timeInMillis - prerollPrevTime) / 1000


        Loggi.d("Try show preroll ad prerollDelaySec = $prerollDelaySec timeSinceLastHidden = $timeSinceLastHidden")
        if (prerollDelaySec > timeSinceLastHidden || isAdNotAllowed.invoke()) {
            callbacks.onPreRollFinished(false)
            return
        }
        var isAdShown = false
        try {
            val ads = getAdsForSlot("preroll")
            buildSdk(AdType.PREROLL, ads)
            // A return inside try still runs finally, so the callback fires with false.
            val adSdkSync = currentAd?.viewer ?: return
            var isAdLoaded = false
            // The load timeout applies only when a maximum preroll duration is configured;
            // otherwise loading waits without limit.
            if (playerConfiguration.prerollMaxDurationSec != null) {
                val result = withTimeoutOrNull(playerConfiguration.prerollLoadTimeoutSec * 1000L) {
                    awaitStatistic { isAdLoaded = adSdkSync.prepareAd() }
                }
                // A null result means the load timed out, or that no tracker exists and the block
                // never ran.
                if (result == null) {
                    Loggi.d("Preroll loading timed out")
                    isAdLoaded = false
                }
            } else {
                awaitStatistic { isAdLoaded = adSdkSync.prepareAd() }
            }
            if (!isAdLoaded) return
            // A maximum of 30 s and a startOffset of 5000 give 25000 ms. Without a maximum, the
            // limit is Int.MAX_VALUE minus the offset. If the offset reaches the maximum, the
            // preroll is skipped.
            val showDurationMs =
                (playerConfiguration.prerollMaxDurationSec?.let { it * 1000 } ?: Int.MAX_VALUE) - startOffset
            if (showDurationMs <= 0L) return
            // The flag is set before playAd, so a failure or cancellation during playback still
            // reports the ad as shown.
            isAdShown = true
            adSdkSync.playAd(showDurationMs)
        } catch (e: CancellationException) {
            Loggi.d("Preroll was cancelled")
        } catch (e: Exception) {
            trackAdError(mapCurrentAdToAdTrackingData(currentAd, AdType.PREROLL), e)
        } finally {
            callbacks.onPreRollFinished(isAdShown)
        }
    }


    /**
     * Unlike the preroll, there is no interval check. isAdNotAllowed is checked only after
     * loading, and the content is hidden just before playback with no duration limit.
     */
    suspend fun tryShowPauseRollSlot() {
        var isAdShown = false
        try {
            val ads = getAdsForSlot("pauseroll")
            buildSdk(AdType.PAUSEROLL, ads)
            val adSdkSync = currentAd?.viewer ?: return
            var isAdLoaded = false
            awaitStatistic { isAdLoaded = adSdkSync.prepareAd() }
            if (!isAdLoaded || isAdNotAllowed.invoke()) return
            callbacks.hideContent(false)
            isAdShown = true
            adSdkSync.playAd(null)
        } catch (e: CancellationException) {
            Loggi.d("Pauseroll was cancelled")
        } catch (e: Exception) {
            trackAdError(mapCurrentAdToAdTrackingData(currentAd, AdType.PAUSEROLL), e)
        } finally {
            callbacks.onPauseRollFinished(isAdShown)
        }
    }

    /**
     * Same flow as the live preroll, with its own preference key, interval and timeouts, but
     * startOffset is not subtracted from the play time.
     */
    suspend fun tryShowCatchupPreRollSlot() {
        val prerollPrevTime = preferencesHelper.getLong("last_catchup_preroll_showed_time")
        val timeSinceLastHidden = (Calendar.getInstance().timeInMillis - prerollPrevTime) / 1000


        Loggi.d("Try show catchup preroll ad catchupPrerollDelaySec = $catchupPrerollDelaySec timeSinceLastHidden = $timeSinceLastHidden")
        if (catchupPrerollDelaySec > timeSinceLastHidden || isAdNotAllowed.invoke()) {
            callbacks.onCatchupPreRollFinished(false)
            return
        }

        var isAdShown = false
        try {
            val ads = getAdsForSlot("catchup_preroll")
            buildSdk(AdType.CATCHUP_PREROLL, ads)
            val adSdkSync = currentAd?.viewer ?: return
            var isAdLoaded = false
            if (playerConfiguration.catchupPrerollMaxDurationSec != null) {
                val result = withTimeoutOrNull(playerConfiguration.catchupPrerollLoadTimeoutSec * 1000L) {
                    awaitStatistic { isAdLoaded = adSdkSync.prepareAd() }
                }
                if (result == null) {
                    Loggi.d("Catchup preroll loading timed out")
                    isAdLoaded = false
                }
            } else {
                awaitStatistic { isAdLoaded = adSdkSync.prepareAd() }
            }
            if (!isAdLoaded) return
            // A maximum of 20 s gives 20000 ms; without one, the limit is Int.MAX_VALUE as a Long.
            val showDurationMs: Long =
                (playerConfiguration.catchupPrerollMaxDurationSec?.let { it * 1000 } ?: Int.MAX_VALUE).toLong()
            isAdShown = true
            adSdkSync.playAd(showDurationMs)
        } catch (e: CancellationException) {
            Loggi.d("Catchup preroll was cancelled")
        } catch (e: Exception) {
            trackAdError(mapCurrentAdToAdTrackingData(currentAd, AdType.CATCHUP_PREROLL), e)
        } finally {
            callbacks.onCatchupPreRollFinished(isAdShown)
        }
    }

    /**
     * Same flow as tryShowPauseRollSlot, reporting through the catch-up callback.
     */
    suspend fun tryShowCatchupPauseRollSlot() {
        var isAdShown = false
        try {
            val ads = getAdsForSlot("catchup_pauseroll")
            buildSdk(AdType.CATCHUP_PAUSEROLL, ads)
            val adSdkSync = currentAd?.viewer ?: return
            var isAdLoaded = false
            awaitStatistic { isAdLoaded = adSdkSync.prepareAd() }
            if (!isAdLoaded || isAdNotAllowed.invoke()) return
            callbacks.hideContent(false)
            isAdShown = true
            adSdkSync.playAd(null)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Loggi.d("Catchup pauseroll was cancelled")
        } catch (e: Exception) {
            trackAdError(mapCurrentAdToAdTrackingData(currentAd, AdType.CATCHUP_PAUSEROLL), e)
        } finally {
            callbacks.onCatchupPauseRollFinished(isAdShown)
        }
    }

    /**
     * Every field except the type comes from the ad's SDK; with no ad or no SDK, they are all
     * null.
     */
    suspend fun mapCurrentAdToAdTrackingData(
        ad: CurrentAd?,
        type: AdType
    ): AdTrackingData =
        AdTrackingData(
            type,
            ad?.viewer?.adSdk?.getAdUrl(),
            ad?.viewer?.adSdk?.getAdSystem(),
            ad?.viewer?.adSdk?.getAdId(),
            ad?.viewer?.adSdk?.getAdTitle(),
            ad?.viewer?.adSdk?.getCreativeId(),
        )

    /**
     * Pairs the sync wrapper with the slot type, so cleanup can reach the SDK and
     * restorePlayerAfterAd can pick the matching callback.
     */
    data class CurrentAd(
        val viewer: VtvAdSdkSync,
        val type: AdType,
    )

    companion object {
        const val defaultValue = 0
    }
}
