/*
 * Renders a design-time preview of PlayerScreen with a default ScreenState and an actions callback
 * that does nothing.
 */
package com.belroro.compose.player.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.compose.player.ScreenState

@Preview
@Composable
private fun PlayerScreenPreview() {
    PlayerScreen(ScreenState(), PlayerScreenPreviewAction)
}
