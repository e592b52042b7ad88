package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.withTimeout
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings

/**
 * Throws TimeoutCancellationException and cancels loadAd if it runs longer than timeoutMillis.
 */
internal suspend fun AdViewer.requestAdWithTimeout(
        timeoutMillis: Long,
        requestUrl: String,
        adTag: String?,
        headers: Map<String, String>,
        adViewer: AdViewer,
        settings: ComplexSettings
) = withTimeout(timeoutMillis) {
    loadAd(requestUrl, settings)
}
