/*
 * Marks one download as NOT_AVAILABLE and saves it through the repository.
 */
package com.belroro.compose.watching.downloads

import com.belroro.entity.DownloadEntity
import com.belroro.repositories.models.DownloadState

class MarkNotAvailableAction(
    private val viewModel: WatchingDownloadViewModel,
    private val entity: DownloadEntity
) {
    suspend operator fun invoke() {
        // Only the state changes in the copy, so every other field of the saved item stays as it
        // was.
        val item = entity.downloadItem.copy(
            state = DownloadState.NOT_AVAILABLE
        )
        viewModel.downloadRepository.saveDownloads(
            listOf(item)
        )
    }
}
