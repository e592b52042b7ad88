/*
 * Draws a static placeholder for the history screen from rounded, semi-transparent bars tinted
 * from skeletonBase, picking one of two layouts from LocalDeviceConfig. The compact path stacks
 * three headers, each a short bar over three two-line title blocks. The expanded path stacks two
 * lists, each a label block, a divider and three indented two-line items. None of these
 * composables hold state; sizes come from dimension resources, and 0.4 alpha marks primary lines
 * while 0.1 marks secondary ones.
 */
package com.belroro.compose.watching.history.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.skeletonBase
import com.belroro.widget.compose.widget.utils.spacerOf
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.belroro.R

/**
 * Geçmiş listesinin yükleme iskeleti. [LocalDeviceConfig] kompakt ise dar
 * düzeni, değilse geniş düzeni gösterir; geniş düzende sütun genişliği
 * cihaz yapılandırmasına göre %73 ya da %68'dir.
 */
@Composable
fun HistorySkeleton() {
    // isCompact is read from a composition local, so a change in the provided config recomposes
    // into the other layout.
    if (LocalDeviceConfig.current.isCompact) {
        CompactSkeleton()
    } else {
        ExpandedSkeleton()
    }
}

@Composable
fun CompactSkeleton() {
    val gapSmall = dimensionResource(2131166010)
    val gapMedium = dimensionResource(2131166014)
    val gapLarge = dimensionResource(2131166020)
    // Children are centred, so each header sits in the middle of the padded width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = gapSmall, vertical = gapMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SkeletonHeader()
        spacerOf(gapLarge)
        SkeletonHeader()
        spacerOf(gapLarge)
        SkeletonHeader()
    }
}

@Composable
fun SkeletonHeader() {
    val gapMedium = dimensionResource(2131166015)
    val gapSmall = dimensionResource(2131166014)
    val height = dimensionResource(2131166007)
    Column(
        modifier = Modifier.fillMaxWidth(0.55f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Widths nest: with 400dp inside the padding, this column is 0.55 × 400 = 220dp, this bar
        // 0.65 × 220 = 143dp, and each title's bars 0.9 × 220 = 198dp and 0.5 × 220 = 110dp.
        SkeletonBar(fraction = 0.65f, height = height, shimmerAlpha = 0.4f)
        spacerOf(gapMedium)
        SkeletonTitle()
        spacerOf(gapSmall)
        SkeletonTitle()
        spacerOf(gapSmall)
        SkeletonTitle()
    }
}

/**
 * Width is a fraction of the incoming maximum width, so the bar scales with its container;
 * SkeletonBlock is the fixed-width counterpart.
 */
@Composable
@JvmName("SkeletonBar")
fun SkeletonBar(fraction: Float, height: Dp, shimmerAlpha: Float) {
    // The clip comes first, so the rectangular background that follows is drawn only inside the
    // rounded outline.
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .height(height)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_4)))
            .background(skeletonBase.copy(alpha = shimmerAlpha), RectangleShape),
    )
}

@Composable
fun SkeletonTitle() {
    val titleHeight = dimensionResource(2131166029)
    // With no width modifier this column is as wide as its widest child, the 0.9 bar, and the 0.5
    // bar is centred beneath it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SkeletonBar(fraction = 0.9f, height = titleHeight, shimmerAlpha = 0.4f)
        spacerOf(dimensionResource(2131166007))
        SkeletonBar(fraction = 0.5f, height = titleHeight, shimmerAlpha = 0.1f)
    }
}

/**
 * The 0.2 alpha sits between the 0.1 and 0.4 bar tints, keeping the divider fainter than primary
 * lines.
 */
@Composable
fun SkeletonDivider() {
    Divider(
        modifier = Modifier.fillMaxWidth(1f),
        color = skeletonBase.copy(alpha = 0.2f),
        thickness = dimensionResource(2131165612),
    )
}

@Composable
fun ExpandedSkeleton() {
    val isWeb = LocalDeviceConfig.current.isWide
    // The wide flag changes only this fraction and the gap between the two lists; everything
    // inside each list is shared.
    val widthFraction = if (isWeb) 0.73f else 0.68f
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .padding(top = dimensionResource(2131166017)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SkeletonList()
            spacerOf(dimensionResource(if (isWeb) 2131166017 else 2131166019))
            SkeletonList()
        }
    }
}

@Composable
fun SkeletonList() {
    val itemHeight = dimensionResource(2131166007)
    val listWidth = dimensionResource(2131166072)
    Column(
        modifier = Modifier.fillMaxWidth().width(listWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 104dp label block, so unlike the compact bars it does not shrink with the
        // screen.
        SkeletonBlock(width = 104.dp, height = itemHeight, shimmerAlpha = 0.4f)
        spacerOf(dimensionResource(2131166009))
        SkeletonDivider()
        // The 100dp start padding shifts the items right, so their centred blocks are centred in
        // the width left after the indent.
        Column(
            modifier = Modifier.padding(start = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Three items per list, giving six in the expanded layout.
            repeat(3) { SkeletonItem() }
        }
    }
}

@Composable
@JvmName("SkeletonBlock")
fun SkeletonBlock(width: Dp, height: Dp, shimmerAlpha: Float) {
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_4)))
            .background(skeletonBase.copy(alpha = shimmerAlpha), RectangleShape),
    )
}

@Composable
fun SkeletonItem() {
    val blockHeight = dimensionResource(2131166029)
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The leading gap separates each item from the divider above it, and the trailing divider
        // means the last item of a list also ends with a line.
        spacerOf(dimensionResource(2131166009))
        SkeletonBlock(width = 175.dp, height = blockHeight, shimmerAlpha = 0.4f)
        spacerOf(dimensionResource(2131166007))
        SkeletonBlock(width = 100.dp, height = blockHeight, shimmerAlpha = 0.1f)
        spacerOf(dimensionResource(2131166007))
        SkeletonDivider()
    }
}
