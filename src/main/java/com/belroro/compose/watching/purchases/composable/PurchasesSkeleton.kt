/*
 * Draws loading placeholders for the purchases list without using any data. PurchasesSkeleton
 * picks the layout from the device configuration: tablets get a single column and other devices
 * get a two-column grid. Both layouts fill every slot with the same PurchasesSkeletonItem, a
 * rounded row with an image-sized block and a column of four bars in the theme's skeleton colors.
 */
package com.belroro.compose.watching.purchases.composable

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
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.R
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.skeletonHighlight
import com.belroro.widget.compose.theme.skeletonSurface

@Composable
fun PurchasesSkeleton() {
    val deviceConfig = LocalDeviceConfig.current

    // The placeholder counts of 9 and 10 are fixed and do not depend on screen height, and the
    // lazy containers compose only the slots that fit on screen.
    if (deviceConfig.isTablet) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(9) {
                PurchasesSkeletonItem()
            }
        }
    } else {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The list of ten integers only sets the item count, and the item content ignores each
            // element. With two fixed columns and a span of one cell each, this gives five rows of
            // two placeholders.
            items(items = (1..10).toList(), span = { GridItemSpan(1) }) {
                PurchasesSkeletonItem()
            }
        }
    }
}

@Composable
fun PurchasesSkeletonItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                skeletonSurface,
                RoundedCornerShape(dimensionResource(R.dimen.radius_small))
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This is a fixed 160 by 116 dp block at the row's start. It uses the row's surface color
        // at 0.8 alpha, so it shows as a slightly different shade from the card behind it.
        Box(
            modifier = Modifier
                .height(116.dp)
                .width(160.dp)
                .background(
                    skeletonSurface.copy(
                        alpha = 0.8f
                    ),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_small))
                )
        )

        // fillMaxWidth lets the column take whatever width the 160 dp block leaves in the row, and
        // the bars stay left-aligned and stacked from the top.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here. Width and height fix the outer size, then padding
            // insets by margin_md on every side, and background comes after padding, so it paints
            // only the area left inside that inset. This first bar uses the highlight color at
            // 0.24 alpha, unlike the opaque bars below it.
            Box(
                modifier = Modifier
                    .width(140.dp)
                    .height(dimensionResource(R.dimen.margin_md))
                    .padding(dimensionResource(R.dimen.margin_md))
                    .background(
                        skeletonHighlight.copy(alpha = 0.24f),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_xsmall))
                    )
            )
            // This bar uses the same modifier chain as the one above and differs only in its 72 dp
            // width and its fully opaque highlight color. The next two bars repeat the chain at 54
            // and 113 dp.
            Box(
                modifier = Modifier
                    .width(72.dp)
                    .height(dimensionResource(R.dimen.margin_md))
                    .padding(dimensionResource(R.dimen.margin_md))
                    .background(
                        skeletonHighlight,
                        RoundedCornerShape(dimensionResource(R.dimen.radius_xsmall))
                    )
            )
            Box(
                modifier = Modifier
                    .width(54.dp)
                    .height(dimensionResource(R.dimen.margin_md))
                    .padding(dimensionResource(R.dimen.margin_md))
                    .background(
                        skeletonHighlight,
                        RoundedCornerShape(dimensionResource(R.dimen.radius_xsmall))
                    )
            )
            Box(
                modifier = Modifier
                    .width(113.dp)
                    .height(dimensionResource(R.dimen.margin_md))
                    .padding(dimensionResource(R.dimen.margin_md))
                    .background(
                        skeletonHighlight,
                        RoundedCornerShape(dimensionResource(R.dimen.radius_xsmall))
                    )
            )
        }
    }
}
