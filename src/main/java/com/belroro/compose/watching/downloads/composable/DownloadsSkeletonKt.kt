/*
 * Draws the downloads loading placeholder from plain coloured boxes, with no data or state.
 * DownloadsSkeleton picks a layout from the device config and fills it with a fixed number of
 * SkeletonCard rows. Each row is a thumbnail block beside four line-shaped bars.
 */
package com.belroro.compose.watching.downloads.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.skeletonBackground
import com.belroro.widget.compose.theme.skeletonBlock

@Composable
fun DownloadsSkeleton() {
    val isTablet = LocalDeviceConfig.current.isTablet
    // Tablets get one column of two cards. Other devices get a two-column grid of six cards, which
    // is three rows. Both layouts use 16 dp outer padding and 16 dp gaps.
    if(isTablet) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(2) { SkeletonCard() }
        }
    }else{
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(6) { SkeletonCard() }
        }
    }
}

/**
 * The card has no fixed height: it takes the taller of the 116 dp thumbnail and the bar column,
 * and CenterVertically centres the shorter one.
 */
@Composable
fun SkeletonCard() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(skeletonBackground, RoundedCornerShape(dimensionResource(R.dimen.dimen8)))
            ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the card's own colour at 0.8 alpha, since copy's first argument is alpha, so the
        // block is drawn in the same hue over the card.
        Box(modifier = Modifier
            .height(116.dp)
            .width(160.dp)
            .background(skeletonBackground.copy(0.8f), RoundedCornerShape(dimensionResource(R.dimen.dimen8)))
        )

        // fillMaxWidth here takes only the width left in the row after the 160 dp thumbnail.
        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Padding comes before size and background, so the dimen12 padding sits outside the
            // drawn bar on every side. Each bar therefore takes three times dimen12 of height, and
            // neighbouring bars sit two paddings apart. This bar alone is drawn at 0.24 alpha.
            Box(modifier = Modifier
                .padding(dimensionResource(R.dimen.dimen12))
                .width(140.dp)
                .height(dimensionResource(R.dimen.dimen12))
                .background(skeletonBlock.copy(0.24f), RoundedCornerShape(dimensionResource(R.dimen.dimen4)))
            )
            // The remaining bars differ only in width. Changing dimen12 resizes all of them, and
            // with them the card height.
            Box(modifier = Modifier
                .padding(dimensionResource(R.dimen.dimen12))
                .width(72.dp)
                .height(dimensionResource(R.dimen.dimen12))
                .background(skeletonBlock, RoundedCornerShape(dimensionResource(R.dimen.dimen4)))
            )
            Box(modifier = Modifier
                .padding(dimensionResource(R.dimen.dimen12))
                .width(54.dp)
                .height(dimensionResource(R.dimen.dimen12))
                .background(skeletonBlock, RoundedCornerShape(dimensionResource(R.dimen.dimen4)))
            )
            Box(modifier = Modifier
                .padding(dimensionResource(R.dimen.dimen12))
                .width(113.dp)
                .height(dimensionResource(R.dimen.dimen12))
                .background(skeletonBlock, RoundedCornerShape(dimensionResource(R.dimen.dimen4)))
            )

        }
    }
}
