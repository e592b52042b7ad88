/*
 * Draws a secondary action as a Material button that fills the available width at the
 * button_height dimension, with radius_4 rounded corners and the theme's shared colours and
 * elevation. The caller's modifier comes first in the chain, and the width and height are appended
 * after it.
 */
package com.belroro.widget.compose.widget.buttons

import com.belroro.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.compose.theme.buttonColors
import com.belroro.widget.compose.theme.buttonElevation
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val buttonColors = buttonColors()
    val buttonElevation = buttonElevation()
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_4))
    // Handed to Button in place of its default interaction source.
    val interactionSource = NoRippleInteractionSource()
    val buttonModifier = modifier
        .fillMaxWidth(fraction = 1f)
        .height(dimensionResource(id = R.dimen.button_height))

    Button(
        onClick = onClick,
        interactionSource = interactionSource,
        modifier = buttonModifier,
        enabled = enabled,
        elevation = buttonElevation,
        shape = shape,
        colors = buttonColors
    ) {
        SecondaryButtonContent(text = text, enabled = enabled)
    }
}

/** The button's label on one line; Button's colours already dim it when [enabled] is false. */
@Composable
private fun SecondaryButtonContent(text: String, enabled: Boolean) {
    // Keeping the label to one line with an ellipsis stops a long label from wrapping inside the
    // fixed button height.
    Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
