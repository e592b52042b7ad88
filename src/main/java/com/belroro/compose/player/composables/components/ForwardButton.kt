/*
 * Draws the seek-forward icon button. A ForwardButtonState is remembered per player, and its
 * observe loop runs in a LaunchedEffect keyed on that same player, so both are recreated when the
 * player instance changes. A click first reports user interaction through LocalOnUserInteract and
 * then seeks the player forward.
 */
package com.belroro.compose.player.composables.components

import com.belroro.R

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.LocalOnUserInteract
import com.belroro.widget.compose.widget.buttons.IconButton

@OptIn(UnstableApi::class)
@Composable
fun ForwardButton(player: Player, modifier: Modifier = Modifier){
    val state = remember(player) {
        ForwardButtonState(player)
    }

    LaunchedEffect(player){
        state.observe()
    }

    val localOnUserInteract = LocalOnUserInteract.current

    IconButton(
        icon = R.drawable.ic_forward,
        modifier = modifier,
        iconSize = dimensionResource(R.dimen.player_control_icon_size),
        onClick = {
            localOnUserInteract()
            state.player.seekForward()
        }
    )

}
