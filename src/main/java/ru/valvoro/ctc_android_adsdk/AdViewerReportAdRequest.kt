package ru.valvoro.ctc_android_adsdk

import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdsBlockEvent
import tv.valvoro.ads.utils.AdCounter

/**
 * Reports an ad request to the event bus.
 * Increments the total request counter and posts an [AdsBlockEvent.AdRequest].
 *
 * @receiver The [AdViewer] instance whose ad view state is queried.
 * @param complexSettings Settings containing the event bus.
 */
internal suspend fun AdViewer.reportAdRequest(complexSettings: ComplexSettings) {
    AdCounter.totalCount.incrementAndGet()
    complexSettings.adsBlockEventBus?.let {
        val adUrl = this.url
        try {
            val isAdPod = adView?.getIsAdPod()
            val adData = AdData(
                vastUrl = adUrl,
                isAdPod = isAdPod,
                requestAdCount = AdCounter.totalCount.get(),
                playAdCount = AdCounter.pendingCount.get()
            )
            it.post(AdsBlockEvent.AdRequest(adData))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
