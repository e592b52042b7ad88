package ru.valvoro.interfaces.adstate

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Fallback implementation used when no banner is needed.
 */
object NoBannerMeta : NoBannerAdMeta {
    /**
     * Empty block, so awaiting only waits for the coroutine to run.
     */
    val dataPromise: Deferred<Unit> = GlobalScope.async { }
    val metaPromise = GlobalScope.async { NoBannerMeta }
}
