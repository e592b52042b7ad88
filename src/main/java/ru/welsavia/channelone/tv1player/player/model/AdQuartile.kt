/*
 * Three quartile marks; the empty companion lets extensions attach to AdQuartile.Companion.
 */
package ru.welsavia.channelone.tv1player.player.model

enum class AdQuartile {

    FIRST,
    SECOND,
    THIRD;

    companion object
}
