/*
 * Sealed state: either empty, or the video's current width and height.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface VideoResolutionState {
    object Empty : VideoResolutionState

    data class VideoResolutionStateChanged(val width: Int, val height: Int) : VideoResolutionState
}
