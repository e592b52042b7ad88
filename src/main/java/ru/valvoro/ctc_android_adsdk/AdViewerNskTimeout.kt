/*
 * Builds an NskContentProvider for an AdViewer within a time limit. It returns null if reading the
 * context or running the constructor throws. If the block runs past timeoutMillis, withTimeout
 * throws TimeoutCancellationException instead.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.withTimeout
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.NskContentProvider
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import tv.valvoro.ads.listeners.AdsBlockEvent

internal suspend fun AdViewer.createNskProviderWithTimeout(
        timeoutMillis: Long,
        adViewer: AdViewer,
        settings: ComplexSettings,
        nskSettings: NskSettings
) = withTimeout(timeoutMillis) {
    // The context comes from the adViewer parameter, not the receiver.
    val context = try {
        adViewer.context
    } catch (e: Exception) {
        // Only this failure is reported: an AdRequestError tagged with the stream id is posted
        // when the bus exists.
        settings.adsBlockEventBus?.post(
                AdsBlockEvent.AdRequestError(
                        nskSettings.streamId,
                        e
                )
        )
        return@withTimeout null
    }
    // A failure inside the provider constructor yields null without reporting an event
    try {
        // The provider takes its pause state and its load, render and show timeouts from the
        // shared settings.
        NskContentProvider(
                nskSettings,
                context,
                settings.paused,
                settings.loadTimeout,
                settings.renderTimeout,
                settings.showTimeout
        )
    } catch (e: Exception) {
        null
    }
}
