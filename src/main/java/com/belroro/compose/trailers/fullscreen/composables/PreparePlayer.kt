/*
 * Loads a non-empty PlayBackEntity into the shared player and starts it. It sets the media item,
 * maps the mute setting to volume 0 or 1, requests playback and optionally restores a saved
 * position before calling prepare. It then sets loadPlayEntity to true; the caller passes its
 * shared player-ready flag there.
 */
package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player

import com.belroro.compose.trailers.fullscreen.TrailersFullscreenState
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.toMediaItem

internal suspend fun preparePlayer(
    playBackEntityState: MutableState<PlayBackEntity>,
    playerState: State<Player?>,
    fullscreenState: TrailersFullscreenState,
    onAutoPlayClick: () -> Unit,
    position: MutableLongState,
    loadPlayEntity: MutableState<Boolean>,
) {
    if (playBackEntityState.value == PlayBackEntity.EMPTY) return

    playerState.value?.let {
        it.setMediaItem(playBackEntityState.value.toMediaItem())
        playerState.value?.volume = if (fullscreenState.isVolumeMuted) {
            0.0f
        } else {
            1.0f
        }

        playerState.value?.playWhenReady = true

        // -1 marks that no position is saved, so a saved 0 still seeks to the start. A restored
        // position is also reported through onAutoPlayClick.
        if (position.longValue > -1) {
            playerState.value?.seekTo(position.longValue)
            onAutoPlayClick.invoke()
        }

        it.prepare()

        loadPlayEntity.value = true
    }
}
