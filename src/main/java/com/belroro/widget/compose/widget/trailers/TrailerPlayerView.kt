/*
 * Shows a trailer player with a controls overlay toggled by tapping, a loading spinner and a thin
 * progress bar. A TrailerPlayerListener writes the shared isPlaying and isRunning states. Separate
 * effects react to those states: one polls progress, one fires a single three-second analytics
 * callback, and one ends playback when loading lasts ten seconds. A MediaState is kept in step
 * with whichever player is passed in, and that player must use the main looper.
 */
package com.belroro.widget.compose.widget.trailers

import com.belroro.R

import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.widget.compose.media.ControllerVisibility
import com.belroro.widget.compose.media.Media
import com.belroro.widget.compose.media.MediaState
import com.belroro.widget.compose.media.PlayerStateImpl
import com.belroro.widget.compose.theme.ProgressColor
import com.belroro.widget.compose.theme.TrailerBaseColor
import com.belroro.widget.compose.widget.noRippleClickable
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
@UnstableApi
internal fun TrailerPlayerView(
  player: Player?,
  isFullScreen: Boolean,
  isMuted: Boolean,
  onFullScreenToggle: (Boolean) -> Unit,
  onMuteVolumeToggle: (Boolean) -> Unit,
  onPlayBackEnded: () -> Unit,
  modifier: Modifier,
  onControlsVisibilityChange: ((Boolean) -> Unit)?,
  onAnalyticsPlayedThreeSec: () -> Unit,
) {
  // Fraction of the trailer played; for example, 15000 ms of a 60000 ms trailer gives 0.25, which
  // feeds the bottom bar.
  val playBackProgress = remember { mutableFloatStateOf(0f) }
  // True while the player buffers, is idle or has an error, as written by the listener. It starts
  // true, so the spinner and the ten-second timeout run until the player is first ready.
  val isRunning = remember { mutableStateOf(true) }
  // Not keyed on the player, so the three-second callback fires at most once in this composition
  // even if the player instance changes.
  val isAnalyticsSent = remember { mutableStateOf(false) }

  Box(modifier = modifier) {
    val controlsVisible: MutableState<Boolean> = remember { mutableStateOf(true) }
    val isPlaying: MutableState<Boolean?> = remember { mutableStateOf(player?.isPlaying) }

    // Launch Effect for auto hide control
    LaunchedEffect(controlsVisible.value) {
      // Keyed on the flag, so each tap that shows the controls starts a fresh five-second
      // countdown, and hiding them cancels it.
      if (controlsVisible.value) {
        delay(5000.milliseconds)
        controlsVisible.value = false
      }
    }

    //launch effect to track the playBack progress.
    LaunchedEffect(isPlaying.value) {
      // Polls every 10 ms while playing; when isPlaying becomes false or null, the key changes,
      // the loop stops and the bar keeps its last value.
      while (isPlaying.value == true) {
        playBackProgress.floatValue = player?.run {
          currentPosition.toFloat() / duration
        } ?: 0f

        //Send Analytics at 3 sec
        player?.let {
          val currentTime = it.currentPosition
          // Position is in milliseconds, so at 3010 ms the callback runs once and the flag blocks
          // it on later polls.
          if (currentTime > 3000 && !isAnalyticsSent.value) {
            onAnalyticsPlayedThreeSec()
            isAnalyticsSent.value = true
          }
        }
        delay(10.milliseconds)
      }
    }

    //launch effect for completion Handler: ends playback if this state lasts 10 seconds
    LaunchedEffect(isRunning.value) {
      // If loading lasts 10 s, the trailer is treated as finished; once isRunning turns false, the
      // key changes and the pending delay is cancelled.
      if (isRunning.value) {
        delay(10000L)
        onPlayBackEnded()
      }
    }

    // Handle lifecycle of the player with disposable effect handler
    DisposableEffect(player) {
      // The listener writes isRunning through its buffering slot. When the player instance
      // changes, the returned result removes the listener from the old player before a new one is
      // added.
      val listener = TrailerPlayerListener(isPlaying, isRunning, onPlayBackEnded)
      player?.addListener(listener)
      TrailerPlayerDisposableResult(player, listener)
    }

    // Player Subcomposition
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.BottomCenter,
    ) {
      // Created once with the first player; the block below swaps later players into it.
      val mediaState = remember { MediaState(player) }

      // Updates MediaState
      if (player != null) {
        require(player.applicationLooper == Looper.getMainLooper()) {
          "Only players which are accessed on the main thread are supported."
        }
      }

      // This swap runs during composition. The shared listener is removed from the old player and
      // the old state holder is reset before the new player's state and listener are installed. A
      // null player also hides the Media controller.
      val prevPlayer = mediaState.player.value
      if (player != prevPlayer) {
        mediaState.player.value = player

        with(mediaState.playerStateHolder) {
          val listener = mediaState.listener
          prevPlayer?.removeListener(listener)
          value?.reset()
          value = player?.let { PlayerStateImpl(it) }
          player?.addListener(listener)
        }

        if (player == null) {
          mediaState.controllerVisibility.value = ControllerVisibility.Invisible
        }
      }

      // Media Composition
      Media(
        state = mediaState,
        modifier = Modifier.fillMaxSize().then(
          Modifier
            .noRippleClickable {
              controlsVisible.value = !controlsVisible.value
            }
        )
      )

      // Stores callbacks instances to avoid unnecessary recompositions.
      val controlsVisibleReference: () -> Boolean = remember(onControlsVisibilityChange) {
        {
          // Reports the current visibility to onControlsVisibilityChange on every read, not only
          // when it changes.
          controlsVisible.value.also { onControlsVisibilityChange?.invoke(it) }
        }
      }

      val onMuteVolumeToggleReference: (Boolean) -> Unit = remember(player, onMuteVolumeToggle) {
        { muted: Boolean ->
          player?.volume = if (muted) 0f else 1f
          // Volume is set on the player before the caller is told: 0 when muted, 1 when unmuted.
          onMuteVolumeToggle(muted)
        }
      }

      // Player Controls Composition
      TrailerPlayerControls(
        isFullScreen = isFullScreen,
        isMuted = isMuted,
        modifier = Modifier.fillMaxSize(),
        isVisible = controlsVisibleReference,
        onMuteToggle = onMuteVolumeToggleReference,
        onFullScreenToggle = onFullScreenToggle,
      )

      // Trailer progress indicator
      if (isRunning.value) {
        CircularProgressIndicator(
          modifier = Modifier
            .size(dimensionResource(R.dimen.size48dp))
            .align(Alignment.Center),
          color = ProgressColor,
          backgroundColor = TrailerBaseColor.copy(alpha = 0.24f),
        )
      }

      // Thin Linear progress bar
      LinearProgressIndicator(
        progress = playBackProgress.floatValue,
        modifier = Modifier
          .fillMaxWidth()
          .height(2.dp),
        color = ProgressColor,
        backgroundColor = TrailerBaseColor.copy(alpha = 0.4f),
        strokeCap = StrokeCap.Butt,
      )
    }
  }
}
