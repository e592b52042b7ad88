/*
 * Draws the speed list from a ScreenState and turns a click on a row into OnSpeedSelected with
 * that row's index, keeping no state of its own.
 */
package com.belroro.compose.player.settings.speed.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.belroro.compose.player.settings.speed.ScreenActions
import com.belroro.compose.player.settings.speed.ScreenState
import com.belroro.widget.compose.theme.BackgroundColor

/**
 * One clickable row per speed, laid out like the subtitles settings; the selected speed is bold.
 */
@Composable
fun ScreenContent(
    state: ScreenState,
    action: (ScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Surface takes a bare Modifier, so the caller's sizing and padding apply to the Column
    // inside it.
    Surface(
        modifier = Modifier,
        color = BackgroundColor,
    ) {
        Column(modifier = modifier) {
            // Row indices equal positions in playbackSpeedItems; when selectedIndex is -1 (an
            // unlisted speed such as 1.25), no row is bold.
            state.playbackSpeedItems.forEachIndexed { index, item ->
                Text(
                    text = item,
                    fontWeight = if (index == state.selectedIndex) FontWeight.Bold else null,
                    modifier = Modifier.clickable {
                        // For example, tapping the second row sends position 1, which the speed
                        // view model maps to 1.0f.
                        action(ScreenActions.OnSpeedSelected(position = index))
                    }
                )
            }
        }
    }
}
