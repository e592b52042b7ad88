package com.belroro.compose.watching.favourites.compose

import com.belroro.R

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.compose.common.videoitems.ListType
import com.belroro.compose.common.videoitems.VideoSkeleton
import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
fun Skeleton() {

    val deviceConfig = LocalDeviceConfig.current
    val isTablet = deviceConfig.isTablet
    val isLandscape = deviceConfig.isLandscape
    // Number of placeholder items depends on the device form factor and orientation
    val state = remember(isTablet, isLandscape) {
        derivedStateOf { skeletonItemCount(isTabletMode = isTablet, isLandscape = isLandscape) }
    }

    // Tablets get the smaller margin_small padding, phones margin_medium; the grid takes its
    // column count from skeletonItemCount and shows 15 placeholders.
    VideoSkeleton(
        modifier = Modifier.padding(dimensionResource(id = if (isTablet) R.dimen.margin_small else R.dimen.margin_medium)),
        listType = ListType.SMALL,
        columns = state.value,
        itemCount = 15,
    )
}

/**
 * Columns of the placeholder grid, by the same rule as the favourites grid.
 */
private fun skeletonItemCount(isTabletMode: Boolean, isLandscape: Boolean): Int =
    when {
        isTabletMode -> 2
        isLandscape -> 3
        else -> 5
    }
