/*
 * Provides an ExoPlayer scoped to the composition, created once per context and released when
 * disposed.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun createStubPlayer(): Player {
    val context = LocalContext.current
    val player = remember(context) { ExoPlayer.Builder(context).build() }
    // Keying on the player releases the old instance whenever a context change builds a new one.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    return player
}
