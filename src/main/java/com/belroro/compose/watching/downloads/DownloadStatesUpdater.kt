/*
 * Replaces the view model's download list with a fresh batch, then has the view model rebuild its
 * screen state.
 */
package com.belroro.compose.watching.downloads

import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.VideoType

class DownloadStatesUpdater(
    private val viewModel: WatchingDownloadViewModel
) {
    suspend operator fun invoke(videos: List<DownloadStateAndVideo>) {
        // Videos of UNKNOWN type are dropped here, so they never reach allDownloads or the screen.
        val filtered = videos.filter { it.video.type != VideoType.UNKNOWN }
        viewModel.allDownloads = filtered
        viewModel.updateScreenState()
    }
}
