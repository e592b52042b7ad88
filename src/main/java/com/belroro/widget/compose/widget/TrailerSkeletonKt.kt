/*
 * Draws a static loading placeholder for a trailer card: a rounded card painted with the content
 * background, with shimmer-coloured shapes standing in for a logo, a row of title blocks and a
 * bottom bar holding a wide button and an icon. TrailerSkeleton sizes the card through
 * resolveWidth, which picks either a 16:9 box or a full-width card of fixed height. The same
 * useAspectRatio flag also moves the placeholder group: at full width it sits at the bottom
 * centre, and at half width in the bottom-left corner. Inside that group a ConstraintLayout stacks
 * the pieces from the bottom up, with the bar first, then the title row, and the logo above them.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belroro.widget.R
import com.belroro.widget.compose.theme.ColorContentBackground
import com.belroro.widget.compose.theme.ColorFrameBackground
import com.belroro.widget.compose.theme.ColorShimmer

@Composable
internal fun TrailerSkeleton(
    useAspectRatio: Boolean,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.resolveWidth(useAspectRatio),
        shape = RoundedCornerShape(dimensionResource(R.dimen.media_content_elevation)),
        backgroundColor = ColorFrameBackground,
        elevation = 0.dp
    ) {
        // This box fills the card with the content background and comes first, so the Box after it
        // is laid out over it and carries the placeholders.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorContentBackground)
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Padding is applied before the size fractions, so the fractions use the space left
            // after padding. For example, a 320dp-wide card with the flag set is 180dp tall, and
            // this layout takes half of the width left after side padding and 47% of the height
            // left after bottom padding, pinned to the bottom-left.
            ConstraintLayout(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.space_medium_large),
                        end = dimensionResource(R.dimen.space_medium_large),
                        bottom = dimensionResource(R.dimen.space_medium_large)
                    )
                    .fillMaxWidth(if (useAspectRatio) 0.5F else 1F)
                    .fillMaxHeight(0.47F)
                    .align(if (useAspectRatio) Alignment.BottomStart else Alignment.BottomCenter)
            ) {

                // The chain runs bottom-up: bar is pinned to the parent bottom, title sits on
                // bar's top, and logo spans from the parent top down to title's top.
                val (bar, title, logo) = createRefs()

                // Logo placeholder
                Box(
                    Modifier
                        .constrainAs(logo) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            // Because both top and bottom are linked, the fixed-height logo is
                            // centred vertically in the space above the title, and
                            // fillToConstraints stretches it to the parent's width.
                            bottom.linkTo(title.top)
                            width = Dimension.fillToConstraints
                        }
                        .height(dimensionResource(R.dimen.skeleton_logo_width))
                        .composed { clip(RoundedCornerShape(dimensionResource(R.dimen.avatar_size))) }
                        .background(ColorShimmer)
                )

                // Title placeholder blocks
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1F)
                        .padding(top = dimensionResource(R.dimen.space_medium_large))
                        .constrainAs(title) {
                            bottom.linkTo(bar.top)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    // The four fixed widths add up to 31+36+51+65 = 183dp of blocks plus three
                    // gaps, centred in the row. Index 3 is the last entry, so adding or removing a
                    // width means changing the index check below to match.
                    listOf(31.dp, 36.dp, 51.dp, 65.dp).forEachIndexed { index, dp ->
                        Box(
                            modifier = Modifier
                                .width(dp)
                                .height(dimensionResource(R.dimen.space_medium_large))
                                .composed { clip(RoundedCornerShape(dimensionResource(R.dimen.space_small))) }
                                .background(ColorShimmer)
                        )
                        // No spacer after the last block
                        if (index != 3) {
                            Spacer(
                                modifier = Modifier.width(dimensionResource(R.dimen.space_between_media_attributes_icon_value))
                            )
                        }
                    }
                }

                // Bottom bar
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1F)
                        .padding(top = dimensionResource(R.dimen.bottom_bar_height))
                        .constrainAs(bar) {
                            // Only the bottom is constrained. The row's top padding of
                            // bottom_bar_height therefore adds space above the pill and icon, and
                            // that space pushes the title row up.
                            bottom.linkTo(parent.bottom)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1F) lets the pill take all the width left after the spacer and the
                    // fixed-width icon, which keeps the icon at the right end.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1F)
                            .weight(1F)
                            .height(dimensionResource(R.dimen.music_item_play_button_height_normal))
                            .composed { clip(RoundedCornerShape(dimensionResource(R.dimen.avatar_size))) }
                            .background(ColorShimmer)
                    )

                    Spacer(
                        modifier = Modifier.width(dimensionResource(R.dimen.space_medium_large))
                    )

                    // bar icon
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.right_icon_width))
                            .height(dimensionResource(R.dimen.music_item_play_button_height_normal))
                            .composed { clip(RoundedCornerShape(dimensionResource(R.dimen.avatar_size))) }
                            .background(ColorShimmer)
                    )
                }
            }
        }
    }
}

/**
 * The choice is wrapped in composed because dimensionResource needs a composition, and the result
 * is added after the caller's modifier. With the flag set, height follows width at 16:9. Without
 * it, the card fills the available width and takes its height from item_height_horizontal_size.
 */
private fun Modifier.resolveWidth(useAspectRatio: Boolean): Modifier {
    return composed {
        if (useAspectRatio) {
            Modifier.aspectRatio(16F / 9F)
        } else {
            Modifier.fillMaxWidth(1F).height(dimensionResource(R.dimen.item_height_horizontal_size))
        }
    }
}

@Preview
@Composable
private fun TrailerSkeletonPreview() {
    // Previews the full-width, fixed-height variant with 32dp of padding around it.
    TrailerSkeleton(false, modifier = Modifier.padding(32.dp))
}
