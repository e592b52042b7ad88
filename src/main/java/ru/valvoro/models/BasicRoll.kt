/*
 * Carries a roll's URL list and optional promo URL, both defaulting to empty or null, with a
 * multi-line toString.
 */
package ru.valvoro.models

import kotlin.text.trimIndent
import kotlin.text.trimMargin

class BasicRoll(
    val urls: List<RollURLItem> = emptyList(),
    val promoUrl: String? = null
) {
    override fun toString(): String {
        // trimIndent removes the shared indent, then trimMargin strips each leading '|'; the
        // second trimMargin finds no margins left to remove.
        return """
            |BasicRoll:
            |   urls : size = ${urls.size}, $urls 
            |   promoUrl: $promoUrl
            """.trimIndent().trimMargin().trimMargin()

    }
}
