/*
 * Sealed error state: Empty when there is no error, or Error wrapping the exception.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface PlayerErrorState {
    object Empty : PlayerErrorState
    data class Error(val ex: Exception) : PlayerErrorState
}
