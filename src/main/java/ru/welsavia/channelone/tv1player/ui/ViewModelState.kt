/*
 * Sealed set of view model states: loading, ready with a RemoteConfig, and two buffering states,
 * resumed and timed out.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig

internal sealed interface ViewModelState {

    object Loading : ViewModelState
    data class Ready(val data: RemoteConfig) : ViewModelState
    object BufferingResume : ViewModelState
    object BufferingTimeout : ViewModelState

}
