/*
 * Keeps the current playback quality state in one process-wide StateFlow, starting at Empty;
 * setQualityState overwrites it, and qualityStateFlow collectors get each newly distinct value.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.welsavia.channelone.tv1player.player.PlayerQualityState

object PlayerQualityStateBus {

    val qualityState: MutableStateFlow<PlayerQualityState> = MutableStateFlow(PlayerQualityState.Empty)

    val qualityStateFlow: StateFlow<PlayerQualityState> = qualityState.asStateFlow()

    fun setQualityState(newState: PlayerQualityState) {
        qualityState.value = newState
    }
}
