/*
 * Packs the current player position and play state into an auto-transition progress state and
 * reports it on the IO dispatcher; with no player value, it sends position 0 and not playing.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.models.ProgressState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.sendAutoTransition() {
    val pos = playerLiveData.value?.currentPosition ?: 0L
    val playing = playerLiveData.value?.isPlaying ?: false
    with(
        ProgressState(
            position = pos,
            start = playing,
            autoTransition = true
        )
    ) {
        withContext(Dispatchers.IO) {
            sendContentExperience(
                playBackEntity.value.type,
                this@with
            )
        }
    }
}
