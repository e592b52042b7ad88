/*
 * Holds the current VolumeState process-wide, starting at Empty. setState replaces it, and
 * collectors of stateFlow see the latest value; equal consecutive values are not re-emitted.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.VolumeState

object VolumeStateBus {
    val state: MutableStateFlow<VolumeState> = MutableStateFlow(VolumeState.Empty)
    val stateFlow: StateFlow<VolumeState> = state.asStateFlow()

    fun setState(newState: VolumeState) {
        state.value = newState
    }
}
