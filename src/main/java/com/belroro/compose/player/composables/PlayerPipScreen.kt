/*
 * Gives an IDE preview of PlayerPipScreen drawn with a default-constructed ScreenState, so it
 * shows the screen's initial state.
 */
package com.belroro.compose.player.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.compose.player.ScreenState

// PlayerPipScreen itself lives in PlayerPipScreenContent.kt.

@Preview
@Composable
private fun PlayerPipScreenPreview() {
    PlayerPipScreen(state = ScreenState())
}
