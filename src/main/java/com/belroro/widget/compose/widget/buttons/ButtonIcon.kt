/*
 * Shows a drawable resource as an icon inside a clickable Box, where padding widens the tap target
 * beyond the icon itself. The interaction source, indication, size, padding and tint are all
 * injectable. By default the indication is an unbounded ripple in rippleColor, so the feedback is
 * not clipped to the box.
 */
package com.belroro.widget.compose.widget.buttons

import com.belroro.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.belroro.widget.compose.theme.rippleColor

@Composable
fun IconButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    iconSize: Dp = dimensionResource(R.dimen.icon_size_24),
    contentPadding: PaddingValues = PaddingValues(all = dimensionResource(id = R.dimen.spacing_16)),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication = ripple(bounded = false, color = rippleColor),
    tint: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    // The clickable modifier comes before the padding, so the padding is part of the touch area.
    // Each side is iconSize plus twice the padding; for example, a 24dp icon with 16dp padding
    // gives a 56dp target.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick,
            )
            .padding(contentPadding)
    ) {
        // With the default Color.Unspecified tint, no colour filter is applied and the drawable
        // keeps its own colours.
        Icon(
            painter = painterResource(icon),
            modifier = Modifier.size(iconSize),
            tint = tint,
            contentDescription = null
        )
    }
}
