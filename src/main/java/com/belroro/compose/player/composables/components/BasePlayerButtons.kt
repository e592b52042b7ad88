/*
 * Lays out the rewind, play/pause and forward controls in one row, spread across the available
 * width and top-aligned, all driving the same player; when the player is null, nothing is drawn.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.common.Player

@Composable
fun BasePlayerButtons(
    player: Player?,
    modifier: Modifier = Modifier
){
    player ?: return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        RewindButton(player = player)
        playPauseButton(player = player)
        ForwardButton(player = player)
    }
}
