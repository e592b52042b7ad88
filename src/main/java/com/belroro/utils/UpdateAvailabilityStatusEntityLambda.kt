/*
 * Applies a found playback entity to a stored download and then dismisses all dialogs, whichever
 * branch runs.
 */
package com.belroro.utils

import com.belroro.entity.PlayBackEntity
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadVideoAndState

// Without a playback entity the download is marked as not available.
internal suspend fun DownloadHelper.updateAvailabilityStatusForEntity(entity: PlayBackEntity?, state: DownloadVideoAndState) {
    if (entity != null) {
        updateDownload(state, entity)
        dialogResolver.dismissAll()
    } else {
        // The copy changes only the state field and keeps the rest of the stored record.
        downloadRepository.saveDownload(
            state.state.copy(
                state = DownloadState.NOT_AVAILABLE,
            )
        )
        dialogResolver.dismissAll()
    }
}
