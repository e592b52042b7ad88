/*
 * Pairs a description text with the ISO 639-1 code of its language.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Description(
    val lang_iso639_1: String,
    val description: String
) {
    companion object
}
