package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.MetadataState

/**
 * Holds the latest MetadataState, starting at Empty. Setting an equal value again notifies no collector.
 */
object MetadataStateBus {
    private val state: MutableStateFlow<MetadataState> = MutableStateFlow(MetadataState.Empty)
    val metadataStateFlow: StateFlow<MetadataState> = state.asStateFlow()

    fun setMetadataState(value: MetadataState) {
        state.value = value
    }
}
