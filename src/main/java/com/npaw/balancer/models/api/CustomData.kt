/*
 * Groups settings mapped from the JSON keys latencyProbe, cdnBWEstimation, bolina and cdnTimeout,
 * each defaulting to its no-argument instance, plus a free-form options map that defaults to null.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomData(
    @Json(name = "latencyProbe") val latencyProbeSettings: LatencyProbeSettings = LatencyProbeSettings(),
    @Json(name = "cdnBWEstimation") val cdnBandwidthEstimationSettings: CdnBandwidthEstimationSettings = CdnBandwidthEstimationSettings(),
    @Json(name = "bolina") val bolinaSettings: BolinaSettings = BolinaSettings(),
    @Json(name = "cdnTimeout") val cdnTimeoutSettings: CdnTimeoutSettings = CdnTimeoutSettings(),
    @Json(name = "options") val options: Map<String, Any?>? = null
)
