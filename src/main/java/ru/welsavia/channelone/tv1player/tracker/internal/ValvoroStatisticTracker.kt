/*
 * Builds tracking URLs for ad, pause, error and socdem events and sends them. Each track method
 * creates a container stamped with the event name and timestamps, adds event-specific values, then
 * passes sendTracking the URLs from the EPG provider's tracking config followed by those from
 * trackingInfo. sendTracking fills placeholders under a lock on the shared resolver, resets time
 * counters whose placeholders were used, and hands each URL to the network client. epgProvider may
 * be assigned after construction; while it is null, the mapper receives null and the current
 * program falls back to Program.empty().
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import android.net.Uri
import java.util.Calendar
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.model.EventsInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheContainer
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingConfigMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ValvoroTrackingHolder
import ru.welsavia.channelone.tv1player.url.Mustache

class ValvoroStatisticTracker(
    val trackingInfo: TrackingInfo,
    val mustacheResolver: TrackingMustacheResolver,
    val timeCountsResolver: TimeCountsResolver,
    val userAgent: String,
) {
    /**
     * Holds the last duration stored by measureAdLoadingTime.
     */
    val adTimer = AdTimer()
    var epgProvider: EpgProvider? = null

    fun trackAdVastLoaded(adTrackingData: AdTrackingData, isAdBanner: Boolean) {
        val mustacheContainer = createContainer("ad_creative_vast_loaded").apply {
            putAdTrackingData(adTrackingData)
            loadTimeCounts(timeCountsResolver)
            values[Mustache.NO_BANNER] = if (isAdBanner) "1" else "0"
            putNumbers(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            putIsAdPod(adTrackingData.isAdPod)
        }
        // Config URLs come first, then trackingInfo URLs; both lists are sent in full, so a URL
        // present in both is requested twice.
        sendTracking(getEventsInfo().adCreativeVastLoaded + trackingInfo.events.adCreativeVastLoaded, mustacheContainer)
    }

    fun trackAdBlockEnd(adTrackingData: AdTrackingData) {
        val mustacheContainer = createContainer("client_ad_block_end").apply {
            putAdTrackingData(adTrackingData)
            loadTimeCounts(timeCountsResolver)
            putNumbers(adTrackingData.playAdCount, adTrackingData.requestAdCount)
        }
        sendTracking(getEventsInfo().adBlockEndTrackingUrls + trackingInfo.events.adBlockEndTrackingUrls, mustacheContainer)
    }

    fun trackAdBlockSkip(adTrackingData: AdTrackingData) {
        val mustacheContainer = createContainer("client_ad_block_skip").apply {
            putAdTrackingData(adTrackingData)
            loadTimeCounts(timeCountsResolver)
            putNumbers(adTrackingData.playAdCount, adTrackingData.requestAdCount)
            putIsAdPod(adTrackingData.isAdPod)
            // The erid value is added only when present.
            adTrackingData.erid?.let { putErid(it) }
        }
        sendTracking(getEventsInfo().adBlockSkipTrackingUrls + trackingInfo.events.adBlockSkipTrackingUrls, mustacheContainer)
    }

    /**
     * The events are re-mapped on every call, so a change in the provider's tracking config
     * applies from the next tracked event on.
     */
    fun getEventsInfo(): EventsInfo {
        return TrackingConfigMapper.map(epgProvider?.tracking?.events)
    }

    fun trackError(title: String?, message: Throwable?, individualErrorCode: String?, errorId: ErrorId?) {
        val mustacheContainer = createContainer("error").apply {
            title?.let { values[Mustache.ERROR_TITLE] = it }
            putErrorDetails(message)
            // The error id is stored as its decimal text.
            errorId?.let { values[Mustache.ERROR_ID] = "${it.errorId}" }
            individualErrorCode?.let { values[Mustache.INDIVIDUAL_ERROR_CODE] = it }
            loadTimeCounts(timeCountsResolver)
        }
        sendTracking(getEventsInfo().errorTrackingUrls + trackingInfo.events.errorTrackingUrls, mustacheContainer)
    }

    fun trackPauseEnd() {
        val mustacheContainer = createContainer("pause_end").apply {
            loadTimeCounts(timeCountsResolver)
        }
        sendTracking(getEventsInfo().pauseEndTrackingUrls + trackingInfo.events.pauseEndTrackingUrls, mustacheContainer)
    }

    fun trackPauseStart() {
        val mustacheContainer = createContainer("pause_start").apply {
            loadTimeCounts(timeCountsResolver)
        }
        sendTracking(getEventsInfo().pauseStartTrackingUrls + trackingInfo.events.pauseStartTrackingUrls, mustacheContainer)
    }

    /**
     * Wall-clock time of block: a start at 1000 ms and an end at 1250 ms stores and returns 250.
     * If block throws, adParseTime keeps its previous value.
     */
    suspend fun measureAdLoadingTime(block: suspend () -> Unit): Long {
        val start = System.currentTimeMillis()
        block()
        adTimer.adParseTime = System.currentTimeMillis() - start
        return adTimer.adParseTime
    }

    fun trackSocdemLoad() {
        val mustacheContainer = createContainer("socdem_load").apply {
            loadTimeCounts(timeCountsResolver)
        }
        sendTracking(getEventsInfo().socdemLoadUrls + trackingInfo.events.socdemLoadUrls, mustacheContainer)
    }

    fun sendTracking(events: List<String>, mustacheContainer: MustacheContainer) {
        // The program is read once per call and shared by every URL in the list.
        val program = epgProvider?.getCurrentProgram() ?: Program.empty()
        val trackingWrappers = events.map { url ->
            val resultUrl = synchronized(mustacheResolver) {
                mustacheResolver.run {
                    updateEvent(program)
                    // Подстановка значений мастачей: общие, счётчики времени, номера, значения события
                    var tempUrl = url
                    // Resolver values are replaced first, ignoring case, with URL-encoded text. A
                    // key that is also in the container has already been replaced here, so the
                    // resolver's value wins.
                    for ((k, v) in values) {
                        tempUrl = tempUrl.replace(k.mustacheKey, Uri.encode(v), true)
                    }
                    mustacheContainer.timeCounts?.forEach {
                        // this refers to the resolver, so its own timeCountsResolver is reset, and
                        // only for counters whose placeholder appears in this URL. Later URLs
                        // still receive the value already loaded into the container.
                        if (tempUrl.contains(it.key.mustacheKey, true)) {
                            tempUrl = tempUrl.replace(it.key.mustacheKey, Uri.encode(it.value), true)
                            this.timeCountsResolver.resetCounter(it.key)
                        }
                    }
                    mustacheContainer.numbers?.forEach {
                        if (tempUrl.contains(it.key.mustacheKey, true)) {
                            tempUrl = tempUrl.replace(it.key.mustacheKey, Uri.encode(it.value), true)
                        }
                    }
                    mustacheContainer.values.forEach { (k, v) ->
                        tempUrl = tempUrl.replace(k.mustacheKey, Uri.encode(v), true)
                    }
                    // Random placeholders are filled first, then any text matching the
                    // UNKNOWN_MUSTACHE pattern is removed.
                    MustacheUtils.replaceRandom(tempUrl).replace(Regex(Mustache.UNKNOWN_MUSTACHE.mustacheKey), "")
                }
            }
            // Falls back to "unknown event" when the container has no event name.
            ValvoroTrackingHolder(mustacheContainer.values[Mustache.EVENT_NAME] ?: "unknown event", resultUrl)
        }

        // Requests are sent only after every URL has been built, outside the lock.
        trackingWrappers.forEach {
            ValvoroTrackingNetworkClient.trackEvent(userAgent, it)
        }
    }

    data class AdTimer(var adParseTime: Long = 0L)

    companion object {
        @JvmStatic
        fun createContainer(eventName: String): MustacheContainer {
            val container = MustacheContainer()
            container.values.apply {
                put(Mustache.EVENT_NAME, eventName)
                put(
                    Mustache.EVENT_TS,
                    (Calendar.getInstance().timeInMillis / 1000).toString()
                )
                put(
                    Mustache.EVENT_TS_MSEC,
                    Calendar.getInstance().timeInMillis.toString()
                )
            }
            return container
        }
    }
}
