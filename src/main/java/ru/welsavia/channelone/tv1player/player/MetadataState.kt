/*
 * Describes timed metadata as either Empty or a change carrying a Long timestamp.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface MetadataState {
    object Empty : MetadataState
    data class MetadataChanged(val timestamp: Long) : MetadataState
}
