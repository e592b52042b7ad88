package com.belroro.widget.compose.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/** A [MediaState] for [player], kept across recompositions while the player stays the same. */
@Composable
fun rememberMediaState(player: Player?): MediaState = remember(player) { MediaState(player) }

/**
 * Shows the video of the player held by [state]; controls are drawn by the callers, so the view's
 * own controller is off.
 */
@androidx.annotation.OptIn(UnstableApi::class)
@Composable
fun Media(
    state: MediaState,
    modifier: Modifier = Modifier,
    resizeMode: ResizeMode = ResizeMode.Fit,
) {
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                useController = false
            }
        },
        modifier = modifier,
        update = { view ->
            view.player = state.player.value
            view.resizeMode = when (resizeMode) {
                ResizeMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                ResizeMode.FixedWidth -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                ResizeMode.FixedHeight -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                ResizeMode.Fill -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                ResizeMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        },
    )
}
