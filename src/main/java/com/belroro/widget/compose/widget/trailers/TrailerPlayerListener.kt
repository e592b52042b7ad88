/*
 * Copies player events into Compose state. Each event batch copies the player's playing flag. Each
 * playback state change either reports completion or sets the loading flag.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class TrailerPlayerListener(
  private val isPlaying: MutableState<Boolean?>,
  private val isBuffering: MutableState<Boolean>,
  private val onPlaybackEnded: () -> Unit,
) : Player.Listener {
  override fun onEvents(player: Player, events: Player.Events) {
    isPlaying.value = player.isPlaying
  }

  override fun onPlaybackStateChanged(@Player.State state: Int) {
    if (state == Player.STATE_ENDED) {
      onPlaybackEnded()
    } else {
      // Buffering and idle both count as loading, so only STATE_READY clears the flag.
      isBuffering.value = state == Player.STATE_BUFFERING || state == Player.STATE_IDLE
    }
  }

  override fun onPlayerErrorChanged(error: PlaybackException?) {
    isBuffering.value = (error != null)
  }
}
