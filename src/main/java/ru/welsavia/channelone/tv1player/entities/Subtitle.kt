/*
 * A mutable data class holding an optional track and label, both null by default.
 */
package ru.welsavia.channelone.tv1player.entities

data class Subtitle(
    var track: String? = null,
    var label: String? = null
)
