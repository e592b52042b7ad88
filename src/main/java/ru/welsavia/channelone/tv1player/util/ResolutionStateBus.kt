/*
 * Keeps the current video resolution state in one process-wide StateFlow, starting at Empty;
 * setResolutionState overwrites it, and resolutionStateFlow collectors get each newly distinct
 * value.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.welsavia.channelone.tv1player.player.VideoResolutionState

internal object ResolutionStateBus {

	val _resolutionState: MutableStateFlow<VideoResolutionState> = MutableStateFlow(VideoResolutionState.Empty)

	internal val resolutionStateFlow: StateFlow<VideoResolutionState> = _resolutionState.asStateFlow()

	fun setResolutionState(newState: VideoResolutionState) {
		_resolutionState.value = newState
	}
}
