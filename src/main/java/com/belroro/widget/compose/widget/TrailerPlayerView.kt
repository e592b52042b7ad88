/*
 * Plays a trailer from a media3 Player under a controls overlay, with a centered loading spinner
 * and a thin progress bar at the bottom. A player listener keeps the isPlaying and loading states
 * current. Effects keyed on those states poll the position every 10 ms for progress and a one-time
 * three-second analytics callback. Other effects hide the overlay five seconds after it appears
 * and report playback ended if loading lasts ten seconds. Tapping the video toggles the overlay
 * and reports its new visibility.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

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
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.widget.compose.media.Media
import com.belroro.widget.compose.media.rememberMediaState
import com.belroro.widget.compose.theme.LoadingTrackColor
import com.belroro.widget.compose.theme.ProgressColor
import com.belroro.widget.compose.theme.ProgressTrackColor
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 *  main view for show and play trailer
 * @param player the player instance
 * @param showControls whether to show player controls
 * @param autoPlay autoplay flag (not read: the controls take no autoplay flag)
 * @param onFullScreenToggle callback for full screen toggle action
 * @param onMuteVolumeToggle callback for mute volume toggle, receives the mute state
 * @param onPlayBackEnded callback for player playback end or loading timeout
 * @param modifier custom Modifier for the player
 * @param onAfterAction callback for a tap on the video, receives whether the overlay is shown
 * @param onAnalyticsPlayedThreeSec callback once playback passes three seconds
 */
@UnstableApi
@Composable
fun TrailerPlayerView(
    player: Player?,
    showControls: Boolean,
    autoPlay: Boolean = false,
    onFullScreenToggle: ((Boolean) -> Unit),
    onMuteVolumeToggle: (Boolean) -> Unit,
    onPlayBackEnded: () -> Unit,
    modifier: Modifier = Modifier,
    onAfterAction: (Boolean) -> Unit,
    onAnalyticsPlayedThreeSec: () -> Unit
) {

    // Fraction of the video played, taken as position divided by duration; for example 15000 ms of
    // 60000 ms gives 0.25.
    val progress = remember {
        mutableFloatStateOf(0f)
    }
    // Starts true, so the spinner shows and the ten-second timeout runs until the player reports
    // ready.
    val loading = remember {
        mutableStateOf(true)
    }
    // Stays true once set while this view remains in composition, so the three-second callback
    // fires at most once.
    val hasWatched3Secs = remember {
        mutableStateOf(false)
    }
    Box(modifier = modifier) {
        // Overlay visibility starts true, so the controls appear first and then auto-hide.
        val overVideo = remember {
            mutableStateOf(true)
        }
        val isPlaying = remember {
            // Stays null when no player is given, so the polling loop never starts.
            mutableStateOf(player?.isPlaying)
        }

        // Restarts on each toggle; a toggle during the five-second delay cancels the pending hide.
        LaunchedEffect(overVideo.readBoolean()) {
            if (overVideo.value) {
                delay(5000.milliseconds)
                overVideo.value = false
            }
        }

        LaunchedEffect(isPlaying.value) {
            // Runs only while playing; when the listener changes isPlaying, the effect restarts
            // and cancels this loop.
            while (isPlaying.value == true) {
                progress.floatValue = player?.currentPosition?.let { position ->
                    player.duration.let { duration -> position.toFloat() / duration }
                } ?: 0f

                // Uses a strict comparison, so a position of exactly 3000 ms does not yet count.
                if ((player?.currentPosition ?: 0L) > 3000L) {
                    if (!hasWatched3Secs.value) {
                        onAnalyticsPlayedThreeSec.invoke()
                        hasWatched3Secs.value = true
                    }
                }
                delay(10.milliseconds)
            }
        }

        // If loading stays true for ten seconds, the view reports playback ended; any change to
        // loading cancels the wait.
        LaunchedEffect(loading.value) {
            if (loading.value) {
                delay(10000L)
                onPlayBackEnded.invoke()
            }
        }

        // Keyed on player, so a new instance gets the listener and the old one has it removed.
        DisposableEffect(player) {
            val listener = object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    // onEvents runs after each batch of player events, keeping isPlaying in step
                    // with the player.
                    isPlaying.value = player.isPlaying
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Buffering and idle show the spinner, and ready hides it; ended calls
                    // onPlayBackEnded and returns early, leaving loading unchanged.
                    when (playbackState) {
                        Player.STATE_BUFFERING,
                        Player.STATE_IDLE -> true

                        Player.STATE_ENDED -> {
                            onPlayBackEnded.invoke()
                            return
                        }

                        Player.STATE_READY -> false

                        else -> false
                    }.let { loading.value = it }
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {
                    // An error keeps the spinner on, which lets the ten-second timeout report
                    // playback ended; a cleared error hides the spinner.
                    loading.value = error != null
                }
            }

            player?.addListener(listener)
            onDispose {
                player?.removeListener(listener)
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            val videoModifier = Modifier.fillMaxSize().then(Modifier.videoClickable(clickable = true) {
                // Flips the overlay and reports its new value; showing it again restarts the
                // five-second hide timer.
                overVideo.value = !overVideo.value
                onAfterAction.invoke(overVideo.readBoolean())
            })
            val mediaState = rememberMediaState(player)
            Media(mediaState, videoModifier)
            val controlsModifier = Modifier.fillMaxSize()
            // Visibility is passed as a lambda, so overVideo is read each time it is called; mute
            // sets the volume to 0 or 1 before notifying the caller.
            TrailerPlayerControls(
                isFullScreen = false,
                isMuted = player?.volume == 0f,
                modifier = controlsModifier,
                isVisible = { showControls && overVideo.readBoolean() },
                onMuteToggle = { isVolumeMute ->
                    player?.volume = if (isVolumeMute) 0f else 1f
                    onMuteVolumeToggle(isVolumeMute)
                },
                onFullScreenToggle = onFullScreenToggle,
            )
            if (loading.value) {
                val loaderModifier = Modifier
                    .size(dimensionResource(R.dimen.dp_50))
                    .align(alignment = Alignment.Center)
                CircularProgressIndicator(
                    modifier = loaderModifier,
                    color = ProgressColor,
                    backgroundColor = LoadingTrackColor,
                )
            }

            // Reads the fraction during composition, so each poll update redraws the bar.
            val currentProgress = progress.floatValue
            val progressModifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
            LinearProgressIndicator(
                progress = currentProgress,
                modifier = progressModifier,
                color = ProgressColor,
                backgroundColor = ProgressTrackColor,
                strokeCap = StrokeCap.Round,
            )
        }
    }
}

// Reads the current value of a boolean state.
fun MutableState<Boolean>.readBoolean(): Boolean = value
