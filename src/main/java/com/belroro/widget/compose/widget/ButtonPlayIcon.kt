/*
 * Draws a clickable play icon as a square image sized by one dimension resource, showing the theme
 * ripple on press and calling onClick on each tap; a preview renders it with default arguments.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.widget.R
import com.belroro.widget.compose.theme.rippleColor

@Composable
fun ButtonPlayIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking an ongoing press.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val ripple = androidx.compose.material.ripple(color = rippleColor)

    // No content description is given, so accessibility services get no label for this button.
    Image(
        painter = painterResource(id = R.drawable.ic_play),
        contentDescription = null,
        modifier = modifier
            .width(dimensionResource(id = R.dimen.primary_size_icon))
            .height(dimensionResource(id = R.dimen.primary_size_icon))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClick
            ),
    )
}

@Preview
@Composable
fun ButtonPlayIconPreview() {
    ButtonPlayIcon()
}
