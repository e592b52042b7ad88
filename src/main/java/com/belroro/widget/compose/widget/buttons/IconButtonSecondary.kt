/*
 * Draws an icon-only secondary button as a clipped, rounded Box with a centred image instead of a
 * Material Button. Clicks go through clickableRippleBounds only while enabled. The background
 * colour comes from the same buttonColors() used by the other secondary buttons.
 */
package com.belroro.widget.compose.widget.buttons

import com.belroro.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.buttonColors
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun IconButtonSecondary(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    contentPaddingValues: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_4))
    // Clipping comes before the click and background steps, so the ripple and the fill stay within
    // the rounded shape. When the button is disabled, no click modifier is added, so taps do
    // nothing and the disabled background colour shows.
    val buttonModifier = modifier
        .width(dimensionResource(id = R.dimen.button_height))
        .height(dimensionResource(id = R.dimen.absolute_48))
        .clip(shape)
        .then(if (enabled) Modifier.clickableRippleBounds(onClick = { onClick() }) else Modifier)
        .background(buttonColors().backgroundColor(enabled = enabled).value, shape)

    Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
        // The image is sized to absolute_24 on both sides, and contentPaddingValues is applied
        // inside that size. Padding therefore shrinks the drawn icon rather than enlarging the
        // button.
        Image(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.absolute_24))
                .height(dimensionResource(id = R.dimen.absolute_24))
                .padding(contentPaddingValues),
            painter = androidx.compose.ui.res.painterResource(icon),
            contentDescription = null
        )
    }
}
