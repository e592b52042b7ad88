/*
 * Sealed buffering events: none yet, start and end markers, or a change that carries the buffering
 * flag.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface PlayerBufferingState {
    object Empty : PlayerBufferingState
    object BufferingStart : PlayerBufferingState
    object BufferingEnd : PlayerBufferingState
    data class BufferingChanged(val isBuffering: Boolean) : PlayerBufferingState
}
