package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.DurationState

/**
 * Holds the latest DurationState, starting at Empty. Setting an equal value again notifies no collector.
 */
object DurationStateBus {
    private val state: MutableStateFlow<DurationState> = MutableStateFlow(DurationState.Empty)
    val stateFlow: StateFlow<DurationState> = state.asStateFlow()

    fun setDurationState(value: DurationState) {
        state.value = value
    }
}
