/*
 * Draws a loading placeholder shaped like a trailer card: a full-width top block, a row of four
 * short blocks, and a bottom row with one stretching block and one fixed block. The card's size
 * depends on whether the device config reports a tablet. Inside a ConstraintLayout the rows stack
 * from the bottom up: the bottom row is pinned to the card bottom, the middle row sits on it, and
 * the top block takes the space above. Every block uses skeletonBackground, so all placeholders
 * share one tint and corner radius.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belroro.widget.R
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.SkeletonColor
import com.belroro.widget.compose.widget.utils.spacerDimenRes
import com.belroro.widget.compose.widget.utils.standardSpacer

@Composable
fun TrailerSkeleton(
    modifier: Modifier = Modifier
) {
    val deviceConfig = LocalDeviceConfig.current
    // On tablets the height follows the width at 16:9, so a card 320dp wide is 180dp tall;
    // otherwise it spans the full width at a fixed dimension-resource height.
    Card(
        modifier = with(deviceConfig) { if(isTablet) modifier.aspectRatio(16f/ 9f) else modifier.fillMaxWidth(1f).height(dimensionResource(R.dimen.ui_240dp)) },
        shape = RoundedCornerShape(dimensionResource(R.dimen.ui_8dp)),
        backgroundColor = CardBackgroundColor,
        elevation = 0.dp
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ){
            // Each of the three references is bound by exactly one constrainAs below.
            val (genreRef, logoRef, thumbnailRef ) = createRefs()
           // With top and bottom both linked and a fixed 50dp height, this block is centred
           // vertically between the card top and the middle row, while fillToConstraints stretches
           // it between the parent's start and end.
           val logoModifier= Modifier.constrainAs(thumbnailRef){
                top.linkTo(parent.top)
                bottom.linkTo(logoRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }

            Box(modifier = logoModifier.height(dimensionResource(R.dimen.ui_50dp)).skeletonBackground())
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(top = dimensionResource(R.dimen.ui_20dp))
                    .constrainAs(logoRef){
                        // Only the bottom is linked, so this row's position depends on the genre
                        // row below it; its width comes from fillMaxWidth, not from horizontal
                        // constraints.
                        bottom.linkTo(genreRef.top)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                // These widths add up to 183dp; SpaceBetween spreads whatever width is left after
                // the spacers among the gaps.
                val widths = listOf(31.dp, 36.dp, 51.dp, 65.dp)
                widths.forEachIndexed { index, width ->
                    Box(modifier = Modifier
                        .width(width)
                        .height(dimensionResource(R.dimen.ui_20dp))
                        .skeletonBackground()
                    )
                    // With four widths lastIndex is 3, so three spacers go between the blocks and
                    // none trails.
                    if(index != widths.lastIndex){
                        standardSpacer()
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(1f)
                    .padding(top = dimensionResource(R.dimen.ui_26dp)).constrainAs(genreRef) {
                        // This link anchors the whole vertical stack to the card bottom.
                        bottom.linkTo(parent.bottom)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                // weight(1f) gives this block whatever width remains after the spacer and the
                // fixed 42dp block.
                Box(
                    modifier = Modifier.fillMaxWidth(1f).weight(1f).height(dimensionResource(R.dimen.ui_38dp))
                        .skeletonBackground()
                )
                spacerDimenRes(id = R.dimen.ui_20dp)
                Box(
                    modifier = Modifier.width(dimensionResource(R.dimen.ui_42dp)).height(dimensionResource(R.dimen.ui_38dp))
                        .skeletonBackground()
                )
            }

        }

    }
}

/** Semi-transparent rounded background for skeleton placeholder blocks. */
@Composable
fun Modifier.skeletonBackground() : Modifier {
    // The alpha is applied to a copy of SkeletonColor, so the shared theme colour is not changed.
    return background(SkeletonColor.copy(alpha = 0.4f), shape = RoundedCornerShape(dimensionResource(R.dimen.ui_15dp)))
}
