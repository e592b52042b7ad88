/*
 * Reports viewing progress through the TV or the regular experience endpoint, chosen by type. A
 * 403 on non-TV content pauses playback and shows a dialog. The experienceRequestInProgress flag
 * drops overlapping calls and is cleared on every path; when the dialog is shown, it is cleared
 * only after the dialog emits once.
 */
package com.belroro.mvvm.player

import com.belroro.extensions.observeOnce
import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.exceptions.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.sendContentExperience(
    type: VideoType,
    progressState: ProgressState
) {
    // A call made while another request or its dialog is pending returns here and is dropped, not
    // queued.
    if (experienceRequestInProgress) return
    experienceRequestInProgress = true

    val response =
        if (type != VideoType.TV) {
            experienceRepository.getExperience(
                playBackEntity.value.contentId,
                progressState
            )
        } else {
            experienceRepository.getTvExperience(
                playBackEntity.value.contentId,
                progressState
            )
        }

    if (response.hasError() && type != VideoType.TV) {
        if ((response.error as? ApiException)?.errorCode == 403) {
            withContext(Dispatchers.Main) {
                playerHelper.player?.playWhenReady = false
                val dialogResult = dialogRouter.showContentExperienceDialog(
                    VideoType.EPISODE,
                    playBackEntity.value.contentId,
                    playBackEntity.value.catalogueType
                )
                // A null result means no observer will run, so the flag must be cleared here or
                // every later report would be skipped.
                if (dialogResult == null) experienceRequestInProgress = false
                dialogResult?.observeOnce {
                    // Only -2 and -1 act; any other button code just clears the flag and leaves
                    // playback paused.
                    when (it.buttonResult) {
                        -2 -> {
                            closeWithResult()
                        }
                        -1 -> {
                            playerHelper.player?.playWhenReady = true
                        }
                    }
                    experienceRequestInProgress = false
                }
            }
        } else {
            experienceRequestInProgress = false
        }
    } else {
        experienceRequestInProgress = false
    }
}
