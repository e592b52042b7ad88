/*
 * Pairs a subtitle language code with its display label.
 */
package com.belroro.repositories.settings.player.entities

data class LanguageAndLabel(
    val language: String = "",
    val label: String = ""
) {
    companion object {
        /**
         * A shared all-default instance, which compares equal by value to LanguageAndLabel().
         */
        val EMPTY = LanguageAndLabel()
    }
}
