/*
 * Renders the "all series" secondary text button, sizing it from the platform configuration read
 * from LocalPlatformConfiguration: tablets stretch it to full width, and large screens pin it to a
 * dimension-resource width. The label comes from a string resource, drawn in the button text style
 * with the grey colour at 64% opacity.
 */
package com.belroro.compose.video.title.composable.lines.series

import com.belroro.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.widget.compose.theme.LocalPlatformConfiguration
import com.belroro.widget.compose.theme.secondaryGreyTextColor
import com.belroro.widget.compose.widget.buttons.SecondaryTextButton
import com.belroro.widget.compose.theme.buttonTextStyle

@Composable
fun AllSeriesButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    var screenModifier = modifier
    val config = LocalPlatformConfiguration.current
    if (config.isTablet) {
        screenModifier = screenModifier.fillMaxWidth()
    }
    // When both flags are set, requiredWidth follows fillMaxWidth in the chain, so the button
    // measures at the dimension width whatever fill constraint it receives.
    if (config.isLarge) {
        screenModifier = screenModifier.requiredWidth(width = dimensionResource(id = R.dimen.all_series_button_width))
    }

    SecondaryTextButton(
        modifier = screenModifier,
        text = stringResource(id = R.string.all_series_button_title),
        style = Typography.buttonTextStyle().copy(color = secondaryGreyTextColor.copy(alpha = 0.64f)),
        onClick = onClick,
    )
}
