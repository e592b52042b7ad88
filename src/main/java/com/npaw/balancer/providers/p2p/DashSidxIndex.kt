/*
 * Holds a parsed sidx timescale and the segments whose time units it defines.
 */
package com.npaw.balancer.providers.p2p

data class DashSidxIndex(
    val timescale: Long,
    val segments: List<DashSidxSegment>
)
