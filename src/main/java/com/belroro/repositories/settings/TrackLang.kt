/*
 * Holds a track's language code and label, both defaulting to empty strings.
 */
package com.belroro.repositories.settings

data class TrackLang(
    val trackLanguage: String = "",
    val trackLabel: String = "",
) {
    companion object
}
