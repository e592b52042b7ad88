/*
 * Draws placeholder cards that keep the footprint of the video items. VideoItemSkeleton uses the
 * same 1.5 ratio as VideoItem and paints a vertical gradient over the card colour. It then stacks
 * translucent bars and three chips from its bottom-left corner. VideoItemSkeletonBox is a plain
 * rounded box with VideoItemSmall's 1.3793104 ratio, so either placeholder fills the same space as
 * the card it stands for.
 */
package com.belroro.compose.common.videoitems

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.compose.theme.cardColor
import com.belroro.widget.compose.theme.gradientEnd
import com.belroro.widget.compose.theme.gradientStart
import com.belroro.widget.compose.theme.overlay

@Composable
fun VideoItemSkeleton(modifier: Modifier = Modifier) {
    // The clip comes before the background, so the card colour and every child are cut to the
    // rounded corners.
    Box(
        modifier = modifier
            .aspectRatio(1.5f)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.mediumn_corner)))
            .background(cardColor)
    ) {
        // This layer fills the whole card and is drawn over the card colour, shading from
        // gradientStart at the top to gradientEnd at the bottom.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    brush = Brush
                        .verticalGradient(
                            listOf(
                                gradientStart,
                                gradientEnd
                            )
                        )
                )
        )
        // The column is pinned to the bottom-start corner, so the bars sit near the lower edge of
        // the card. Each bar sets its width as a share of the column's width. For a column 280dp
        // wide, the bars below come out at 168, 252, 196 and 168dp.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.double_divider)
                )
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The height is a fraction of the incoming maximum height, not a fixed dp value, so
            // the bar scales with the card.
            Box(
                Modifier
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight(0.2f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.mediumn_corner)))
                    .background(overlay.copy(alpha = 0.2f))
            )
            // spacedBy puts a fixed gap between the chips, and the top padding separates the chip
            // row from the bar above.
            Row(
                horizontalArrangement = Arrangement
                    .spacedBy(dimensionResource(id = R.dimen.horizontal_spacing_medium)),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.horizontal_spacing_medium))
            ) {
                // Placeholder chips
                for (i in 0..2) {
                    Box(
                        Modifier
                            .fillMaxWidth(0.2f)
                            .fillMaxHeight(0.1f)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.mediumn_corner)))
                            .background(cardColor.copy(alpha = 0.6f))
                    )
                }
            }
            // These thin bars get shorter from top to bottom, at 90%, 70% and 60% of the column
            // width.
            Box(
                Modifier
                    .padding(top = dimensionResource(id = R.dimen.double_divider))
                    .fillMaxWidth(0.9f)
                    .fillMaxHeight(0.03f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.mediumn_corner)))
                    .background(overlay.copy(alpha = 0.2f))
            )
            Box(
                Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_small))
                    .fillMaxWidth(0.7f)
                    .fillMaxHeight(0.03f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.mediumn_corner)))
                    .background(overlay.copy(alpha = 0.2f))
            )
            // Only the last bar has bottom padding, which keeps the stack off the card's bottom
            // edge.
            Box(
                Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_small),
                        bottom = dimensionResource(id = R.dimen.double_divider)
                    )
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight(0.03f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.mediumn_corner)))
                    .background(overlay.copy(alpha = 0.2f))
            )
        }
    }
}

@Composable
fun VideoItemSkeletonBox(modifier: Modifier = Modifier) {
    // The ratio matches VideoItemSmall's card, so the width is about 1.38 times the height.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.mediumn_corner)))
            .aspectRatio(1.3793104f)
            .background(cardColor)
    )
}
