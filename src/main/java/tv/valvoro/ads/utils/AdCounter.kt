/*
 * Holds two process-wide atomic counters, starting at zero, updatable from any thread.
 */
package tv.valvoro.ads.utils

import java.util.concurrent.atomic.AtomicInteger

object AdCounter {
    val pendingCount = AtomicInteger(0)
    val totalCount = AtomicInteger(0)
}
