package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerBufferingState

/**
 * Holds the latest PlayerBufferingState, starting at Empty. Setting an equal value again notifies no collector.
 */
object PlayerBufferingStateBus {
    private val state: MutableStateFlow<PlayerBufferingState> = MutableStateFlow(PlayerBufferingState.Empty)
    val stateFlow: StateFlow<PlayerBufferingState> = state.asStateFlow()

    fun setBufferingState(value: PlayerBufferingState) {
        state.value = value
    }
}
