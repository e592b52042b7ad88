/*
 * Draws a fixed-size rounded tile with a translucent primary fill that shows one of two drawables
 * depending on isFavorite. The caller owns the favorite state. Taps are only reported through
 * onClick and the flag is never changed here, so the icon switches only when the caller recomposes
 * with a new isFavorite value.
 */
package com.belroro.widget.compose.widget.buttons

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.belroro.widget.compose.theme.primary
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun FavoriteButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by the clip and the background so the click area and the tinted fill
    // have the same rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_3))
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .width(dimensionResource(R.dimen.size_36))
            .height(dimensionResource(R.dimen.size_34))
            .clip(shape)
            .clickableRippleBounds(
                onClick = { onClick() },
            )
            .background(
                color = primary.copy(alpha = 0.24f),
                shape = shape,
            )
    ) {
        // The fixed-size image is centred by the Box's contentAlignment; only the painter depends
        // on isFavorite.
        Image(
            modifier = Modifier
                .width(dimensionResource(R.dimen.size_20))
                .height(dimensionResource(R.dimen.size_20)),
            painter = if (isFavorite) {
                painterResource(R.drawable.ic_like)
            } else {
                painterResource(R.drawable.ic_not_like)
            },
            contentDescription = null
        )
    }
}
