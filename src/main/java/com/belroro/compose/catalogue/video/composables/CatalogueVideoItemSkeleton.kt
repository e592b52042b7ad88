/*
 * Draws loading placeholders for catalogue video items as Compose layouts of plain coloured,
 * rounded boxes that hold no data or state. The big variant stacks a gradient layer and a
 * bottom-anchored column of bars inside a 3:2 card. The small variant is a single rounded card
 * with a fixed ratio. Both apply the caller's modifier first, so caller padding sits outside the
 * card, and any size the caller sets constrains the aspect ratio.
 */
package com.belroro.compose.catalogue.video.composables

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.widget.compose.theme.SkeletonBackground
import com.belroro.widget.compose.theme.SkeletonChip
import com.belroro.widget.compose.theme.SkeletonGradientEnd
import com.belroro.widget.compose.theme.SkeletonGradientStart
import com.belroro.widget.compose.theme.SkeletonLine

/**
 * Renders the large skeleton placeholder of a video item: a rounded 3:2 card with a gradient
 * overlay and placeholder bars for the title, chips and description lines.
 *
 * @param modifier to modify sizing or positioning.
 */
@Composable
fun CatalogueVideoItemSkeletonBig(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before aspectRatio, so its padding lies outside the card. At
    // 1.5, a card 300dp wide is 200dp high. Clip comes before background so the fill takes the
    // rounded corners.
    Box(
        modifier = modifier
            .aspectRatio(1.5f)
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corners_8dp)))
            .background(color = SkeletonBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box draws its children in order, so this gradient covers the plain background and the
        // Column below draws its bars over the gradient.
        Box(
            modifier = Modifier
                .fillMaxSize(fraction = 1.0f)
                .background(
                    Brush.linearGradient(
                        listOf(
                            SkeletonGradientStart,
                            SkeletonGradientEnd,
                        )
                    )
                )
        )
        // Padding comes before fillMaxWidth, so the column fills the width left after 16dp on each
        // side. Align overrides the Box's TopStart, so the bars hang from the bottom edge.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_padding_16dp))
                .fillMaxWidth(fraction = 1.0f)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bar sizes are fractions of the constraints the Column passes down, not fixed dp, so
            // the bars scale with the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight(0.2f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corners_8dp)))
                    .background(SkeletonLine)
            )
            Row(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_padding_8dp)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_padding_8dp)),
                verticalAlignment = Alignment.Top,
            ) {
                // Draws three chip bars spaced 8dp apart, each taking a fraction of the width the
                // Row offers it.
                repeat(3) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.2f)
                            .fillMaxHeight(0.1f)
                            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corners_8dp)))
                            .background(SkeletonChip)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.margin_padding_16dp))
                    .fillMaxWidth(0.9f)
                    .fillMaxHeight(0.03f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corners_8dp)))
                    .background(SkeletonLine)
            )
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.margin_padding_4dp))
                    .fillMaxWidth(0.7f)
                    .fillMaxHeight(0.03f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corners_8dp)))
                    .background(SkeletonLine)
            )
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_padding_4dp),
                        bottom = dimensionResource(id = R.dimen.margin_padding_16dp)
                    )
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight(0.03f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corners_8dp)))
                    .background(SkeletonLine)
            )
        }
    }
}

/**
 * Renders the small skeleton placeholder of a video item: a rounded card with a fixed aspect ratio.
 *
 * @param modifier to modify sizing or positioning.
 */
@Composable
fun CatalogueVideoItemSkeletonSmall(
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill is rounded. The ratio is width over height and
    // above 1, so the card is wider than it is tall.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.corners_8dp)))
            .aspectRatio(1.3793103448275863f)
            .background(SkeletonBackground)
    )
}

/**
 * The 32dp top padding lies outside the card because the caller's modifier is applied first.
 */
@Preview
@Composable
internal fun CatalogueVideoItemSkeletonBigPreview() {
    CatalogueVideoItemSkeletonBig(modifier = Modifier.padding(top = 32.dp))
}

/**
 * The padding lies outside the card here too.
 */
@Preview
@Composable
internal fun CatalogueVideoItemSkeletonSmallPreview() {
    CatalogueVideoItemSkeletonSmall(modifier = Modifier.padding(top = 32.dp))
}
