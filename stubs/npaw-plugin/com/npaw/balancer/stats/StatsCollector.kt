// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the balancer's
// statistics, as far as the bundled balancer code reads them.
package com.npaw.balancer.stats

/** Collects nothing on the device: every snapshot is empty. */
open class StatsCollector {
    /** Smoothed concurrency ratio by level; empty while nothing was measured. */
    open fun snapshotConcurrencyEmaRatio(): Map<Int, Double> = emptyMap()
}
