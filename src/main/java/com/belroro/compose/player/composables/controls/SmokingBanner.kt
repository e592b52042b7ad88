/*
 * Shows a smoking warning as two stacked lines, a title and a description taken from string
 * resources, each cut to one line with an ellipsis.
 */
package com.belroro.compose.player.composables.controls

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.widget.compose.theme.bodyText
import kotlin.text.Typography

@Composable
internal fun SmokingBanner(
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the Column, so the parent sets size and padding, and the lines
    // stack from the top.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Both texts keep to one line, so a long localized string ends in an ellipsis and the
        // banner does not grow taller.
        Text(
            text = stringResource(R.string.player_smoking_warning_title),
            style = Typography.bodyText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = stringResource(R.string.player_smoking_warning_desc),
            style = Typography.bodyText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview
@Composable
private fun SmokingBannerPreview() {
    // The preview passes the default Modifier, so it shows the banner at its natural size.
    SmokingBanner()
}
