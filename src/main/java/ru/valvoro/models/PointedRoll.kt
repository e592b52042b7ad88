/*
 * Describes one roll at a numeric point, with its URLs, promo URL and a placeholder map.
 * preparedUrls builds, on first access only, copies of the URLs with placeholder markers replaced,
 * keeping each item's type.
 */
package ru.valvoro.models

import kotlin.text.trimIndent
import kotlin.text.trimMargin

class PointedRoll(
    val urls: List<RollURLItem> = emptyList(),
    val promoUrl: String? = null,
    val point: Double = 0.0,
    val placeholders: Map<String, String> = emptyMap()
)  {

    // Substitutes every $$$key$$$ marker in the urls (case-insensitive) with its placeholder value
    val preparedUrls:List<RollURLItem> by lazy {
        urls.map {
            var url = it.url
            for ((key, value) in placeholders) {
                url = url.replace("\$\$\$$key\$\$\$", value, true)
            }
            RollURLItem(url, it.type)
        }
    }

    /**
     * Prints point, placeholders and urls on indented lines once the '|' margins are stripped.
     */
    override fun toString(): String {
        return """
            |PointedRoll:
            |   point: $point
            |   placeholders: ${placeholders.toString()}, 
            |   urls : size = ${urls.size}, $urls,
            |   promoUrl: $promoUrl
            """.trimIndent().trimMargin().trimMargin()

    }
}
