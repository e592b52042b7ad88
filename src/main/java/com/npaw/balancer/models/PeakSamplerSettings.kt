/*
 * Immutable data class with defaults for all fields; minBytesPerCall defaults to 64 * 1024 =
 * 65536.
 */
package com.npaw.balancer.models

internal data class PeakSamplerSettings(
    val warmupMs: Long = 600,
    val tickMs: Long = 200,
    val minReadsForEarlySample: Int = 3,
    val minBytesPerCall: Long = 64 * 1024,
)
