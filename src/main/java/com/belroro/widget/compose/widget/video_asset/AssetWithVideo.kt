package com.belroro.widget.compose.widget.video_asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.BasePlayer
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.entity.AssetWithVideoEntity
import com.belroro.extensions.launchIf
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.utils.VisibilityTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@UnstableApi
@Composable
fun AssetWithVideo(
    asset: AssetWithVideoEntity,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    by: LoadImageBy = LoadImageBy.BOTH,
    index: Int = 0,
    delayMillis: Long = 2000,
    resetOnStop: Boolean = true,
    autoPlay: Boolean = true,
    onPositionChange: (Long) -> Unit = {},
    onDurationChange: (Long) -> Unit = {},
    onEnded: () -> Unit = {},
    onPlayingChange: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    // Created once per composition entry; a later change to asset or index does not rebuild the
    // state or its player.
    val assetWithVideoState = remember {
        AssetWithVideoState(context, asset, index)
    }
    var isPlaying by remember { mutableStateOf(false) }
    // The listener is removed and the timer stopped before release so no callback or tick reaches
    // a released player.
    DisposableEffect(assetWithVideoState) {
        onDispose {
            val currentPlayer = assetWithVideoState.player
            currentPlayer.removeListener(assetWithVideoState.playerListener)
            assetWithVideoState.progressTimer.stop()
            currentPlayer.release()
        }
    }
    // Keyed on isPlaying: each visibility change cancels and restarts these collectors, and
    // snapshotFlow re-emits current values, so callbacks can repeat.
    LaunchedEffect(isPlaying, assetWithVideoState) {
        launch {
            snapshotFlow { assetWithVideoState.isPlaying }
                .distinctUntilChanged()
                .collect { onPlayingChange(it) }
        }
        // The ended, duration and position callbacks fire only while visible; playing-state
        // changes are reported regardless.
        launchIf(isPlaying) {
            snapshotFlow { assetWithVideoState.playbackState }
                .distinctUntilChanged()
                .collect { if (it == Player.STATE_ENDED) onEnded() }
        }
        launchIf(isPlaying) {
            snapshotFlow { assetWithVideoState.duration }
                .distinctUntilChanged()
                .collect { onDurationChange(it) }
        }
        launchIf(isPlaying) {
            snapshotFlow { assetWithVideoState.positionState.value }
                .distinctUntilChanged()
                // skip values equal to C.TIME_UNSET
                .filter { it != -9223372036854775807 }
                .collect { onPositionChange(it) }
        }
    }
    LaunchedEffect(isPlaying, autoPlay) {
        if (!isPlaying) {
            if (resetOnStop) {
                // The cast exposes the four-argument seekTo; seeking to C.TIME_UNSET returns to
                // the item's default position.
                val currentPlayer = assetWithVideoState.player as BasePlayer
                currentPlayer.playWhenReady = false
                currentPlayer.seekTo(
                    currentPlayer.currentMediaItemIndex,
                    C.TIME_UNSET,
                    Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                    false
                )
            } else {
                assetWithVideoState.player.playWhenReady = false
            }
        } else if (!autoPlay) {
            assetWithVideoState.player.playWhenReady = false
        } else if (assetWithVideoState.positionState.value == 0L) {
            // wait before starting playback from the beginning
            delay(delayMillis)
            assetWithVideoState.player.playWhenReady = true
        } else {
            assetWithVideoState.player.playWhenReady = true
        }
    }
    // Visibility reported here is the only thing that sets isPlaying.
    VisibilityTracker({
        isPlaying = it
    }, false) {
        AssetWithVideoContent(
            modifier = modifier,
            assetWithVideoState = assetWithVideoState,
            alignment = alignment,
            image = by,
        )
    }
}
