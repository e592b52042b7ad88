/*
 * Loads a fetched entity into the shared player. It skips the entity when it is EMPTY, when the
 * state is not playing, or when no player exists. Otherwise it sets the media item, sets the
 * volume to zero when muted, takes playWhenReady from playWhenVisible, applies any pending seek,
 * prepares the player and marks the page as playing.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.toMediaItem

internal class ShowcaseLinePromoTrailersPlayerEffect(
    private val state: ShowcaseLinePromoTrailersState,
    private val entityState: State<PlayBackEntity>,
    private val playerState: State<Player?>,
    private val seekToPosition: MutableState<Long?>,
    private val nowPlaying: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (entityState.value == PlayBackEntity.EMPTY || !state.isPlaying) return
        val player = playerState.value ?: return
        player.setMediaItem(entityState.value.toMediaItem())
        playerState.value?.volume = if (state.isVolumeMuted) 0f else 1f
        playerState.value?.playWhenReady = state.playWhenVisible
        seekToPosition.value?.let {
            playerState.value?.seekTo(it)
        }
        // Cleared after use, so a position restored from the fullscreen screen applies only to the
        // first trailer loaded afterwards.
        seekToPosition.value = null
        player.prepare()
        nowPlaying.value = true
    }
}
