/*
 * Deletes one download through the view model's download helper, using the entity's download id.
 */
package com.belroro.compose.watching.downloads

import com.belroro.entity.DownloadEntity

class DeleteDownloadAction(
    private val viewModel: WatchingDownloadViewModel,
    private val entity: DownloadEntity
) {
    suspend operator fun invoke() {
        viewModel.downloadHelper.deleteDownload(entity.downloadId)
    }
}
