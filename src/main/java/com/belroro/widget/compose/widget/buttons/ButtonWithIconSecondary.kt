/*
 * Builds a full-width secondary button that shows a vector icon before its label, plus VectorIcon,
 * a padded decorative image that draws that icon. ButtonWithIconSecondary sets up the shape, size,
 * colours and interaction source. It then hands the label, icon, padding and both enabled flags to
 * ButtonWithIconContent, which lays them out in a row and picks the content opacity.
 */
package com.belroro.widget.compose.widget.buttons

import com.belroro.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.buttonColors
import com.belroro.widget.compose.theme.buttonElevation
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource

@Composable
fun ButtonWithIconSecondary(
    text: String,
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = NoRippleInteractionSource(),
    contentPaddingValues: PaddingValues = PaddingValues(0.dp),
    contentEnabled: Boolean = false
) {
    val buttonColors = buttonColors()
    val buttonElevation = buttonElevation()
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_4))

    val buttonModifier = modifier
        .fillMaxWidth(fraction = 1f)
        .height(dimensionResource(id = R.dimen.button_height))

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        elevation = buttonElevation,
        shape = shape,
        colors = buttonColors,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    ) {
        ButtonWithIconContent(
            text = text,
            icon = icon,
            enabled = enabled,
            contentPaddingValues = contentPaddingValues,
            contentEnabled = contentEnabled
        )
    }
}

/**
 * Loads the drawable as an ImageVector and pads it by contentPaddingValues. Because
 * contentDescription is null, accessibility services skip the image as decorative.
 */
@Composable
fun VectorIcon(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues
) {
    Image(
        modifier = modifier
            .padding(contentPaddingValues),
        imageVector = ImageVector.vectorResource(icon),
        contentDescription = null
    )
}

/**
 * The icon followed by the label. With [contentEnabled] the content keeps full opacity even while
 * the button is disabled; otherwise a disabled button shows it at half opacity.
 */
@Composable
private fun ButtonWithIconContent(
    text: String,
    @DrawableRes icon: Int,
    enabled: Boolean,
    contentPaddingValues: PaddingValues,
    contentEnabled: Boolean,
) {
    // The alpha covers the whole row, icon and label alike. For example, enabled = false and
    // contentEnabled = false give 0.5, enabled = false and contentEnabled = true give 1, and
    // enabled = true always gives 1.
    Row(
        modifier = Modifier.alpha(if (enabled || contentEnabled) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentPaddingValues pads only the icon, so it also sets the gap between the icon and
        // the label.
        VectorIcon(icon = icon, contentPaddingValues = contentPaddingValues)
        Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
