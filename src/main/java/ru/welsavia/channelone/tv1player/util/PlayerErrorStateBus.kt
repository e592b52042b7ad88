/*
 * Keeps the latest player error state in one process-wide StateFlow, starting at Empty;
 * setErrorState overwrites it, and errorStateFlow collectors get each newly distinct value.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.welsavia.channelone.tv1player.player.PlayerErrorState

object PlayerErrorStateBus {

    val errorState: MutableStateFlow<PlayerErrorState> = MutableStateFlow(PlayerErrorState.Empty)

    val errorStateFlow: StateFlow<PlayerErrorState> = errorState.asStateFlow()

    fun setErrorState(newState: PlayerErrorState) {
        errorState.value = newState
    }
}
