/*
 * Draws a grey placeholder layout for a TV channel screen while its data loads, built only from
 * clipped, coloured boxes with no text or images. ChannelTvSkeletonContent puts a row of four
 * equal tab bars above two sections. ChannelTvCardSkeleton draws a title bar and a wide card with
 * logo and button blocks. ChannelTvListSkeleton draws a title bar and twenty list rows. The device
 * config decides whether the two sections stack or sit side by side, and every size comes from a
 * dimension resource, so spacing changes belong in those resources rather than here.
 */
package com.belroro.compose.catalogue.tv.channel.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

import com.belroro.widget.compose.theme.SkeletonBaseColor
import com.belroro.widget.compose.theme.SkeletonCardColor
import com.belroro.widget.compose.theme.SkeletonHighlightColor
import com.belroro.widget.compose.theme.localDeviceConfig

/**
 * Skeleton component visible when content is loading.
 * */
@Composable
fun ChannelTvSkeletonContent(
    modifier: Modifier = Modifier,
) {
    // isTablet alone selects which of the two section layouts below is composed.
    val isTablet = localDeviceConfig().current.isTablet

    // The caller's modifier is applied only to this outer Column; every inner piece builds its own
    // chain from a fresh Modifier.
    Column(
        modifier = modifier,
    ) {
        // The horizontal padding comes before fillMaxWidth, so the tab bars share only the width
        // left inside the padding; the gap between bars reuses the skeleton_card_item_height
        // dimension.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.medium_padding),
                )
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.skeleton_card_item_height)),
        ) {
            // Each bar has weight 1f, so the bars split the width left after the three spacedBy
            // gaps equally; for example, 400 px of inner width with 16 px gaps leaves 352 px,
            // giving 88 px per bar.
            repeat(4) {
                // clip comes before background so the colour is painted inside the rounded shape;
                // swapping them would draw square corners.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)),
                        )
                        .weight(1f)
                        .height(dimensionResource(R.dimen.skeleton_tabs_height))
                        .background(SkeletonBaseColor.copy(alpha = 0.6f)),
                )
            }
        }

        // On tablets the card and list sections stack in the Column at full width; otherwise they
        // share one Row.
        if (isTablet) {
            ChannelTvCardSkeleton(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.medium_padding))
                    .padding(
                        top = dimensionResource(R.dimen.large_padding),
                    ),
            )
            ChannelTvListSkeleton(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.medium_padding))
                    .padding(
                        top = dimensionResource(R.dimen.extra_large_padding),
                    ),
            )
        } else {
            // In each child, padding precedes fillMaxWidth(0.5f), so the half-width fraction is
            // taken of the space left after the horizontal padding.
            Row(
                modifier = Modifier,
            ) {
                ChannelTvCardSkeleton(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.medium_padding))
                        .padding(
                            top = dimensionResource(R.dimen.large_padding),
                        )
                        .fillMaxWidth(0.5f),
                )
                ChannelTvListSkeleton(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.medium_padding))
                        .padding(
                            top = dimensionResource(R.dimen.extra_large_padding),
                        )
                        .fillMaxWidth(0.5f),
                )
            }
        }
    }
}

/**
 * Placeholder for a featured card: a short title bar above a card whose height follows from its
 * width, with logo and button blocks near its lower-left corner. The caller's modifier sets its
 * padding and width.
 */
@Composable
fun ChannelTvCardSkeleton(modifier: Modifier) {
    Column(modifier = modifier) {
        // Title bar at 30% of the section width, drawn the same way as the list section's title
        // bar.
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)))
                    .fillMaxWidth(0.3f)
                    .height(dimensionResource(R.dimen.skeleton_body_small_height))
                    .background(SkeletonBaseColor),
        )
        // aspectRatio(1.8f) derives the height from the filled width, so a 360 px wide card is 200
        // px tall. The top padding sits before clip, so the gap above the card is left uncoloured.
        Box(
            modifier =
                Modifier
                    .padding(top = dimensionResource(R.dimen.medium_padding))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)))
                    .fillMaxWidth(1f)
                    .aspectRatio(1.8f)
                    .background(SkeletonCardColor),
        ) {
            // align(Alignment.BottomStart) pins this column to the card's lower-left corner, and
            // the start and bottom padding keep it off the edges.
            Column(
                modifier =
                    Modifier
                        .padding(
                            start = dimensionResource(R.dimen.medium_padding),
                            bottom = dimensionResource(R.dimen.large_padding),
                        ).align(Alignment.BottomStart),
            ) {
                // The logo and button blocks are drawn at 20% alpha over the card colour, and
                // their corner radius reuses the small_padding dimension.
                Box(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.small_padding)))
                            .width(dimensionResource(R.dimen.skeleton_logo_width))
                            .height(dimensionResource(R.dimen.skeleton_logo_height))
                            .background(SkeletonHighlightColor.copy(alpha = 0.2f)),
                )
                Box(
                    modifier =
                        Modifier
                            .padding(top = dimensionResource(R.dimen.medium_padding))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.small_padding)))
                            .width(dimensionResource(R.dimen.skeleton_button_width))
                            .height(dimensionResource(R.dimen.skeleton_button_height))
                            .background(SkeletonHighlightColor.copy(alpha = 0.2f)),
                )
            }
        }
    }
}

/**
 * Placeholder for a list: a title bar, then ten repetitions of two rows, twenty rows in all. Each
 * row is a fixed-size thumbnail block beside a line block.
 */
@Composable
fun ChannelTvListSkeleton(modifier: Modifier) {
    Column(modifier = modifier) {
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)))
                    .fillMaxWidth(0.3f)
                    .height(dimensionResource(R.dimen.skeleton_body_small_height))
                    .background(SkeletonBaseColor),
        )
        Column(modifier = Modifier) {
            // The two rows in each repetition differ only in the second block's width,
            // skeleton_list_item_width and then skeleton_logo_width, so the list alternates
            // between two line widths.
            repeat(10) {
                Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.large_padding))) {
                    Box(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)))
                                .width(dimensionResource(R.dimen.skeleton_card_item_width))
                                .height(dimensionResource(R.dimen.skeleton_card_item_height))
                                .background(SkeletonHighlightColor.copy(alpha = 0.2f)),
                    )
                    // The gap before the line block reuses the skeleton_body_small_height
                    // dimension as start padding; it is placed before clip, so the gap stays
                    // uncoloured.
                    Box(
                        modifier =
                            Modifier
                                .padding(start = dimensionResource(R.dimen.skeleton_body_small_height))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)))
                                .width(dimensionResource(R.dimen.skeleton_list_item_width))
                                .height(dimensionResource(R.dimen.skeleton_card_item_height))
                                .background(SkeletonHighlightColor.copy(alpha = 0.2f)),
                    )
                }
                Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.large_padding))) {
                    Box(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)))
                                .width(dimensionResource(R.dimen.skeleton_card_item_width))
                                .height(dimensionResource(R.dimen.skeleton_card_item_height))
                                .background(SkeletonHighlightColor.copy(alpha = 0.2f)),
                    )
                    Box(
                        modifier =
                            Modifier
                                .padding(start = dimensionResource(R.dimen.skeleton_body_small_height))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_app_rounded_corner)))
                                .width(dimensionResource(R.dimen.skeleton_logo_width))
                                .height(dimensionResource(R.dimen.skeleton_card_item_height))
                                .background(SkeletonHighlightColor.copy(alpha = 0.2f)),
                    )
                }
            }
        }
    }
}
