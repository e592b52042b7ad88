/*
 * Chooses a progress value by video type and passes it on: episodes, series, movies and TV movies
 * go to sendProgressStateDownload on the IO dispatcher, live TV goes straight to
 * sendContentExperience, and any other type sends nothing.
 */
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
    val entity = playBackEntity.value
    val uD = playBackEntity.value.isFromCache
    val hasOffline = entity.type == VideoType.EPISODE
    val state = if (hasOffline || entity.type == VideoType.SERIES || entity.type == VideoType.MOVIE || entity.type == VideoType.TV_MOVIE) {
        val progress = ProgressState(packer.currentPosition, isFirstProgress)
        // Cleared after use, so only the first report carries true.
        isFirstProgress = false
        progress
    } else if (playBackEntity.value.type == VideoType.TV) {
        // Live TV reports wall-clock seconds, not player position, e.g. 5999 ms becomes 5.
        val progress = ProgressState(System.currentTimeMillis() / 1000, isFirstProgress)
        isFirstProgress = false
        sendContentExperience(VideoType.TV, progress)
        return
    } else {
        return
    }
    val cId = playBackEntity.value.episodeId
    withContext(Dispatchers.IO) { sendProgressStateDownload(uD, state, cId, packer) }
}
