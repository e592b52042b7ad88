/*
 * Draws a loading placeholder for a large profile tile: a circle with a faded rounded bar under
 * it. Both shapes take their sizes from dimension resources and are stacked from the top of a
 * horizontally centered column.
 */
package com.belroro.compose.kids.errors.unavailable.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.widget.compose.theme.SkeletonBackground
import com.belroro.widget.compose.theme.SkeletonPrimaryBackground

@Composable
fun ProfileSkeletonBig(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar slot is a square with side profileHeightBig, clipped to a circle and filled
        // with the plain skeleton color.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.profileHeightBig))
                .clip(CircleShape)
                .background(color = SkeletonBackground),
        )
        // The name bar is as wide as the circle, so the two line up. Its top padding comes before
        // the height, so the bar takes 16-dimen plus one line height in total, while only the
        // line-height part is clipped and painted. It is filled with the primary skeleton color at
        // 24% opacity.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_16))
                .width(dimensionResource(R.dimen.profileHeightBig))
                .height(dimensionResource(R.dimen.paragraph_typography_1100_lineHeight))
                // corner radius resource referenced by its raw id
                .clip(RoundedCornerShape(dimensionResource(2131165342)))
                .background(color = SkeletonPrimaryBackground.copy(alpha = 0.24f)),
        )
    }
}
