/*
 * Diagnostic settings mapped by Moshi; every field has a default, with all flags false and the
 * timeout 300000 ms, read from the JSON key "timeout".
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DiagnosticConfigSettings(
    val balancerEnabled: Boolean = false,
    val videoAnalyticsEnabled: Boolean = false,
    val adAnalyticsEnabled: Boolean = false,
    val appAnalyticsEnabled: Boolean = false,
    @Json(name = "timeout") val reportTriggerTimeoutMilliseconds: Long = 300000L
)
