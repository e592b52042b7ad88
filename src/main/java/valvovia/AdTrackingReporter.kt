/*
 * Builds ad and playback analytics events and sends each one to a set of tracking URLs. Each
 * report method creates an EventBuilder stamped with a name and time, adds its own params, then
 * joins URLs from the current config's tracking events with those from eventTrackers and passes
 * both to sendEvents. sendEvents turns every URL into an EventPayload through adSettings.buildUrl
 * and hands it to EventSender under contentId. The mutable config is read on each send, so its
 * value at call time decides both the extra URLs and the headers.
 */
package valvovia


import ru.welsavia.channelone.tv1player.player.model.ErrorId
import java.util.Calendar

class AdTrackingReporter(
    private val eventTrackers: EventTrackers,
    private val adSettings: AnalyticsSettings,
    private val playerSession: PlayerSession,
    private val contentId: String,
    private val appInfo: AppInfo?,
) {

    /**
     * Holds only the most recent parse time; each measureAdParseTime call overwrites it.
     */
    private val adTimer = AdTimer()

    /**
     * When null, headers fall back to ApiHeaders.empty() and mapEvents receives null.
     */
    var config: PlayerConfig? = null

    private data class AdTimer(
        var adParseTime: Long = 0,
    )

    companion object {
        private const val ZERO_VALUE = 0

        private fun createEvent(eventName: String): EventBuilder {
            return EventBuilder().apply {
                params[EventKey.EVENT_NAME] = eventName
                // Integer division truncates to whole seconds, so 12999 ms becomes "12" while
                // EVENT_TS_MSEC keeps "12999".
                params[EventKey.EVENT_TS] = (Calendar.getInstance().timeInMillis / 1000).toString()
                params[EventKey.EVENT_TS_MSEC] = Calendar.getInstance().timeInMillis.toString()

                // Of the event names this class sends, only "error" is in this list, so only
                // reportError events carry CLIENT_DATA_TRAFFIC.
                if (eventName in listOf(
                        "content_end", "heartbeat", "error", "stream_fail"
                    )
                ) {
                    params[EventKey.CLIENT_DATA_TRAFFIC] = TrafficStats.toBase64String()
                }
            }
        }
    }

    fun reportClientAdBlockSkip(adCreative: AdCreative2) {
        createEvent("client_ad_block_skip").apply {
            putVastAd(adCreative)
            setBufferingStats(playerSession)
            setRequestNumbers(adCreative.playAdCount, adCreative.requestAdCount)
            setIsAdPod(adCreative.isAdPod)
            adCreative.erid?.let {
                setErid(it)
            }
        }.let { eventBuilder ->
            val urls = getTrackingEvents().adBlockSkip + eventTrackers.events.adBlockSkip
            sendEvents(urls, eventBuilder)
        }
    }

    fun reportAdVastLoaded(adCreative: AdCreative2, isNoBanner: Boolean) {
        createEvent("ad_creative_vast_loaded").apply {
            putVastAd(adCreative)
            setBufferingStats(playerSession)
            // The flag is sent as "1" or "0" rather than a boolean string.
            params[EventKey.NO_BANNER] = if (isNoBanner) "1" else "0"
            setRequestNumbers(adCreative.playAdCount, adCreative.requestAdCount)
            setIsAdPod(adCreative.isAdPod)
        }.let { eventBuilder ->
            val urls = getTrackingEvents().adCreativeVastLoaded + eventTrackers.events.adCreativeVastLoaded
            sendEvents(urls, eventBuilder)
        }
    }

    fun putAdMarkupParams(adMarkupBeginTsMsec: Long, upid: Int?, adSlotDuration: Long) {
        // Writes into the shared adSettings.defaults map instead of an event builder; a null upid
        // is stored as an empty string.
        adSettings.defaults.apply {
            this[EventKey.AD_MARKUP_BEGIN_TS_MSEC] = adMarkupBeginTsMsec.toString()
            this[EventKey.UPID] = upid?.toString() ?: ""
            this[EventKey.AD_SLOT_DURATION] = adSlotDuration.toString()
        }
    }

    /**
     * The start time is the apply receiver; with start 1000 and end 1250, 250 is stored and
     * returned. If block throws, adParseTime keeps its old value and the exception propagates.
     */
    suspend fun measureAdParseTime(block: suspend () -> Unit): Long {
        return System.currentTimeMillis().apply {
            block()
            adTimer.adParseTime = System.currentTimeMillis() - this
        }.let {
            adTimer.adParseTime
        }
    }

    private fun sendEvents(urls: List<String>, builder: EventBuilder) {
        val data = builder.params

        // Reading the var into a local allows the smart cast and keeps one config for this whole
        // send.
        val currentConfig = config
        val headers = if (currentConfig != null) {
            currentConfig.getConfig()
        } else {
            ApiHeaders.empty()
        }

        urls.forEach { url ->
            val payloadUrl = adSettings.buildUrl(builder, headers, url, appInfo)

            // The fallback applies only if EVENT_NAME is absent, which createEvent always sets.
            val eventName = data[EventKey.EVENT_NAME] ?: "unknown event"

            val payload = EventPayload(
                eventName = eventName,
                finalUrl = payloadUrl,
            )

            EventSender.send(contentId, payload)
        }
    }

    fun reportPauseStart() {
        createEvent("pause_start").apply {
            setBufferingStats(playerSession)
        }.let { eventBuilder ->
            val urls = getTrackingEvents().pauseStart + eventTrackers.events.pauseStart
            sendEvents(urls, eventBuilder)
        }
    }

    fun reportPauseEnd() {
        createEvent("pause_end").apply {
            setBufferingStats(playerSession)
        }.let { eventBuilder ->
            val urls = getTrackingEvents().pauseEnd + eventTrackers.events.pauseEnd
            sendEvents(urls, eventBuilder)
        }
    }

    fun reportError(title: String, throwable: Throwable?, responseCode: String?, errorInfo: ErrorId?) {
        createEvent("error").apply {
            params[EventKey.ERROR_TITLE] = title

            setErrorAdvert(throwable)

            // A null errorInfo yields the literal string "null", not a missing key.
            params[EventKey.ERROR_ID] = errorInfo?.code.toString()

            // The key is added only when a response code is given.
            responseCode?.let { code ->
                params[EventKey.INDIVIDUAL_ERROR_CODE] = code
            }

            setBufferingStats(playerSession)
        }.let { eventBuilder ->
            val urls = getTrackingEvents().error + eventTrackers.events.error
            sendEvents(urls, eventBuilder)
        }
    }

    private fun getTrackingEvents(): EventUrls {
        // Mapped again on every call so that a config replaced later takes effect.
        return EventUrlMapper.instance.mapEvents(config?.tracking?.events)
    }

    fun reportSocdemLoad(socDemUrl: String) {
        createEvent("socdem_load").apply {
            setBufferingStats(playerSession)
            setSocDemUrl(socDemUrl)
        }.let { eventBuilder ->
            val urls = getTrackingEvents().socdemLoad + eventTrackers.events.socdemLoad
            sendEvents(urls, eventBuilder)
        }
    }
}
