package ru.valvoro.ctc_android_adsdk

import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider
import ru.valvoro.interfaces.AdContentProvider
import tv.valvoro.ads.listeners.AdsBlockEvent

/**
 * Creates an [YandexInstreamContentProvider] for the given page/category IDs.
 *
 * A failure while obtaining the context is reported to the event bus;
 * a failing provider constructor just yields `null`.
 *
 * @receiver The [AdViewer] instance providing context.
 * @param pageId Yandex page ID.
 * @param categoryId Yandex category ID.
 * @param pageRefParams Key-value parameters passed to the provider.
 * @param complexSettings Settings for error event reporting.
 * @return The content provider, or `null` if creation fails.
 */
internal fun AdViewer.createYandexProvider(
    pageId: String,
    categoryId: String,
    pageRefParams: Map<String, String>,
    complexSettings: ComplexSettings,
): AdContentProvider? {
    return try {
        val providerContext = context
        try {
            YandexInstreamContentProvider(providerContext, pageId, categoryId, pageRefParams)
        } catch (_: Exception) {
            null
        }
    } catch (e: Exception) {
        complexSettings.adsBlockEventBus?.post(
            AdsBlockEvent.AdRequestError("pageId:$pageId; categoryId:$categoryId", e)
        )
        null
    }
}
