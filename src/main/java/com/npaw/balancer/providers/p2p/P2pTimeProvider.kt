package com.npaw.balancer.providers.p2p

internal interface P2pTimeProvider {
    /**
     * GrowingSegmentReader subtracts two of these readings to get elapsed wait time in
     * milliseconds.
     */
    fun elapsedRealtime(): Long

    fun currentTimeMillis(): Long
}

/**
 * The device clocks: elapsedRealtime counts from boot and does not jump when the wall clock is
 * changed.
 */
internal object SystemP2pTimeProvider : P2pTimeProvider {
    override fun elapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
