/*
 * Immutable data class in which every field has a default, so a no-argument
 * FirstChunkProbeSettings() gives the full default set.
 */
package com.npaw.balancer.models

internal data class FirstChunkProbeSettings(
    val enabled: Boolean = true,
    val connectTimeoutMs: Long = 1500,
    val totalDownloadTimeoutMs: Long = 5000,
    val safetyFactor: Double = 1.1,
    val minSamplesBeforeAbort: Int = 3,
    val onlyForVideoSegments: Boolean = true,
)
