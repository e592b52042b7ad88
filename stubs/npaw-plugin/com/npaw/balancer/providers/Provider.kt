// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the balancer's
// delivery provider, as far as the bundled balancer code calls it.
package com.npaw.balancer.providers

/**
 * A source the balancer can fetch chunks from. It remembers when it last served a trial.
 */
abstract class Provider {

    /** Wall-clock time of the last trial this provider served, 0 before the first. */
    @Volatile
    var lastUsedForTrialMs: Long = 0L
        private set

    fun touchLastUsedForTrial() {
        lastUsedForTrialMs = System.currentTimeMillis()
    }
}
