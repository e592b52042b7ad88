/*
 * Fetches download options for one stored video while holding a semaphore shared through
 * DownloadHelper, then builds a playback entity from a successful result and hands it to
 * updateDownload.
 */
package com.belroro.utils

import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.PlayBackOptions
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.entity.PlayBackEntity

// Reloads the download options; on error the download is marked as not available.
internal suspend fun DownloadHelper.updateAvailabilityStatusWithSemaphore(state: DownloadVideoAndState) {
    // Acquiring before the try means the finally block only releases a permit that was actually
    // taken.
    semaphore.acquire()
    try {
        val options = playBackRepository.getPlayBackDownloadOptions(state.video.type, state.video.contentId)

        if (options.hasError()) {
            downloadRepository.saveDownload(
                state.state.copy(
                    state = DownloadState.NOT_AVAILABLE,
                )
            )
        } else {
            val playBackOptions = options.data
            val catalogueType = CatalogueType.fromVideoType(state.video.type)
            val entity = PlayBackEntity.fromPlayBackOptions(
                state.video.type,
                catalogueType,
                playBackOptions
            )
            updateDownload(state, entity)
        }
    } finally {
        // Runs on success, error result or exception, so other callers of the semaphore are not
        // left waiting.
        semaphore.release()
    }
}
