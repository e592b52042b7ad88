/*
 * Draws playback progress bars for a Media3 Player from a PlayerProgressState that holds the
 * position, buffered position and duration. rememberPlaybackTimeBarState keeps one state per
 * player and starts its observation in a LaunchedEffect. A DisposableEffect cancels the polling
 * job when the player changes. Both bars send seeks straight to the player. playbackTimeBar can
 * turn scrubbing off, while PlaybackTimeBar places the bar in a row with formatted labels and a
 * thumbnail overlay.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.common.Player

import com.belroro.widget.compose.widget.DefaultTimeBar
import com.belroro.widget.compose.widget.formatDuration

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun playbackTimeBar(
    player: Player,
    modifier: Modifier = Modifier,
    scrubbing: Boolean = true,
    onScrubStart: (@Composable (Long) -> Unit)? = null,
    onScrubStop: (@Composable (Long) -> Unit)? = null,
    updateInterval: Duration = 250.milliseconds,
    description: String = "",
    state: PlayerProgressState = rememberPlaybackTimeBarState(player, updateInterval),
) {
    // With scrubbing off, the bar is disabled and the thumb sits at the buffered position, so it
    // shows only loading progress. For example, position 10 s and buffered 30 s put the thumb at
    // 30 s.
    var position = state.bufferedPosition
    if (scrubbing) {
        position = state.position
    }
    DefaultTimeBar(
        position = position,
        buffered = state.bufferedPosition,
        duration = state.duration,
        overlay = { Text(text = description) },
        enabled = scrubbing,
        modifier = modifier,
        onSeek = remember(state) { { player.seekTo(it) } },
        leading = onScrubStart,
        trailing = onScrubStop,
    )
}

@Composable
fun rememberPlaybackTimeBarState(
    player: Player,
    updateInterval: Duration,
): PlayerProgressState {
    val state =
        remember(player) {
            // The interval is read only when the state is first created for a player, and the key
            // is the player alone. A later updateInterval change is ignored until the player
            // changes. For example, 250 ms is stored as 250.
            PlayerProgressState(player, updateInterval.inWholeMilliseconds)
        }
    LaunchedEffect(player) { state.observe() }
    // Stops position polling when the player leaves composition
    DisposableEffect(player) {
        onDispose {
            state.positionUpdateJob?.cancel()
            state.positionUpdateJob = null
        }
    }
    return state
}

/**
 * Time bar between the formatted position and duration labels. While the thumb is dragged, the
 * frame preview at the scrubbed time is shown above it when the content has thumbnails.
 */
@Composable
fun PlaybackTimeBar(
    player: Player,
    modifier: Modifier = Modifier,
    positionLabel: @Composable (String) -> Unit,
    durationLabel: @Composable (String) -> Unit,
    thumbUrl: String,
    state: PlayerProgressState = rememberPlaybackTimeBarState(player, 250.milliseconds),
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        DefaultTimeBar(
            position = state.position,
            buffered = state.bufferedPosition,
            duration = state.duration,
            onSeek = remember(player) { { player.seekTo(it) } },
            leading = { positionLabel(formatDuration(it)) },
            trailing = { durationLabel(formatDuration(it)) },
            overlay = { playbackThumbnail(thumbUrl, it) },
        )
    }
}
