/*
 * Collects per-ad values keyed by Mustache for filling tracking URL templates. Callers fill the
 * shared values map through the put methods, and each method overwrites only the keys it sets, so
 * data from earlier calls stays until it is replaced. Request and creative numbers live in a
 * separate ordered map, and time counts are a snapshot taken when loadTimeCounts runs.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import java.util.EnumMap
import java.util.LinkedHashMap
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.url.Mustache

class MustacheContainer {
    /**
     * Iterates in Mustache declaration order, and a key is absent until some put call sets it.
     */
    val values: EnumMap<Mustache, String> =
        EnumMap(Mustache::class.java)
    /**
     * Stays null until loadTimeCounts is called, and each later call replaces it with a fresh
     * snapshot.
     */
    var timeCounts: Map<Mustache, String>? = null
        private set
    var numbers: LinkedHashMap<Mustache, String>? = null
        private set

    fun putNumbers(creativeNum: Int?, adRequestNum: Int?) {
        // Replaces the whole map on each call; a null number becomes an empty string, and
        // CREATIVE_NUM stays ahead of AD_REQUEST_NUM.
        numbers = linkedMapOf(
            Mustache.CREATIVE_NUM to (creativeNum?.toString() ?: ""),
            Mustache.AD_REQUEST_NUM to (adRequestNum?.toString() ?: ""),
        )
    }

    fun putAdTrackingData(adTrackingData: AdTrackingData?) {
        // Only non-null fields write, so values left from an earlier ad survive wherever the new
        // data has nulls.
        adTrackingData ?: return
        adTrackingData.vastUrl?.let { values[Mustache.VAST_URL] = it }
        adTrackingData.contentUrl?.let { values[Mustache.CREATIVE_SRC_URL] = it }
        adTrackingData.contentType?.let { values[Mustache.CREATIVE_SRC_TYPE] = it }
        adTrackingData.bannerId?.let { values[Mustache.AD_CREATIVE_BANNER_ID] = it }
        when (adTrackingData.adType) {
            AdType.PREROLL -> values[Mustache.AD_POSITION] = "preroll"
            AdType.PAUSEROLL -> values[Mustache.AD_POSITION] = "pauseroll"
            AdType.MIDROLL -> values[Mustache.AD_POSITION] = "midroll"
            AdType.CATCHUP_PREROLL -> values[Mustache.AD_POSITION] = "catchup_preroll"
            AdType.CATCHUP_MIDROLL -> values[Mustache.AD_POSITION] = "catchup_midroll"
            AdType.CATCHUP_PAUSEROLL -> values[Mustache.AD_POSITION] = "catchup_pauseroll"
        }
        adTrackingData.adTrackingUrl?.let {
            values[Mustache.AD_TRACKING_URL] = it
        }
        adTrackingData.adTrackingFailedHttpStatus?.let {
            values[Mustache.AD_TRACKING_FAILED_HTTP_STATUS] = it.toString()
        }
        adTrackingData.adTrackingFailedErrorCount?.let {
            values[Mustache.AD_TRACKING_FAILED_ERROR_COUNT] = it.toString()
        }
    }

    fun putErid(erid: String) {
        values[Mustache.ERID] = erid
    }

    fun putErrorDetails(throwable: Throwable?) {
        values[Mustache.ERROR_ADV] = throwable
            ?.let {
                buildString {
                    append("${throwable::class.java.simpleName}:")
                    append(throwable.message?.take(59) ?: "No message")
                    append(".")
                    throwable.stackTrace.forEach {
                        append(" ")
                        append(it.fileName ?: "Unknown file")
                        append(":")
                        append(it.lineNumber)
                    }
                }
            }
            ?.trim()
            .orEmpty().ifEmpty { "unknown error" }.take(200)
    }

    fun putErrorTitle(throwable: Throwable) {
        // Keeps the text after the last dot, so java.io.IOException gives IOException; a name with
        // no dot gives an empty string.
        values[Mustache.ERROR_TITLE] = throwable::class.java.name.substringAfterLast(".", "")
    }

    fun putIsAdPod(isAdPod: Boolean?) {
        // Null counts as false, so only true gives 1.
        values[Mustache.IS_AD_POD] = if (isAdPod == true) "1" else "0"
    }

    fun loadTimeCounts(timersContainer: TimeCountsResolver) {
        timeCounts = timersContainer.buildTimeCounts()
    }

    companion object
}
