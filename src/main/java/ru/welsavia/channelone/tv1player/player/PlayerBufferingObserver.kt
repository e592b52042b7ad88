package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.PlayerBufferingStateBus

/**
 * Collects buffering events from the shared bus until the coroutine is cancelled, so the function
 * never returns normally. Only BufferingChanged events have an effect. They show or hide the
 * buffering indicator on the video panel in every case, but they feed the statistics time counter
 * only while main content is playing, so buffering during ads or before start is not counted.
 */
internal suspend fun ModernValvoroTVPlayer.observePlayerBufferingState(): Nothing = coroutineScope {
    PlayerBufferingStateBus
        .stateFlow
        .collect { state ->
            val videoPlayer = videoPlayer
            when (state) {
                is PlayerBufferingState.BufferingStart,
                is PlayerBufferingState.BufferingEnd,
                is PlayerBufferingState.Empty,
                -> {
                    // skip (ничего не делаем)
                }
                is PlayerBufferingState.BufferingChanged -> {
                    // Both the player and the panel are read into locals once per event, so one
                    // event acts on a single instance of each.
                    val videoPanel = videoPanel

                    if (videoPlayer.getCurrentState() is VideoPlayer.State.STARTED &&
                        videoPlayer.getContentType() is VideoPlayer.ContentType.MAIN
                    ) {
                        statisticTracker
                            ?.timeCountsResolver
                            ?.onBuffering(
                                state.isBuffering,
                            )
                    }
                    if (state.isBuffering) {
                        videoPanel.showBuffering()
                    } else {
                        videoPanel.hideBuffering()
                    }
                }
            }
        }
}
