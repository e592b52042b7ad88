/*
 * Wraps a language string used when selecting player audio or subtitles.
 */
package com.belroro.repositories.settings.player.entities

data class PlayerLanguage(
    val language: String
) {
    /**
     * The empty companion gives extension members a PlayerLanguage.Companion to attach to.
     */
    companion object
}
