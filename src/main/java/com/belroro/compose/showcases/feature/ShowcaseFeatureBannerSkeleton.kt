/*
 * Draws a loading placeholder as rounded, tinted blocks over a vertical gradient inside a
 * ConstraintLayout. The gradient goes first, so it is drawn beneath everything else. A column of
 * blocks for the logo, a row of chips, a title, a subtitle and a button is tied to the layout's
 * bottom edge only. The device flag decides two things: whether a full-width strip is added at the
 * bottom, and whether the column's bottom links to that strip or to the parent. Every size comes
 * from a dimension resource, so the proportions follow the resource values for each configuration.
 */
package com.belroro.compose.showcases.feature

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.ui.draw.clip

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.accentColor
import com.belroro.widget.compose.theme.overlayColor
import com.belroro.widget.compose.theme.primaryColor
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors

/**
 * The caller's modifier is applied only to the outer Box, so the caller's size and position bound
 * the whole placeholder, while the inner ConstraintLayout gets no modifier of its own.
 */
@Composable
internal fun ShowcaseFeatureBannerSkeleton(modifier: Modifier) {
    // Tablets keep a 16:1 strip under the banner, as the feature banner itself does. Read from the
    // composition local, so a change recomposes the layout and its constraints.
    val showOverlay = LocalDeviceConfig.current.isTablet
    Box(modifier = modifier) {
        ConstraintLayout {
            // All three references are created on every composition, including overlayRef when no
            // strip is composed; nothing links to it in that case, because the column's link uses
            // the same flag.
            val (introGroupRef, overlayRef, gradientRef) = createRefs()
            // The empty constrainAs block gives the gradient no links, so the layout places it at
            // its default position. The end color is the primary color with alpha 0, so the fade
            // only changes transparency and never hue.
            LinearGradientTopBottomTwoColors(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(gradientRef) {},
                startColor = primaryColor,
                endColor = primaryColor.copy(alpha = 0f)
            )
            // Padding comes before constrainAs, so the constraint positions the padded column; its
            // bottom link is its only constraint.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.item_horizontal_padding))
                    .constrainAs(introGroupRef) {
                        // Sits above the overlay strip when it is shown
                        bottom.linkTo(if (showOverlay) overlayRef.top else parent.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The logo block uses the primary color at 40% alpha, lighter than the
                // full-strength title, subtitle and button blocks. Clipping before the background
                // keeps the fill inside the rounded corners.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.item_skeleton_logo_width))
                        .height(dimensionResource(R.dimen.item_logo_height))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_corner_radius)))
                        .background(primaryColor.copy(alpha = 0.4f))
                )
                // The chips are spaced by item_image_divider_padding, the same dimension used
                // below for the title height and the subtitle gap.
                Row(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.item_cta_logo_group_top_padding)
                    ),
                    horizontalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.item_image_divider_padding)
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    // All four chips share one height, corner radius and accent tint at 24% alpha;
                    // only their widths differ, in the order wide, normal, widest, normal.
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.item_skeleton_chip_wide_width))
                            .height(dimensionResource(R.dimen.item_horizontal_padding))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_chip_corner_radius)))
                            .background(accentColor.copy(alpha = 0.24f))
                    )
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.item_skeleton_chip_width))
                            .height(dimensionResource(R.dimen.item_horizontal_padding))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_chip_corner_radius)))
                            .background(accentColor.copy(alpha = 0.24f))
                    )
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.item_skeleton_chip_widest_width))
                            .height(dimensionResource(R.dimen.item_horizontal_padding))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_chip_corner_radius)))
                            .background(accentColor.copy(alpha = 0.24f))
                    )
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.item_skeleton_chip_width))
                            .height(dimensionResource(R.dimen.item_horizontal_padding))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_chip_corner_radius)))
                            .background(accentColor.copy(alpha = 0.24f))
                    )
                }
                // The title block's height reuses item_image_divider_padding, and it gets the same
                // top gap as the button.
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.item_text_top_padding))
                        .width(dimensionResource(R.dimen.item_skeleton_title_width))
                        .height(dimensionResource(R.dimen.item_image_divider_padding))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_corner_radius)))
                        .background(primaryColor)
                )
                // The subtitle is the same height as the title, but its top gap is smaller and its
                // width comes from its own resource.
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.item_image_divider_padding))
                        .width(dimensionResource(R.dimen.item_skeleton_subtitle_width))
                        .height(dimensionResource(R.dimen.item_image_divider_padding))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_corner_radius)))
                        .background(primaryColor)
                )
                // Vertical padding also adds item_text_top_padding below the button, so the
                // column's bottom edge ends that distance below the last block.
                Box(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(R.dimen.item_text_top_padding))
                        .width(dimensionResource(R.dimen.item_skeleton_button_width))
                        .height(dimensionResource(R.dimen.item_button_height))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.skeleton_corner_radius)))
                        .background(primaryColor)
                )
            }

            // This test matches the condition in the column's bottom link, so the strip is
            // composed exactly when the column is tied to it.
            if (showOverlay) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f)
                        .background(overlayColor)
                        .constrainAs(overlayRef) {
                            // Only the bottom edge is linked, which pins the strip to the layout's
                            // bottom and lets the column stack directly above it.
                            bottom.linkTo(parent.bottom)
                        }
                )
            }
        }
    }
}
