package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.entries.AdEntry
import ru.welsavia.channelone.tv1player.api.model.AdObject

/**
 * An unknown type or a missing URL for the type yields null.
 */
fun AdEntry.toAdObject(): AdObject? {
    return when (type) {
        "vast_creative" -> {
            vastUrl?.let { url ->
                AdObject.Modern(url, vastExtra)
            }
        }
        "yandex_sdk_creative" -> {
            yandexUrl?.let { url ->
                val params = HashMap<String, String>()
                // Entries with null values are dropped from the params map.
                yandexParams?.forEach { (key, value) -> value?.let { params[key] = it } }
                AdObject.YandexInstream(url, params, yandexExtra)
            }
        }
        else -> null
    }
}
