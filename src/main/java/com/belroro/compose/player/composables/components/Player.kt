/*
 * Shows the player's video surface inside a box with the player background color, and lays a
 * buffering indicator over it while the state reports buffering. The picture is resized only after
 * the player reports a video size, using crop or fit depending on whether the state is scaled.
 */
package com.belroro.compose.player.composables.components

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import com.belroro.compose.player.PlayerState
import com.belroro.compose.player.composables.controls.Buffering
import com.belroro.widget.compose.theme.PlayerBackgroundColor

@OptIn(UnstableApi::class)
@Composable
internal fun Player(
    player: Player?,
    state: PlayerState,
    modifier: Modifier = Modifier
) {
    // This returns before any remember call, so a null player composes nothing, not even the
    // background box.
    player ?: return

    // The video size in this state stays null until the player reports one, and the surface
    // modifier below depends on that.
    val presentationState = rememberPresentationState(player)

    // Keyed on isScaled so the scale is rebuilt when it toggles: full screen crops to fill the
    // box, otherwise the whole frame fits inside it.
    val contentScale = remember(state.isScaled) {
        mutableStateOf(if (state.isScaled) ContentScale.Crop else ContentScale.Fit)
    }

    Box(modifier = modifier.background(PlayerBackgroundColor, RectangleShape)) {
        PlayerSurface(
            player = player,
            // Resize only once the video size is known
            modifier = if (presentationState.videoSizeDp != null) {
                Modifier.resizeWithContentScale(contentScale.value, presentationState.videoSizeDp)
            } else {
                Modifier
            },
        )

        // Buffering is placed after the surface inside the Box, so it draws on top of the video
        // and covers the whole box.
        if (state.isBuffering) {
            Buffering(Modifier.fillMaxSize())
        }
    }
}
