/*
 * Sealed volume state: either Empty or VolumeChanged holding the sound flag.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface VolumeState {

    object Empty : VolumeState

    data class VolumeChanged(val isSoundEnabled: Boolean) : VolumeState
}
