package com.belroro.mvvm.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the download state for a specific episode and plays it.
 *
 * On a non-null result it switches to [Dispatchers.Main] before calling
 * [PlayerViewModel.playDownloadedVideo].
 * A null result (no matching download found) is silently ignored.
 *
 * @param id The id of the target episode.
 */
internal suspend fun PlayerViewModel.playEpisode(id: Long) {
    // The lookup runs on the caller's dispatcher; only the state callback is switched to the main
    // thread.
    downloadVideoRepository.getDownloadStateByKeys(id, downloadIds)?.let {
        withContext(Dispatchers.Main) {
            playDownloadedVideo(it)
        }
    }
}
