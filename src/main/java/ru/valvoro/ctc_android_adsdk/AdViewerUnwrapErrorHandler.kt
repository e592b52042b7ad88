/*
 * Handles a failure while unwrapping an ad, given the tracking URL, an HTTP status code and the
 * error. In a coroutine on the AdViewer, it posts GotErrorWhileUnwrap and then AdError to the
 * processing event bus, each carrying equal AdData.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.launch
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent

internal class AdViewerUnwrapErrorHandler(
        private val adViewer: AdViewer
): Function3<String, Int, Throwable, Unit> {

    override fun invoke(adTrackingUrl: String, code: Int, error: Throwable) {
        // Launching makes invoke return at once, so the events are posted later.
        adViewer.launch {
            // isAdPod stays null when no adView is attached.
            val isAdPod = adViewer.adView?.getIsAdPod()
            val settings = adViewer.adSettings
            // If the processing event bus is null, neither event is posted.
            settings.processingEventBus
                    ?.post(AdProcessingEvent.GotErrorWhileUnwrap(
                            AdData(
                                    adTrackingUrl = adTrackingUrl,
                                    adTrackingFailedHttpStatus = code,
                                    isAdPod = isAdPod
                            ), error))
            settings.processingEventBus
                    ?.post( AdProcessingEvent.AdError(
                            AdData(
                                    adTrackingUrl = adTrackingUrl,
                                    adTrackingFailedHttpStatus = code,
                                    isAdPod = isAdPod
                            ), error))
        }
    }
}
