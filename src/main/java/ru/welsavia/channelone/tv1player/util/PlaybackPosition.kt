package ru.welsavia.channelone.tv1player.util

/**
 * Where playback of a video should resume: the window index and the position in it. -1 in both
 * means no saved position.
 */
data class PlaybackPosition(
    val windowIndex: Int = -1,
    val positionMs: Long = -1L
)
