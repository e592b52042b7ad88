/*
 * Each callback takes the same payload as its matching AdsBlockEvent, and all of them default to
 * no-ops.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

open class AdsBlockListener {
    open fun onStart() {}

    open fun onRequest(adData: AdData) {}

    open fun onRequestError(vastUrl: String, error: Throwable) {}

    open fun onPrepared(hasCreatives: Boolean) {}
}
