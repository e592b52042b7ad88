package com.belroro.mvvm.player

import com.belroro.repositories.models.DownloadVideoItem

/**
 * Deletes [video] by its download id.
 *
 * Sequence:
 * 1. Clear [downloadState] if it refers to [video].
 * 2. Delete the video via the download repository.
 * 3. If [cleanUpAndClose] → close the player.
 *
 * @param video          The video that should be removed.
 * @param cleanUpAndClose When true the player closes after deletion.
 */
internal suspend fun PlayerViewModel.deleteCurrentVideo(
    video: DownloadVideoItem,
    cleanUpAndClose: Boolean
) {
    // Cleared before deletion so the state never refers to a removed download; a state without a
    // video stays.
    downloadState?.let { state ->
        state.video?.let {
            if (it.downloadId == video.downloadId)
                downloadState = null
        }
    }

    //Delete video db Item
    downloadHelper.deleteDownload(video.downloadId)
    if (cleanUpAndClose)
        // Both close arguments are null.
        dialogRouter.closeWithResult(null, null)
}
