package com.belroro.mvvm.player

import com.belroro.repositories.models.DownloadVideoAndState

/**
 * Passes the video of [state] to [PlayerViewModel.checkForDelete] with `closeAfter = false`.
 *
 * @param state The download state whose video is checked.
 */
internal suspend fun PlayerViewModel.checkPlayerProgress(state: DownloadVideoAndState) {
    val video = state.video
    // Only the state's video is checked, always with closeAfter set to false.
    checkForDelete(video, closeAfter = false)
}
