/*
 * Draws two static placeholder layouts built only from rounded, translucent blocks, with no text
 * or data. ProductSkeleton stacks a header group of four bars above two identical card blocks.
 * BarsSkeleton lays out three equal-width columns of bars side by side. Every block is tinted with
 * ContentColor at some alpha, with the higher alphas 0.4f and 0.24f mixed with lower ones, and
 * sized from dimension resources. Both functions take the caller's modifier as the start of the
 * root chain, so the caller controls placement and outer size.
 */
package com.belroro.widget.compose.widget.multiproduct

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

import com.belroro.widget.R
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.ContentColor

/**
 * Modifier order matters here: clip and background come before the paddings, so the background
 * fills the whole clipped area and only the children are inset. The vertical paddings are unequal
 * (small at the bottom, space_small at the top), so the content is not vertically centred.
 * spacedBy puts a small gap between the header Column and each of the two cards, which are three
 * children in all.
 */
@Composable
fun ProductSkeleton(
    modifier: Modifier,
) = Column(
    modifier = modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(dimensionResource(id = 2131165336)))
        .background(BackgroundColor, RectangleShape)
        .padding(
            bottom = dimensionResource(
                id = R.dimen.padding_small
            )
        )
        .padding(
            top = dimensionResource(
                id = R.dimen.padding_space_small
            )
        )
        .padding(
            horizontal = dimensionResource(
                id = R.dimen.padding_small
            )
        ),
    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_small)),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // This Column sets no arrangement, so the gaps between the four bars come only from each bar's
    // own top padding.
    Column {
        // Padding sits before height, clip and background, so the padded strips stay transparent.
        // The bar is inset from both sides and keeps its full height below the top gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.padding_space_small))
                .padding(top = dimensionResource(id = R.dimen.padding_small))
                .height(dimensionResource(id = R.dimen.padding_small))
                .clip(RoundedCornerShape(dimensionResource(id = 2131165340)))
                .background(ContentColor.copy(alpha = 0.4f), RectangleShape)
        )
        // The same bar pattern as above at a lower alpha (0.24f), so it reads as a fainter second
        // line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = 2131166018))
                .padding(top = dimensionResource(id = 2131166007))
                .height(dimensionResource(id = R.dimen.padding_small))
                .clip(RoundedCornerShape(dimensionResource(id = 2131165340)))
                .background(ContentColor.copy(alpha = 0.24f), RectangleShape)
        )
        // This bar has no horizontal padding, so it spans the full width, unlike its neighbours.
        // Its height comes from a different resource.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = 2131166007))
                .height(dimensionResource(id = 2131166019))
                .clip(RoundedCornerShape(dimensionResource(id = 2131165342)))
                .background(ContentColor.copy(alpha = 0.4f), RectangleShape)
        )
        // A fainter closing bar, inset by the small horizontal padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.padding_small))
                .padding(top = dimensionResource(id = 2131166007))
                .height(dimensionResource(id = R.dimen.padding_small))
                .clip(RoundedCornerShape(dimensionResource(id = 2131165340)))
                .background(ContentColor.copy(alpha = 0.24f), RectangleShape)
        )
    }

    // Emits two identical card placeholders, each separated by the parent's spacedBy gap.
    repeat(2) {
        // Here background comes before the paddings, so the faint 0.08f fill covers the padding
        // too, forming a card behind its bars.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(id = 2131165342)))
                .background(ContentColor.copy(alpha = 0.08f), RectangleShape)
                .padding(horizontal = dimensionResource(id = R.dimen.padding_space_small))
                .padding(
                    top = dimensionResource(id = 2131166013),
                    bottom = dimensionResource(id = R.dimen.padding_space_small)
                ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(
                    id = R.dimen.padding_small
                )
            )
        ) {
            // The Row has a weighted child and the card width is bounded by fillMaxWidth. The Row
            // therefore takes the full card width instead of wrapping its content.
            Row {
                Box(
                    modifier = Modifier
                        .width(dimensionResource(id = 2131166484))
                        .height(dimensionResource(id = R.dimen.padding_small))
                        .clip(RoundedCornerShape(dimensionResource(id = 2131165342)))
                        .background(ContentColor.copy(alpha = 0.4f), RectangleShape)
                )
                // Takes all remaining width, pushing the next box to the right edge. The first box
                // stays at the left.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(dimensionResource(id = 2131166495))
                        .height(dimensionResource(id = R.dimen.padding_small))
                        .clip(RoundedCornerShape(dimensionResource(id = 2131165342)))
                        .background(ContentColor.copy(alpha = 0.4f), RectangleShape)
                )
            }
            // A single fixed-width line under the row, drawn at a lower alpha than the row's two
            // boxes.
            Box(
                modifier = Modifier
                    .width(dimensionResource(id = 2131166485))
                    .height(dimensionResource(id = R.dimen.padding_small))
                    .clip(RoundedCornerShape(dimensionResource(id = 2131165340)))
                    .background(ContentColor.copy(alpha = 0.24f), RectangleShape)
            )
        }
    }
}

/**
 * height(IntrinsicSize.Max) measures the row to the tallest column's intrinsic height before
 * laying it out. The three columns have the same content, so they come out the same height.
 * spacedBy adds two small gaps between the three columns.
 */
@Composable
fun BarsSkeleton(
    modifier: Modifier,
) = Row(
    modifier = modifier.height(IntrinsicSize.Max),
    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_small)),
    verticalAlignment = Alignment.CenterVertically
) {
    // weight(1f) on each of the three columns splits the width left after the gaps equally, so
    // each column gets one third.
    repeat(3) {
        Column(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(dimensionResource(id = 2131165336)))
                .background(ContentColor.copy(alpha = 0.16f), RectangleShape)
                .padding(horizontal = dimensionResource(id = R.dimen.padding_space_small))
                .padding(
                    top = dimensionResource(id = 2131166013),
                    bottom = dimensionResource(id = R.dimen.padding_space_small)
                )
        ) {
            // This full-width bar sets the column's content width, which the two narrower bars
            // below are measured against.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.padding_small))
                    .clip(RoundedCornerShape(dimensionResource(id = 2131165340)))
                    .background(ContentColor.copy(alpha = 0.4f), RectangleShape)
            )
            // fillMaxWidth(0.8f) comes after a top-only padding, so it takes 80 % of the column's
            // content width, and the bar is left-aligned by the Column's default.
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding_space_extra_small))
                    .fillMaxWidth(0.8f)
                    .height(dimensionResource(id = R.dimen.padding_small))
                    .clip(RoundedCornerShape(dimensionResource(id = 2131165340)))
                    .background(ContentColor.copy(alpha = 0.2f), RectangleShape)
            )
            // This bar takes 60 % of the content width at a higher alpha (0.4f). Its larger top
            // padding sets it apart from the two bars above it.
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = 2131166013))
                    .fillMaxWidth(0.6f)
                    .height(dimensionResource(id = R.dimen.padding_small))
                    .clip(RoundedCornerShape(dimensionResource(id = 2131165340)))
                    .background(ContentColor.copy(alpha = 0.4f), RectangleShape)
            )
        }
    }
}
