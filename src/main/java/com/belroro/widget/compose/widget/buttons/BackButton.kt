/*
 * Draws a tappable back-arrow icon centered in a box. The box's modifier is the caller's modifier
 * extended by clickableWithoutRipple, so taps are handled by the box rather than the icon itself.
 * The icon takes its tint from the theme's textColor and its size from a dimension resource. A
 * preview shows the button offset from the top.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.widget.R
import com.belroro.widget.compose.theme.textColor
import com.belroro.widget.compose.widget.utils.clickableWithoutRipple

@Composable
@Deprecated(DeprecationMessage)
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val clickableModifier = modifier.clickableWithoutRipple(onClick = onClick)
    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center
    ) {
        // Because contentDescription is null, accessibility services get no label for this icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_24)),
            tint = textColor
        )
    }
}

@Composable
@Preview
private fun BackButtonPreview() {
    BackButton(modifier = Modifier.padding(top = 60.dp)) { }
}
