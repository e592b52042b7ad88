/*
 * Renders a Material Button in text-button colours at a fixed height, sized horizontally to its
 * label, with a single Text inside. Padding and text style are parameters whose defaults are the
 * Material content padding and the theme's buttonTextStyle, which is what GhostButton relies on.
 */
package com.belroro.widget.compose.widget.buttons

import com.belroro.R

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle

import com.belroro.widget.compose.theme.buttonElevation
import com.belroro.widget.compose.theme.buttonTextStyle
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource

import kotlin.text.Typography

@Composable
fun GhostButtonExtended(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    textStyle: TextStyle = Typography.buttonTextStyle(),
) {
    // The caller's modifier is applied first, then wrapContentWidth, so the button can measure at
    // its label's width even when the caller imposes a larger minimum width. The height is always
    // forced to size_36.
    Button(
        modifier = modifier
            .wrapContentWidth()
            .height(dimensionResource(R.dimen.size_36)),
        enabled = enabled,
        onClick = onClick,
        interactionSource = NoRippleInteractionSource(),
        elevation = buttonElevation(),
        colors = ButtonDefaults.textButtonColors(),
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            style = textStyle
        )
    }
}
