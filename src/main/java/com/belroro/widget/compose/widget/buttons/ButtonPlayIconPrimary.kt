/*
 * Renders a full-width, primary-coloured button holding an icon followed by a text label. The
 * height defaults to a dimension resource and the icon defaults to the secondary play drawable.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.belroro.widget.R
import com.belroro.widget.compose.theme.primaryButtonColors

@Composable
@JvmName("PrimaryPlayIconButton")
fun PrimaryPlayIconButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    height: Dp = dimensionResource(2131166019),
    @DrawableRes icon: Int = R.drawable.ic_play_icon_secondary
) {
    // These are the same theme colours that LoaderButton and ExtendedPrimaryButton use, so all
    // primary buttons match.
    val buttonColors = primaryButtonColors()

    // Button places its content in a Row, so the image sits to the left of the text with no
    // spacing added between them.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(height),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(2131165342)),
        colors = buttonColors,
    ) {
        Image(painter = painterResource(icon), contentDescription = null)
        Text(text = text)
    }
}
