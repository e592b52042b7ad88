/*
 * Describes the duration as either Empty or a changed duration held as a Long.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface DurationState {
    object Empty : DurationState
    data class DurationChanged(val duration: Long) : DurationState
}
