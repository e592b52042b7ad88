/*
 * Gathers ad tracking values as strings. Every put and set method except two writes into the
 * single params map. Buffering stats and request numbers each go into their own ordered map, which
 * stays null until its setter runs and is replaced whole on each call. Null or empty inputs are
 * skipped, so an earlier value under that key stays. putCreativeInfo and putVastAd both write
 * VAST_URL and CREATIVE_SRC_URL, so whichever runs last with a non-null value wins.
 */
package valvovia


import ru.welsavia.channelone.tv1player.url.Mustache
import java.util.EnumMap
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver

/**
 * Collects ad tracking values as strings keyed by Mustache. The EnumMap holds one value per key,
 * so a later put overwrites an earlier one.
 */
class AdTrackingParams {

    @JvmField
    val params: EnumMap<Mustache, String> = EnumMap(Mustache::class.java)

    /**
     * Null until setBufferingStats runs, then a copy that keeps the resolver map's iteration
     * order.
     */
    @JvmField
    var bufferingParams: LinkedHashMap<Mustache, String>? = null

    /**
     * Null until setRequestNumbers runs, then always holds CREATIVE_NUM followed by
     * AD_REQUEST_NUM.
     */
    @JvmField
    var requestNumbers: LinkedHashMap<Mustache, String>? = null

    fun putCreativeInfo(trackingData: TrackingData?) {
        if (trackingData != null) {
            val vastUrl = trackingData.vastUrl
            if (vastUrl != null) {
                params[Mustache.VAST_URL] = vastUrl
            }
            val contentUrl = trackingData.contentUrl
            if (contentUrl != null) {
                params[Mustache.CREATIVE_SRC_URL] = contentUrl
            }
        }
    }

    /**
     * A null argument writes nothing. Numbers are stored through toString, so an HTTP status of
     * 404 becomes "404". AD_POSITION is the only key written for every non-null argument.
     */
    fun putVastAd(adTrackingData: AdTrackingData?) {
        if (adTrackingData != null) {
            val vastUrl = adTrackingData.vastUrl
            if (vastUrl != null) {
                params[Mustache.VAST_URL] = vastUrl
            }
            val contentUrl = adTrackingData.contentUrl
            if (contentUrl != null) {
                params[Mustache.CREATIVE_SRC_URL] = contentUrl
            }
            val contentType = adTrackingData.contentType
            if (contentType != null) {
                params[Mustache.CREATIVE_SRC_TYPE] = contentType
            }
            val bannerId = adTrackingData.bannerId
            if (bannerId != null) {
                params[Mustache.AD_CREATIVE_BANNER_ID] = bannerId
            }
            // AD_POSITION is always set when data is present; the when covers every AdType.
            val position = when (adTrackingData.adType) {
                AdType.PREROLL -> "preroll"
                AdType.MIDROLL -> "midroll"
                AdType.PAUSEROLL -> "pauseroll"
                AdType.CATCHUP_PREROLL -> "catchup_preroll"
                AdType.CATCHUP_MIDROLL -> "catchup_midroll"
                AdType.CATCHUP_PAUSEROLL -> "catchup_pauseroll"
            }
            params[Mustache.AD_POSITION] = position
            val adTrackingUrl = adTrackingData.adTrackingUrl
            if (adTrackingUrl != null) {
                params[Mustache.AD_TRACKING_URL] = adTrackingUrl
            }
            val httpStatus = adTrackingData.adTrackingFailedHttpStatus
            if (httpStatus != null) {
                params[Mustache.AD_TRACKING_FAILED_HTTP_STATUS] = httpStatus.toString()
            }
            val errorCount = adTrackingData.adTrackingFailedErrorCount
            if (errorCount != null) {
                params[Mustache.AD_TRACKING_FAILED_ERROR_COUNT] = errorCount.toString()
            }
            val bitrate = adTrackingData.bitrate
            if (bitrate != null) {
                params[Mustache.BITRATE] = bitrate.toString()
            }
        }
    }

    fun setBufferingStats(stats: TimeCountsResolver) {
        // The resolver charges the running span first, so the counts are current. Only
        // BUFFERING_SEC is rounded; the other seconds values truncate. Each call replaces the
        // whole map.
        bufferingParams = LinkedHashMap(stats.buildTimeCounts())
    }

    fun setErid(str: String) {
        params[Mustache.ERID] = str
    }

    fun setErrorAdvert(th: Throwable?) {
        val sb = StringBuilder()
        if (th != null) {
            sb.append(th.javaClass.simpleName + ':')
            var message = th.message
            if (message == null) {
                message = "No message"
            }
            sb.append(message.take(59))
            sb.append(".")
            for (stackTraceElement in th.stackTrace) {
                sb.append(" ")
                var fileName = stackTraceElement.fileName
                if (fileName == null) {
                    fileName = "Unknown file"
                }
                sb.append(fileName)
                sb.append(":")
                sb.append(stackTraceElement.lineNumber)
            }
        }
        // The builder is empty only for a null throwable, because a non-null one always appends
        // its class name and a colon. The 200-character cap then cuts long stack listings.
        val text = if (sb.length == 0) "unknown error" else sb.toString().trim()
        params[Mustache.ERROR_ADV] = text.take(200)
    }

    fun setErrorTitle(th: Throwable) {
        // Keeps the text after the last dot, so java.io.IOException gives "IOException". A name
        // with no dot gives "", not the full name.
        params[Mustache.ERROR_TITLE] = th.javaClass.name.substringAfterLast(".", "")
    }

    /**
     * Null counts as false, so "1" is written only for true.
     */
    fun setIsAdPod(bool: Boolean?) {
        val value = when (bool) {
            true -> "1"
            false, null -> "0"
        }
        params[Mustache.IS_AD_POD] = value
    }

    /**
     * Null numbers become empty strings. For example, (3, null) gives CREATIVE_NUM "3" and
     * AD_REQUEST_NUM "".
     */
    fun setRequestNumbers(num: Int?, num2: Int?) {
        val pair = Pair(Mustache.CREATIVE_NUM, num?.toString() ?: "")
        val adParamKey = Mustache.AD_REQUEST_NUM
        val requestNum: String = if (num2 != null) {
            num2.toString()
        } else {
            ""
        }
        requestNumbers = linkedMapOf(pair, Pair(adParamKey, requestNum))
    }

    fun setSocDemUrl(str: String) {
        // An empty string leaves any earlier SOCDEM_RESULT in place.
        if (str.length > 0) {
            params[Mustache.SOCDEM_RESULT] = str
        }
    }

    companion object
}
