/*
 * Draws a full-width button with a fixed vector icon followed by a one-line text label, plus a
 * design-time preview. Height, corner radius and icon-to-text gap come from dimension resources,
 * while colors and elevation come from shared theme helpers. The label color is read from the same
 * button colors for the current enabled state, so the text follows the button's enabled and
 * disabled look.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.widget.R
import com.belroro.widget.compose.theme.TypeLabelXL
import com.belroro.widget.compose.theme.buttonColors
import com.belroro.widget.compose.theme.buttonElevation
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource
import kotlin.text.Typography

/**
 * The caller's modifier comes first in the chain, so padding or other modifiers it adds are
 * applied before the full-width and fixed-height sizing.
 */
@Composable
fun ButtonIconSecondary(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.widget_button_height)),
        onClick = onClick,
        enabled = enabled,
        interactionSource = NoRippleInteractionSource(),
        elevation = buttonElevation(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.widget_button_radius)),
        colors = buttonColors()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.widget_button_spaced))
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // announce only the text label.
            Image(ImageVector.vectorResource(id = R.drawable.icon_yandex_logo), null)
            // A single line with an ellipsis cuts long labels short instead of wrapping them, so
            // the label stays inside the fixed button height.
            Text(
                text = text,
                color = buttonColors().contentColor(enabled = enabled).value,
                style = Typography.TypeLabelXL,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows the enabled state with 32 dp of top padding so the button is not drawn flush against the
 * preview edge.
 */
@Preview
@Composable
fun ButtonIconSecondaryPreview() {
    ButtonIconSecondary(
        text = "Войти с Яндекс ID",
        onClick = {},
        modifier = Modifier.padding(top = 32.dp),
        enabled = true
    )
}
