/*
 * An immutable data class of a video's height, width and bitrate, compared by value.
 */
package ru.welsavia.channelone.tv1player.entities

data class VideoProperties(
    val height: Int,
    val width: Int,
    val bitrate: Int
)
