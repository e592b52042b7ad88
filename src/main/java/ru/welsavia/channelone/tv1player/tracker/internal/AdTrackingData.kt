/*
 * Holds one ad tracking event's details: ad type, VAST and content URLs, banner id, a failed
 * tracking URL with its HTTP status and error count, and pod counts.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.player.model.AdType

data class AdTrackingData(
    val adType: AdType,
    val vastUrl: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,
    val bannerId: String? = null,
    val adTrackingUrl: String? = null,
    val adTrackingFailedHttpStatus: Int? = null,
    val adTrackingFailedErrorCount: Int? = null,
    val erid: String? = null,
    val isAdPod: Boolean? = false,
    val requestAdCount: Int? = null,
    val playAdCount: Int? = null
)
