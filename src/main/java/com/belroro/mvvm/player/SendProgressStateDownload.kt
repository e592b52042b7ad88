/*
 * Records progress for one video. When it is downloaded, it writes the position to the saved
 * download and saves a VideoProgress tagged with its owner. It then updates playback data on the
 * main thread. Only items that are not downloaded are reported through sendContentExperience.
 */
package com.belroro.mvvm.player

import androidx.media3.common.Player

import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.VideoProgress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun PlayerViewModel.sendProgressStateDownload(
    isDownloaded: Boolean,
    state: ProgressState,
    contentId: Long,
    packer: Player
) {
    val download = downloadState
    // The local save needs both the cache flag and a loaded downloadState; otherwise it is
    // skipped.
    if (isDownloaded && download != null) {
        try {
            val downloaddedItem = download.video.copy(position = state.position)
            downloadVideoRepository.saveItem(downloaddedItem)
            // Store the player's current position as the progress of the downloaded video
            val mainPosition = withContext(Dispatchers.Main) { packer.currentPosition }
            val progresesObject = VideoProgress(
                episodeId = contentId,
                position = mainPosition,
                owner = download.state.ownerId,
            )
            experienceRepository.saveProgress(progresesObject)
        } catch (e: Throwable) {
            // Failures are only logged, so the playback update below still runs.
            Timber.e(e)
        }
    }
    withContext(Dispatchers.Main) { updatePlaybackChangeData(state, packer, playBackEntity.value.duration.toLong()) }
    if (!isDownloaded) {
        sendContentExperience(playBackEntity.value.type, state)
    }
}
