/*
 * Builds an AdObject chosen by the engine string. It returns null for an unknown engine or a
 * missing required field.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.entries.AdEntry
import ru.welsavia.channelone.tv1player.api.model.AdObject

fun AdEntry.toAdObject(): AdObject? {
    return when (adsEngine) {
        "vast_creative" -> {
            adsServerUrl?.let { url ->
                AdObject.Modern(url, upid)
            }
        }
        "yandex_sdk_creative" -> {
            yandexPartnerId?.let { url ->
                val params = HashMap<String, String>()
                // Drops entries whose value is null, so the map holds only non-null strings.
                yandexAdsNetworkParams?.forEach { (key, value) -> value?.let { params[key] = it } }
                AdObject.YandexInstream(url, yandexAdsNetworkCategory, params)
            }
        }
        else -> null
    }
}
