package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import ru.welsavia.channelone.tv1player.util.ResolutionStateBus

/**
 * Collects resolution events until the coroutine is cancelled. On each change it takes the width
 * and height from the player itself, not from the event, and passes them to the TVIS container.
 * Empty events are ignored.
 */
internal suspend fun ModernValvoroTVPlayer.observeVideoResolution(): Nothing = coroutineScope {
    ResolutionStateBus
        .resolutionStateFlow
        .collect { state ->
            when (state) {
                is VideoResolutionState.Empty -> {
                    Unit
                }
                is VideoResolutionState.VideoResolutionStateChanged -> {
                    val videoPlayer = videoPlayer
                    videoPlayer.getVideoResolution().run {
                        tvisContainer.setResolution(width, height)
                    }
                }
            }
        }
}
