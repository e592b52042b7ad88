/*
 * Holds Compose state for a media surface built around an optional player: controller visibility,
 * loading, buffering progress and errors, plus derived flags for what to show. A listener on the
 * player shows the controller on playback-state or play-when-ready changes. It also clears loading
 * and the error once the first frame renders.
 */
package com.belroro.widget.compose.media

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException

@Stable
class MediaState constructor(
  player: Player? = null,
) {
  val controllerVisibility = mutableStateOf(
    ControllerVisibility.Invisible
  )

  val controllerEnabled by derivedStateOf{
    true
  }

  val showControls = mutableStateOf(true)

  val listener = object : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
      if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
        // controllerEnabled always yields true, so every matching event shows the controller.
        if (controllerEnabled) {
          controllerVisibility.value = ControllerVisibility.Visible
        }
      }
    }

    override fun onRenderedFirstFrame() {
      loading.value = false
      playerError.value = null
    }
  }

  val player = mutableStateOf(player)

  /**
   * Here player is the constructor parameter, which shadows the property; below, the property's
   * state is read as this.player.value.
   */
  val playerStateHolder = mutableStateOf<PlayerState?>(player?.let(::PlayerStateImpl))
  val playerState by playerStateHolder

  val playerPresent by derivedStateOf{
    this.player.value != null
  }

  val progressFraction = mutableStateOf(
    0f
  )

  val progressVisible by derivedStateOf {
    playerPresent && playerState?.playbackState == Player.STATE_BUFFERING
  }

  val loading = mutableStateOf(true)

  val loadingVisible by derivedStateOf {
    loading.value
  }

  val playerError = mutableStateOf<PlaybackException?>(null)

  val errorVisible by derivedStateOf {
    playerError.value != null || playerState?.playerError != null
  }

  init {
    player?.addListener(listener)
  }
}
