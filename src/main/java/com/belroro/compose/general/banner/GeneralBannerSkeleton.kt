/*
 * Draws a loading placeholder for a banner: a fading gradient, a column of five rounded bars, and
 * on tablets a wide accent strip at the top. A ConstraintLayout inside the caller's Box places
 * them. One flag decides both whether the strip exists and where the column's top is anchored, so
 * those two uses must change together. The preview at the end renders it full width with bottom
 * padding.
 */
package com.belroro.compose.general.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belroro.compose.R
import com.belroro.widget.compose.theme.ColorDeliver
import com.belroro.widget.compose.theme.ColorSecondary
import com.belroro.widget.compose.theme.ColorSurface_Removal
import com.belroro.widget.compose.theme.ColorWful
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottom

@Composable
fun GeneralBannerSkeleton(
    modifier: Modifier,
) {
    // Read from the composition local, so it follows whatever device config is provided at this
    // point in the tree. It gates the accent strip below and picks the column's top anchor.
    val enableAccent = LocalDeviceConfig.current.isTablet

    Box(
        modifier = modifier,
    ) {
        ConstraintLayout(
            modifier = Modifier
        ) {
            // All three references are created even when the accent strip is not drawn. The column
            // links to accentRef only under the same condition that draws the strip.
            val (photoRef, accentRef, gradientRef) = createRefs()

            // The gradient runs from ColorWful to the same color at zero alpha and fills the
            // width. Its constrain block sets no links, so nothing here ties it to the column or
            // the strip.
            LinearGradientTopBottom(
                listOf(ColorWful, ColorWful.copy(alpha = 0f)),
                Modifier
                    .fillMaxWidth(1f)
                    .constrainAs(gradientRef) {
                    },
            )

            // Holds the placeholder bars stacked from the top and aligned to the start, inset
            // horizontally by offset_medium.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.offset_medium))
                    .constrainAs(photoRef) {
                        // Below the image placeholder when it is shown, else at the top of the parent
                        top.linkTo(if (enableAccent) accentRef.bottom else parent.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each bar clips before applying its background, so the fill takes the rounded
                // shape. With background first, the corners would stay square.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.skeleton_width_large))
                        .height(dimensionResource(id = R.dimen.d_pad_large))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.skeleton_corner_radius)))
                        .background(color = ColorSurface_Removal),
                )
                // The top padding spaces this bar from the one above. Its width uses a separate
                // dimension from the bars below.
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.offset_normal))
                        .width(dimensionResource(id = R.dimen.d_pad_extra_extra_huge_borh))
                        .height(dimensionResource(id = R.dimen.d_pad_huge))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.skeleton_corner_radius)))
                        .background(color = ColorWful),
                )
                // Uses the larger d_pad_huge as its top gap, which sets it apart from the first
                // two bars.
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.d_pad_huge))
                        .width(dimensionResource(id = R.dimen.skeleton_width_medium))
                        .height(dimensionResource(id = R.dimen.d_pad_huge))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.skeleton_corner_radius)))
                        .background(color = ColorWful),
                )
                // The only bar filled with ColorSecondary instead of ColorWful or
                // ColorSurface_Removal.
                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.offset_normal))
                        .width(dimensionResource(id = R.dimen.d_pad_huge_extra))
                        .height(dimensionResource(id = R.dimen.d_pad_huge))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.skeleton_corner_radius)))
                        .background(color = ColorSecondary),
                )
                // Vertical padding adds offset_normal below this last bar as well, which lengthens
                // the column.
                Box(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(id = R.dimen.offset_normal))
                        .width(dimensionResource(id = R.dimen.d_pad_extra_extra_huge))
                        .height(dimensionResource(id = R.dimen.d_pad_extra_huge))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.skeleton_corner_radius)))
                        .background(color = ColorWful),
                )
            }

            // Drawn only on tablets, matching the column's anchor choice above.
            if (enableAccent) {
                // A ratio of 16f makes width to height 16 to 1, so a width of 800 would pair with
                // a height of 50.
                Box(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .aspectRatio(ratio = 16f)
                        .background(
                            color = ColorDeliver,
                        )
                        .constrainAs(accentRef) {
                            // Pinned to the parent top, so the column linked to its bottom sits
                            // directly beneath it.
                            top.linkTo(parent.top)
                        },
                )
            }
        }
    }
}

/**
 * Preview only, rendered with whatever LocalDeviceConfig the preview environment provides.
 */
@Preview
@Composable
fun GeneralBannerSkeletonPreview() {
    // Pads the bottom by 64 dp, then fills the available width.
    GeneralBannerSkeleton(
        modifier = Modifier
            .padding(bottom = 64.dp)
            .fillMaxWidth(1f),
    )
}
