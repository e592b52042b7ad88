package com.belroro.mvvm.player

import com.belroro.repositories.models.DownloadVideoAndState

/**
 * Handles the [DownloadVideoAndState] of the next episode after a click on the next episode.
 *
 * Delegates to [PlayerViewModel.playDownloadedVideo].
 *
 * @param state The download state of the selected next episode.
 */
internal fun PlayerViewModel.onNextEpisodeDownloadState(state: DownloadVideoAndState) {
    // Same handling as any other ready download state; nothing here is specific to the next
    // episode.
    playDownloadedVideo(state)
}
