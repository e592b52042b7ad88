/*
 * Renders the subtitle settings as one column of tappable labels, style labels first and then size
 * labels, on the shared background colour. Taps are only reported through the action callback as
 * index-based events.
 */
package com.belroro.compose.player.settings.subtitles.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.player.settings.subtitles.ScreenActions
import com.belroro.compose.player.settings.subtitles.ScreenState
import com.belroro.widget.compose.theme.BackgroundColor

@Composable
fun ScreenContent(
    state: ScreenState,
    action: (ScreenActions) -> Unit,
    modifier: Modifier?
) {
    Surface(
        modifier = Modifier,
        color = BackgroundColor,
    ) {
        // A null modifier falls back to the empty Modifier.
        Column(modifier = modifier ?: Modifier) {
            // Reports the label's zero-based index; for example, tapping the third style label
            // sends OnSubtitleStyleChanged(2).
            state.subtitlesStylesItems.forEachIndexed { index, item ->
                Text(
                    text = item,
                    modifier = Modifier.clickable {
                        action(ScreenActions.OnSubtitleStyleChanged(position = index))
                    }
                )
            }
            // Size indices restart at zero, regardless of how many style labels come before them.
            state.subtitlesSizeItems.forEachIndexed { index, item ->
                Text(
                    text = item,
                    modifier = Modifier.clickable {
                        action(ScreenActions.OnSubtitleSizeChanged(position = index))
                    }
                )
            }
        }
    }
}
