/*
 * Models ads-block lifecycle events as a closed set, so a when over AdsBlockEvent can be
 * exhaustive without an else branch.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

sealed class AdsBlockEvent {
    object AdsBlockStarted : AdsBlockEvent()
    object AdsBlockCompleted : AdsBlockEvent()
    data class AdRequest(val adData: AdData) : AdsBlockEvent()
    data class AdRequestError(val vastUrl: String, val error: Throwable) : AdsBlockEvent()
    data class AdPrepared(val hasCreatives: Boolean) : AdsBlockEvent()
}
