/*
 * Pairs an episode's id with its number, both kept as strings.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Episode(
    val id: String,
    val num: String
) {
    companion object
}
