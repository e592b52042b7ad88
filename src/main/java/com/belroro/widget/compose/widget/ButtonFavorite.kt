/*
 * Draws a rounded, fixed-size button whose heart icon follows the favorite flag and reports taps
 * through onClick without changing the flag itself. The caller owns the state and must pass an
 * updated favorite value for the icon to switch. Size, corner radius and icon size come from
 * dimension resources, and colours come from theme constants.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.R
import com.belroro.widget.compose.theme.IconButtonBackground
import com.belroro.widget.compose.theme.RippleColor

@Composable
fun ButtonFavorite(
    favorite: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.icon_button_corner_radius))
    // Remembered so the same interaction source survives recomposition and the ripple keeps its
    // pressed state.
    val source = remember { MutableInteractionSource() }
    val indication = ripple(color = RippleColor)
    // clip comes before clickable so the ripple is cut to the rounded shape, and background gets
    // the same shape so its fill matches.
    Box(
        modifier
            .width(dimensionResource(id = R.dimen.icon_button_largest_92))
            .height(dimensionResource(id = R.dimen.icon_button_largest))
            .clip(shape)
            .clickable(
                interactionSource = source,
                indication = indication,
                onClick = onClick
            )
            .background(IconButtonBackground, shape),
        contentAlignment = Alignment.Center
    ) {
        // With contentDescription null, the icon has no spoken label of its own.
        Image(
            painter = if (favorite) painterResource(R.drawable.ic_favorite_heart_red)
                else painterResource(R.drawable.ic_favorite_heart),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.icon_button_non_interactive_32))
                .height(dimensionResource(id = R.dimen.icon_button_non_interactive_32))
        )
    }
}

/**
 * Previews the unselected state with a no-op click.
 */
@Composable
@Preview
private fun ButtonFavoritePreview() {
    ButtonFavorite(
        false,
        {}
    )
}
