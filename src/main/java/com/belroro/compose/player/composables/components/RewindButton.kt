/*
 * Draws a rewind icon button that first reports a user interaction and then seeks the player back.
 * Its state is remembered for each player, and an effect keyed on the same player observes it.
 * Passing a different player therefore builds a fresh state and a fresh listener.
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
import com.belroro.compose.player.OnUserInteract
import com.belroro.widget.compose.widget.buttons.IconButton

@OptIn(UnstableApi::class)
@Composable
internal fun RewindButton(
    player: Player,
    modifier: Modifier = Modifier
) {
    val state = remember(player) { RewindButtonState(player) }

    LaunchedEffect(player) { state.observe() }

    // This callback comes from the composition local and runs before each seek.
    val interact: OnUserInteract = LocalOnUserInteract.current

    IconButton(
        R.drawable.ic_rewind,
        modifier,
        dimensionResource(R.dimen.player_control_icon_size),
        onClick = {
            interact()
            state.player.seekBack()
        },
    )
}
