package com.npaw.balancer.providers.p2p

internal interface P2pTimeProvider {
    /**
     * GrowingSegmentReader subtracts two of these readings to get elapsed wait time in
     * milliseconds.
     */
    fun elapsedRealtime(): Long

    fun currentTimeMillis(): Long
}
