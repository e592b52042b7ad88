/*
 * Draws a placeholder for a profile item: a grey circle with a narrow rounded bar below it,
 * stacked at the top-start of a column. All sizes come from the widget module's dimension
 * resources. The shape therefore follows those values rather than any real profile data.
 */
package com.belroro.compose.settings.composables


import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.R
import com.belroro.widget.compose.theme.ColorMadara300
import com.belroro.widget.compose.theme.ColorMadaraWhite

@Composable
internal fun ProfileItemSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clipping to CircleShape before the background is applied makes the square box a filled
        // circle. Drawing the background before the clip would leave it square.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.uikit12))
                .clip(CircleShape)
                .background(ColorMadara300),
        )
        // Padding comes first so the gap above the bar stays uncoloured. The bar has the same
        // width as the circle and a white fill at 24% alpha.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.uikit5))
                .width(dimensionResource(R.dimen.uikit12))
                .height(dimensionResource(R.dimen.uikit26))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)))
                .background(ColorMadaraWhite.copy(0.24f)),
        )
    }
}
