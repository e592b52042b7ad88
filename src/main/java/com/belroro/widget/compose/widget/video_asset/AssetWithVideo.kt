/*
 * Plays an asset's video with an image layered over it, starting and pausing according to the
 * Boolean that VisibilityTracker reports. AssetWithVideo keeps one AssetWithVideoState while it
 * stays in the composition and writes the tracker's value into isPlaying. Two effects keyed on
 * isPlaying then drive the player and forward its observable state to the caller's callbacks.
 * AssetWithVideoContent renders that state as a controller-less PlayerView, with the image above
 * it while the state reports not playing. The player is released in onDispose, so nothing may use
 * it after the composable leaves the composition.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.entity.AssetWithVideoEntity
import com.belroro.extensions.launchIf
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImageWithPlaceholder
import com.belroro.widget.compose.widget.utils.VisibilityTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Callbacks receive values mirrored from AssetWithVideoState; delayMillis applies only when
 * playback would start from position zero, and resetOnStop decides whether stopping rewinds the
 * video or only pauses it.
 */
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
    // Created once per composition entry; a later change to asset does not rebuild the state or
    // its player. The video plays once, so onEnded can fire.
    val assetWithVideoState = remember {
        AssetWithVideoState(context, asset, Player.REPEAT_MODE_OFF)
    }
    // Written only by the VisibilityTracker callback, not by the player, so it records whether
    // playback is wanted; the player's actual state is isPlayingState.
    var isPlaying by remember { mutableStateOf(false) }
    // Detaches the listener and stops the progress timer before releasing the player; the
    // remembered state is never rebuilt, so its player cannot be reused after this runs.
    DisposableEffect(assetWithVideoState) {
        onDispose {
            val currentPlayer = assetWithVideoState.player
            currentPlayer.removeListener(assetWithVideoState.playerListener)
            assetWithVideoState.progressTimer.stop()
            currentPlayer.release()
        }
    }
    // Each change of isPlaying cancels these collectors and starts new ones; snapshotFlow emits
    // the current value first, so a callback can fire again with an unchanged value, e.g.
    // onPlayingChange(false) is reported once more when isPlaying flips.
    LaunchedEffect(isPlaying, assetWithVideoState) {
        launch {
            snapshotFlow { assetWithVideoState.isPlayingState.value }
                .distinctUntilChanged()
                .collect { onPlayingChange(it) }
        }
        // The ended, duration and position collectors pass isPlaying to launchIf, while the
        // playing-state collector above is launched unconditionally.
        launchIf(isPlaying) {
            snapshotFlow { assetWithVideoState.playbackStateReadOnly.value }
                .distinctUntilChanged()
                .collect { if (it == Player.STATE_ENDED) onEnded() }
        }
        launchIf(isPlaying) {
            snapshotFlow { assetWithVideoState.contentDurationState.value }
                .distinctUntilChanged()
                .collect { onDurationChange(it) }
        }
        launchIf(isPlaying) {
            snapshotFlow { assetWithVideoState.positionState.value }
                .distinctUntilChanged()
                // skip values equal to C.TIME_UNSET
                .filter { it != C.TIME_UNSET }
                .collect { onPositionChange(it) }
        }
    }
    // Also keyed on autoPlay, so changing autoPlay while isPlaying is true re-evaluates playback
    // without any visibility change.
    LaunchedEffect(isPlaying, autoPlay) {
        if (!isPlaying) {
            if (resetOnStop) {
                // Seeking to C.TIME_UNSET returns to the item's default position.
                val currentPlayer = assetWithVideoState.player
                currentPlayer.playWhenReady = false
                currentPlayer.seekTo(
                    currentPlayer.currentMediaItemIndex,
                    C.TIME_UNSET,
                )
            } else {
                assetWithVideoState.player.playWhenReady = false
            }
        } else if (!autoPlay) {
            assetWithVideoState.player.playWhenReady = false
        } else if (assetWithVideoState.positionState.value == 0L) {
            // wait before starting playback from the beginning
            delay(delayMillis)
            // If isPlaying turns false during the delay, this effect is cancelled and the
            // assignment never runs; with the default 2000 ms, isPlaying must stay true for two
            // seconds before a fresh start.
            assetWithVideoState.player.playWhenReady = true
        } else {
            assetWithVideoState.player.playWhenReady = true
        }
    }
    // Every value the tracker reports goes straight into isPlaying, which restarts both effects
    // above.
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

/**
 * The player's video with the static asset drawn over it until playback starts; the placeholder
 * drawable stands in when the static asset can't be loaded.
 */
@UnstableApi
@Composable
private fun AssetWithVideoContent(
    modifier: Modifier,
    assetWithVideoState: AssetWithVideoState,
    alignment: Alignment,
    image: LoadImageBy,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    useController = false
                    // The factory runs once per AndroidView, so the PlayerView stays bound to the
                    // single player held by the remembered state.
                    player = assetWithVideoState.player
                }
            },
            modifier = Modifier.matchParentSize(),
        )
        // Reading isPlayingState here subscribes this composable to it, so the overlay follows the
        // player's reported state rather than isPlaying.
        if (!assetWithVideoState.isPlayingState.value) {
            UrlImageWithPlaceholder(
                url = assetWithVideoState.videoUrl,
                modifier = Modifier.matchParentSize(),
                alignment = alignment,
                scale = ContentScale.Crop,
                by = image,
            ) {
                Image(
                    painter = painterResource(assetWithVideoState.placeholderRes),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
