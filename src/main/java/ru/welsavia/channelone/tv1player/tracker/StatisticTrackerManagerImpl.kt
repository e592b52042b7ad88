/*
 * Holds at most one ValvoroStatisticTracker at a time. start discards any previous tracker and
 * builds a new one from the configuration's tracking settings; stop releases its time counts and
 * drops it. Setters write into the current tracker's mustache resolver values, so they take effect
 * only while a tracker exists and must be repeated after each start. API and parse errors are sent
 * as "apierror" containers to the URLs from both the events info and the tracking info; stream
 * errors go straight to the tracker.
 */
package ru.welsavia.channelone.tv1player.tracker

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.exceptions.StreamException
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.EventsInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingConfigMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingMustacheResolver
import ru.welsavia.channelone.tv1player.url.Mustache

internal class StatisticTrackerManagerImpl(
    private val timeCountsResolver: TimeCountsResolver
) : StatisticTrackerManager {

    /**
     * Null before start and after stop. While it is null, the setters and track calls do nothing
     * and getTracker returns null.
     */
    private var tracker: ValvoroStatisticTracker? = null

    override fun reset() {
        // Calls release on the shared time counts resolver but keeps the current tracker and its
        // values.
        timeCountsResolver.release()
    }

    override fun setEpgId(epgId: String) {
        tracker?.mustacheResolver?.values?.put(Mustache.EPG_ID, epgId)
    }

    override fun setMode(mode: String) {
        tracker?.mustacheResolver?.values?.put(Mustache.MODE, mode)
    }

    /**
     * Boolean flags are stored as "1" or "0" strings, the form the mustache values hold.
     */
    override fun setSubtitlesEnabled(enabled: Boolean) {
        tracker?.mustacheResolver?.values?.put(Mustache.IS_SUBTITLES_ENABLED, if (enabled) "1" else "0")
    }

    override fun setPip(pip: Boolean) {
        tracker?.mustacheResolver?.values?.put(Mustache.PIP, if (pip) "1" else "0")
    }

    override fun trackApiError(httpCode: Int, apiUrl: String?, throwable: Throwable?) {
        tracker?.also {
            val container = ValvoroStatisticTracker.createContainer("apierror")
            val values = container.values
            values.put(Mustache.ERROR_ID, ErrorId.API2RE.errorId.toString())
            values.put(Mustache.ERROR_TITLE, "Http response has error $httpCode")
            if (throwable != null) {
                container.putErrorDetails(throwable)
            }

            // A null URL is reported as UNKNOWN_URL. Only an empty string leaves API_URL unset.
            var apiUrl = apiUrl ?: "UNKNOWN_URL"
            if (apiUrl.isNotEmpty()) {
                values.put(Mustache.API_URL, apiUrl)
            }
            // Time counts are loaded just before sending. The two URL lists are concatenated with
            // +, so any duplicates are kept and sent twice.
            container.loadTimeCounts(it.timeCountsResolver)
            val trackingUrls = it.getEventsInfo().apiErrorUrls + it.trackingInfo.events.apiErrorUrls
            it.sendTracking(trackingUrls, container)
        }
    }

    override fun trackError(message: String, exception: StreamException, errorCode: String, errorId: ErrorId?) {
        tracker?.trackError(message, exception, errorCode, errorId)
    }

    override fun setStreamPathParams(params: String?) {
        tracker?.mustacheResolver?.values?.put(Mustache.STREAM_PATH_PARAMS, params ?: "")
    }

    override fun setOrbitTrackingData(orbitTrackingData: OrbitTrackingData) {
        orbitTrackingData.tnsHeartbeatUrl.let { tnsUrl ->
            tracker?.also { statisticsTracker ->
                statisticsTracker.trackingInfo.events.heartbeatTnsTrackingUrls.also {
                    // An empty TNS URL keeps the configured heartbeat list; a non-empty one
                    // replaces all of its entries. The change lives in the tracker's trackingInfo,
                    // so the next start discards it.
                    if (tnsUrl.isNotEmpty()) {
                        it.clear()
                        it.add(tnsUrl)
                    }
                }

            }
        }
    }

    /**
     * Follows the same flow as trackApiError but uses the parse-error id and a fixed title that
     * has no HTTP code.
     */
    override fun trackParseError(apiUrl: String?, throwable: Throwable?) {
        tracker?.also {
            val container = ValvoroStatisticTracker.createContainer("apierror")
            val values = container.values
            values.put(Mustache.ERROR_ID, ErrorId.API2PE.errorId.toString())
            values.put(Mustache.ERROR_TITLE, "Response data parse error")
            if (throwable != null) {
                container.putErrorDetails(throwable)
            }

            var apiUrl = apiUrl ?: "UNKNOWN_URL"
            if (apiUrl.isNotEmpty()) {
                values.put(Mustache.API_URL, apiUrl)
            }
            container.loadTimeCounts(it.timeCountsResolver)
            val trackingUrls = it.getEventsInfo().apiErrorUrls + it.trackingInfo.events.apiErrorUrls
            it.sendTracking(trackingUrls, container)
        }
    }

    override fun setAdvId(advId: String?) {
        // A null advId leaves the value unset.
        advId?.let { tracker?.mustacheResolver?.values?.put(Mustache.ADV_ID, it) }
    }

    override fun setSdkConfigUrl(sdkConfigUrl: String) {
        tracker?.mustacheResolver?.values?.put(Mustache.SDK_CONFIG_URL, sdkConfigUrl)
    }

    /**
     * A null provider leaves any previously set provider in place.
     */
    override fun setEpgProvider(provider: EpgProvider?) {
        provider?.also { epgProvider ->
            tracker?.also { it ->
                it.epgProvider = epgProvider
            }
        }
    }

    override fun getTracker(): ValvoroStatisticTracker? {
        return tracker
    }

    override fun setFullscreenMode(isFullscreen: Boolean) {
        tracker?.mustacheResolver?.values?.put(Mustache.IS_FULLSCREEN_MODE, if (isFullscreen) "1" else "0")
    }

    override fun start(playerConfiguration: PlayerConfiguration) {
        // Stopping first releases the old tracker's time counts and clears it, so nothing set on
        // the old tracker carries over.
        stop()
        val tracking = playerConfiguration.tracking
        // Without a tracking section, empty events info and -1 periods are used, so a tracker is
        // still created.
        val trackingInfo = tracking?.let {
            val events = it.events
            val eventInfo = TrackingConfigMapper.map(events)
            val heartbeatTrackingSeconds = it.heartbeatPeriodSec
            // Non-positive periods become -1. For example, heartbeatPeriodSec 30 gives 30000 ms,
            // and 0 gives -1.
            val heartbeatTrackingMillis = if (heartbeatTrackingSeconds > 0) {
                heartbeatTrackingSeconds * 1000L
            } else -1L
            val heartbeatTrackingTnsSeconds = it.heartbeatTnsPeriodSec
            val heartbeatTrackingTnsMillis = if (heartbeatTrackingTnsSeconds > 0) {
                heartbeatTrackingTnsSeconds * 1000L
            } else -1L
            val adTrackingFailedSendingFrequency = it.adTrackingFailedSendingFrequency
            TrackingInfo(
                eventInfo,
                heartbeatTrackingMillis,
                heartbeatTrackingTnsMillis,
                adTrackingFailedSendingFrequency
            )
        } ?: TrackingInfo(EventsInfo.empty(), -1L, -1L, null)

        // A new resolver is made on each start, so setter values from the previous tracker are not
        // reused.
        val mustacheResolver = TrackingMustacheResolver(timeCountsResolver)
        val userAgent = playerConfiguration.userAgent.orEmpty()

        tracker = ValvoroStatisticTracker(
            trackingInfo,
            mustacheResolver,
            timeCountsResolver,
            userAgent
        )
    }

    /**
     * Does nothing when no tracker is active, so calling it twice, or before start, is harmless.
     */
    override fun stop() {
        tracker?.also {
            it.timeCountsResolver.release()
            tracker = null
        }
    }
}
