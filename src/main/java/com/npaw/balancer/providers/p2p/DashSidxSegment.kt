/*
 * One byte range, inclusive at both ends, with start time and duration in timescale units.
 */
package com.npaw.balancer.providers.p2p

data class DashSidxSegment(
    val start: Long,
    val endInclusive: Long,
    val presentationTimeUnits: Long,
    val durationUnits: Long
)
