/*
 * Draws the heading above a movie's episode line as a full-width row. The label sits at the start
 * and, on tablets only, an AllSeriesButton is pushed to the far end that reports OnAllSeriesClick
 * through actionHandler. The device class from LocalDeviceConfig picks both the text style and
 * whether the button exists.
 */
package com.belroro.compose.video.title.composable.lines.series

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.phoneTextStyle
import com.belroro.widget.compose.theme.tabletTextStyle
import kotlin.text.Typography

@Composable
fun MovieEpisodesLineHeader(modifier: Modifier = Modifier, actionHandler: (TitleScreenActions) -> Unit) {
    val isTablet: Boolean = LocalDeviceConfig.current.isTablet
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.movie_episodes_line_header),
            style = if (isTablet) Typography.tabletTextStyle() else Typography.phoneTextStyle()
        )
        // With SpaceBetween the button lands at the right edge; on phones the row holds only the
        // label.
        if (isTablet) AllSeriesButton {
            actionHandler(TitleScreenActions.OnAllSeriesClick)
        }
    }
}
