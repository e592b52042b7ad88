/*
 * Renders a full-width, fixed-height rounded button that holds a play icon followed by a text
 * label, using theme colors for the enabled and disabled states. The caller supplies the label,
 * the click handler and whether the button is enabled. The same enabled flag drives both the
 * button's colors and the label's color. A preview shows an enabled instance with a sample label.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.widget.R
import com.belroro.widget.compose.theme.backgroundColor
import com.belroro.widget.compose.theme.contentColor
import com.belroro.widget.compose.theme.disabledBackgroundColor
import com.belroro.widget.compose.theme.disabledContentColor
import com.belroro.widget.compose.theme.textStyle
import kotlin.text.Typography

@Composable
fun IconButtonPrimary(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Button picks between the normal and disabled pairs from enabled, so when disabled it ignores
    // taps and shows the disabled colors.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
    )
    Button(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.primary_height_button)),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.primary_corner_radius)),
        colors = colors
    ) {
        // Vertical centering keeps the icon and text aligned even when their heights differ.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_play_button),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_button_size_icon))
            )

            // Square spacer: inside the Row only its width matters, and it sets the gap between
            // icon and text.
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.internal_padding)))

            // Color is also set here from enabled, matching the pair chosen in colors, so the
            // label follows the disabled state.
            Text(
                text = text,
                style = Typography.textStyle(),
                color = if (enabled) contentColor else disabledContentColor
            )
        }
    }
}

@Preview
@Composable
fun IconButtonPrimaryPreview() {
    IconButtonPrimary(text = "Смотреть сериал", onClick = {}, enabled = true)
}
