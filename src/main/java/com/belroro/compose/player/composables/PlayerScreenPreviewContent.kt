package com.belroro.compose.player.composables

import androidx.compose.runtime.Composable

import com.belroro.compose.player.ScreenState

@Composable
private fun PlayerScreenPreview() {
    // A default ScreenState has no player, so only the overlays render.
    PlayerScreen(ScreenState(), PlayerScreenPreviewAction)
}
