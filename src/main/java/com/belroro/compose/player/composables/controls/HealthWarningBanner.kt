/*
 * Shows a two-part health warning, stacked from the top and centred horizontally. The title is
 * clipped to one line with an ellipsis, and the caption sits below it after a dp4 gap. Both texts
 * come from string resources, and the caller's modifier alone sets where the banner is placed.
 */
package com.belroro.compose.player.composables.controls

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.widget.compose.theme.bannerStyle

import kotlin.text.Typography

@Composable
internal fun HealthWarningBanner(
    modifier: Modifier
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.player_banner_title),
            style = Typography.bannerStyle(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The caption has no maxLines, so it wraps freely and shows an ellipsis only if its height
        // is constrained.
        Text(
            text = stringResource(id = R.string.player_banner_caption),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp4)),
            style = Typography.bannerStyle(),
            overflow = TextOverflow.Ellipsis
        )
    }
}
