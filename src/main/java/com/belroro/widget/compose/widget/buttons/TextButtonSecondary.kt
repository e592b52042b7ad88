/*
 * Draws a fixed-height, rounded text button that shows one line of text and calls onClick when
 * tapped. The fill is backgroundColor when the caller sets one; otherwise it falls back to
 * secondaryButtonColors for the current enabled value.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.R
import com.belroro.widget.compose.theme.buttonTextStyle
import com.belroro.widget.compose.theme.secondaryButtonColors
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

@Composable
fun SecondaryTextButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Unspecified,
    style: TextStyle = Typography.buttonTextStyle(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // One shape is shared by clip and background so the clipped area and the painted fill have the
    // same rounded corners.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.button_corner_radius))
    // clip comes before the click and background modifiers, so everything drawn inside is cut to
    // the rounded shape; Color.Unspecified is the signal to use the theme color.
    Box(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.button_height))
            .clip(shape)
            .clickableRippleBounds(false, onClick = onClick)
            .background(if (backgroundColor != Color.Unspecified) backgroundColor else secondaryButtonColors().backgroundColor(enabled).value, shape),
        contentAlignment = Alignment.Center
    ) {
        // Only horizontal padding is applied; the fixed Box height plus center alignment centers
        // the text vertically, and text that is too long is cut to one line ending in an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.button_horizontal_padding),
                ),
            style = style,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
