/*
 * Holds latency probe timings in milliseconds, each with a default, such as a 500 ms call timeout.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatencyProbeSettings(
    val callTimeoutMilliseconds: Long = 500,
    val timeBetweenCallsMilliseconds: Long = 1_000,
    val timeBetweenBurstsMilliseconds: Long = 5_000,
    val chunkExpirationProbingMs: Int? = null
)
