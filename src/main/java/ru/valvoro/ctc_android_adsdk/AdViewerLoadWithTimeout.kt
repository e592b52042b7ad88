package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.interfaces.AdContentProvider

/**
 * Runs [loadAd] with a time limit using [withTimeoutOrNull].
 *
 * @receiver The [AdViewer] instance.
 * @param requestTimeout Maximum time in milliseconds to wait for the ad response.
 * @param initUrl The raw VAST endpoint URL.
 * @param complexSettings Bundle of SDK, ad-slot, and network settings.
 * @return The loaded [AdContentProvider], or `null` if loading failed or timed out.
 */
internal suspend fun AdViewer.loadWithTimeout(
    requestTimeout: Long,
    initUrl: String,
    complexSettings: ComplexSettings,
): AdContentProvider? {
    return withTimeoutOrNull(requestTimeout) {
        loadAd(initUrl, complexSettings)
    }
}
