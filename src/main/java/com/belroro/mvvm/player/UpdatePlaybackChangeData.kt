/*
 * Stores the duration, position and whole-percent progress for a progress state.
 */
package com.belroro.mvvm.player

import androidx.media3.common.Player

import com.belroro.repositories.models.ProgressState
import com.belroro.utils.PlaybackChangeData

fun PlayerViewModel.updatePlaybackChangeData(
    progressState: ProgressState,
    player: Player,
    videoDuration: Long
) {
    // 30000 of 120000 gives 25; a zero duration gives NaN or Infinity, which toInt turns into 0 or
    // Int.MAX_VALUE.
    val progress = ((progressState.position.toDouble() / player.duration) * 100).toInt()

    playbackChangeData = PlaybackChangeData(
        videoDuration,
        progressState.position,
        progress
    )
}
