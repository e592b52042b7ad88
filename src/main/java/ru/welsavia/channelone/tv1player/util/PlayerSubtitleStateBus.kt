/*
 * Keeps the current subtitle state in one process-wide StateFlow, starting at Empty;
 * setSubtitleState overwrites it, and subtitleStateFlow collectors get each newly distinct value.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.welsavia.channelone.tv1player.player.PlayerSubtitleState

object PlayerSubtitleStateBus {

    val subtitleState: MutableStateFlow<PlayerSubtitleState> = MutableStateFlow(PlayerSubtitleState.Empty)

    val subtitleStateFlow: StateFlow<PlayerSubtitleState> = subtitleState.asStateFlow()

    fun setSubtitleState(state: PlayerSubtitleState) {
        subtitleState.value = state
    }
}
