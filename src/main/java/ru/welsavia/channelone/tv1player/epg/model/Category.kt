/*
 * Holds a category's contractor EPG id, its own id and title, all strings.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Category(
    val categoryIdInContractorEpg: String,
    val id: String,
    val title: String
) {
    companion object
}
