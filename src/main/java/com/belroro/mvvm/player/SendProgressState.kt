package com.belroro.mvvm.player

import androidx.media3.common.Player

import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.VideoType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the current playback state
 * */
internal suspend fun PlayerViewModel.sendProgressState(packer: Player) {
    val entity = playBackEntity.requireValue()
    val uD = playBackEntity.requireValue().isDownloaded
    val hasOffline = entity.videoType == VideoType.EPISODE
    // Episodes, series, movies and TV movies save the player position; TV sends wall-clock seconds
    // and returns at once, and any other type saves nothing.
    val state = if (hasOffline || entity.videoType == VideoType.SERIES || entity.videoType == VideoType.MOVIE || entity.videoType == VideoType.TV_MOVIE) {
        val progress = ProgressState(packer.currentPosition, pendingProgressFlag)
        // The flag goes out with one state only, then is cleared.
        pendingProgressFlag = false
        progress
    } else if (playBackEntity.requireValue().videoType == VideoType.TV) {
        val progress = ProgressState(System.currentTimeMillis() / 1000, pendingProgressFlag)
        pendingProgressFlag = false
        sendContentExperience(VideoType.TV, progress)
        return
    } else {
        return
    }
    val cId = playBackEntity.requireValue().contentId
    withContext(Dispatchers.IO) { sendProgressStateDownload(uD, state, cId, packer) }
}
