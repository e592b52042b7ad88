/*
 * Loads the current playback entity into the shared player and starts it, applying the mute
 * setting and any pending seek position. It then marks that a play was requested.
 */
package com.belroro.compose.catalogue.trailers.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import com.belroro.compose.catalogue.trailers.CatalogueTrailersScreenState
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.toMediaItem

internal suspend fun prepareAndPlay(
    screenState: CatalogueTrailersScreenState,
    playBackEntityState: MutableState<PlayBackEntity>,
    playerState: State<Player?>,
    playbackPosition: MutableState<Long?>,
    playRequestedState: MutableState<Boolean>,
) {
    // Nothing to play until a real entity has been loaded and playback is enabled
    if (playBackEntityState.value == PlayBackEntity.EMPTY || !screenState.isPlaying) return

    val exoPlayer = playerState.value ?: return
    val mediaItem = playBackEntityState.value.toMediaItem()

    exoPlayer.setMediaItem(mediaItem)
    playerState.value?.volume = if (screenState.isVolumeMuted) 0f else 1f
    playerState.value?.playWhenReady = true
    // A pending position is seeked to once and then cleared, so a later prepare does not seek to
    // it again.
    playbackPosition.value?.let { position -> playerState.value?.seekTo(position) }
    playbackPosition.value = null
    // prepare is called last, after the media item, volume, playWhenReady and seek have been set.
    exoPlayer.prepare()
    playRequestedState.value = true
}
