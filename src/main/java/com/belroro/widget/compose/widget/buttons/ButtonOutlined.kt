/*
 * Draws a fixed-height outlined-style Material Button with a translucent green fill, a translucent
 * deep-green border, deep-green text and its own interaction source. The caller can override the
 * height, padding and text style, which otherwise come from theme defaults and dimension
 * resources. The colours, border and rounded shape are fixed.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.belroro.widget.compose.theme.ColorDeepGreen
import com.belroro.widget.compose.theme.ColorGreen
import com.belroro.widget.compose.theme.defaultButtonElevation
import com.belroro.widget.compose.theme.outlinedButtonStyle
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource
import kotlin.text.Typography

@Composable
@JvmName("OutlinedButton")
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    textStyle: TextStyle = Typography.outlinedButtonStyle(),
    height: Dp = dimensionResource(2131166017)
) {
    val buttonElevation = defaultButtonElevation()
    val buttonShape = RoundedCornerShape(dimensionResource(2131165342))

    // Material's default outlined border is evaluated but not used
    ButtonDefaults.outlinedBorder

    // The border width comes from a dimension resource, and the brush is a single colour:
    // ColorDeepGreen at 40% opacity.
    val buttonBorderStroke = BorderStroke(
        width = dimensionResource(2131165612),
        brush = SolidColor(ColorDeepGreen.copy(alpha = 0.4f))
    )

    // The disabled colours repeat the enabled ones, so setting enabled to false blocks clicks
    // without changing how the button looks.
    val buttonColours = ButtonDefaults.buttonColors(
        backgroundColor = ColorGreen.copy(alpha = 0.08f),
        contentColor = ColorDeepGreen,
        disabledBackgroundColor = ColorGreen.copy(alpha = 0.08f),
        disabledContentColor = ColorDeepGreen
    )

    // Passed to Button in place of the interaction source it would otherwise create, so press and
    // focus interactions are reported through this object.
    val interactionSource = NoRippleInteractionSource()

    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = buttonElevation,
        shape = buttonShape,
        border = buttonBorderStroke,
        colors = buttonColours,
        contentPadding = contentPadding
    ) {
        Text(text = text, style = textStyle)
    }
}
