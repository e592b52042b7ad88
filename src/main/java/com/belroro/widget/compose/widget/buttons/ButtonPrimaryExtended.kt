/*
 * Builds the base primary button: a Material Button with theme colours, the default elevation and
 * a rounded shape. The caller supplies the modifier and content padding, and can optionally set
 * the text style. PrimaryButton calls it with full-width sizing and the default padding.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.belroro.widget.compose.theme.defaultButtonElevation
import com.belroro.widget.compose.theme.primaryButtonColors
import com.belroro.widget.compose.theme.primaryButtonStyle
import kotlin.text.Typography

@Composable
fun ExtendedPrimaryButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    values: PaddingValues,
    style: TextStyle = Typography.primaryButtonStyle()
) {
    val buttonColors = primaryButtonColors()
    val elevation = defaultButtonElevation()
    val shape = RoundedCornerShape(dimensionResource(2131165342))

    // onClick, modifier and enabled are matched by position to Button's first three parameters,
    // while the rest are named. Changing their order here would pass the values to the wrong
    // parameters.
    Button(
        onClick,
        modifier,
        enabled,
        elevation = elevation,
        shape = shape,
        colors = buttonColors,
        contentPadding = values
    ) {
        Text(text = text, style = style)
    }
}
