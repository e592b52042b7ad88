/*
 * Holds the player's current state in one process-wide StateFlow, starting at Empty; setState
 * overwrites it, and stateFlow collectors get each newly distinct value.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.welsavia.channelone.tv1player.player.PlayerState

object PlayerStateBus {

    val state: MutableStateFlow<PlayerState> = MutableStateFlow(PlayerState.Empty)

    val stateFlow: StateFlow<PlayerState> = state.asStateFlow()

    fun setState(newState: PlayerState) {
        state.value = newState
    }
}
