/*
 * Renders one icon button that toggles playback of a Media3 Player, picking the play or pause icon
 * from the remembered button state and reporting each press to the enclosing screen's interaction
 * callback.
 */
package com.belroro.compose.player.composables.components

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.state.rememberPlayPauseButtonState

import com.belroro.R
import com.belroro.compose.player.LocalOnUserInteract
import com.belroro.widget.compose.widget.buttons.IconButton

@OptIn(UnstableApi::class)
@Composable
fun playPauseButton(
    player: Player,
    modifier: Modifier = Modifier,
) {
    val state = rememberPlayPauseButtonState(player)
    val userInteract = LocalOnUserInteract.current
    val icon =
        if (state.showPlay) {
            R.drawable.ic_play
        } else {
            R.drawable.ic_pause
        }
    // Each click toggles playback first and then calls the composition-local callback, so the
    // screen learns of every press.
    IconButton(
        icon = icon,
        modifier = modifier,
        iconSize = dimensionResource(R.dimen.player_control_icon_size),
        onClick = {
            state.onClick()
            userInteract()
        },
    )
}
