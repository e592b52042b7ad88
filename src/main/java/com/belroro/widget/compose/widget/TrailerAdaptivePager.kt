/*
 * Composable that shows trailer pages in a vertical or a horizontal pager, chosen by
 * useFixedPageSize rather than isVertical, inside a BoxWithConstraints so page sizes can follow
 * the measured width. Fixed mode uses a VerticalPager whose pages are fixed in size or 9:16 of the
 * width. Otherwise a HorizontalPager gets a height and a page width derived from that width. The
 * caller supplies the pager state, the keys and the page content.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.belroro.widget.compose.widget.utils.pxToDp

@Composable
fun TrailerAdaptivePager(
    isVertical: Boolean,
    useFixedPageSize: Boolean,
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    beyondBoundsPageCount: Int,
    pageSpacing: Dp = if (isVertical) {
        // Default spacing depends on isVertical first, then on useFixedPageSize, the same order
        // the padding below uses.
        dimensionResource(id = 2131165994)
    } else if (useFixedPageSize) {
        dimensionResource(id = 2131166001)
    } else {
        dimensionResource(id = 2131166016)
    },
    userScrollEnabled: Boolean,
    pageKey: ((index: Int) -> Any)? = null,
    pageContent: @Composable (page: Int) -> Unit
) {
    val pageSize = dimensionResource(id = R.dimen.ds_688_dp)
    val padding = if (isVertical) {
        dimensionResource(R.dimen.ds_31_dp)
    } else if (useFixedPageSize) {
        dimensionResource(id = 2131166001)
    } else {
        0.dp
    }
    // Nonzero only when both isVertical and useFixedPageSize are false.
    val extraStartContentSpacing =
        if (!isVertical && !useFixedPageSize) dimensionResource(R.dimen.ds_8_dp) else 0.dp

    val horizontalPaddingDp = padding
    // This value becomes the box's vertical padding, so it adds space above and below, not at the
    // start.
    val verticalPaddingDp = extraStartContentSpacing

    BoxWithConstraints(
        modifier = modifier
            .padding(horizontal = horizontalPaddingDp, vertical = verticalPaddingDp)
    ) {
        // Constraints are read here so the PageSize objects below can see the box's max width in
        // pixels.
        val currentConstraints = constraints
        if (useFixedPageSize) {
            val contentPadding =
                PaddingValues(vertical = dimensionResource(R.dimen.ds_31_dp))
            // isVertical only picks the page size here; the pager stays vertical either way.
            val verticalPageSize = if (!isVertical) {
                object : PageSize {
                    override fun Density.calculateMainAxisPageSize(
                        availableSpace: Int,
                        pageSpacing: Int
                    ): Int {
                        val width = currentConstraints.maxWidth.toFloat()
                        // Ignores availableSpace, so a box 1080 px wide gives pages 1080 * 9/16 =
                        // 607 px tall.
                        return (width * 9f / 16f).toInt()
                    }
                }
            } else {
                // Page height is the pageSize dimension.
                PageSize.Fixed(pageSize)
            }
            VerticalPager(
                state = pagerState,
                modifier = Modifier,
                contentPadding = contentPadding,
                pageSize = verticalPageSize,
                beyondViewportPageCount = beyondBoundsPageCount,
                pageSpacing = pageSpacing,
                userScrollEnabled = userScrollEnabled,
                key = pageKey,
                pageContent = { pageContent(it) }
            )
        } else {
            val effectiveWidth = pxToDp(currentConstraints.maxWidth)
            val heightRatio = 9f / 16f
            val pageFraction = 0.65f
            // Despite the Px names these values are Dp, since they combine with pageSpacing and
            // feed height(); for example, 400 dp wide with 8 dp spacing gives 384 * 0.65 * 9/16 ≈
            // 140 dp.
            val effectiveWidthPx = effectiveWidth - 2 * pageSpacing
            val pagerWidthPx = effectiveWidthPx * pageFraction
            val pagerHeightPx = pagerWidthPx * heightRatio
            val pagerHeightDp = pagerHeightPx
            val modifierAfter = Modifier
                .height(pagerHeightDp)
                .verticalScroll(rememberScrollState())
            val contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.ds_31_dp))
            val horizontalPageSize = object : PageSize {
                override fun Density.calculateMainAxisPageSize(
                    availableSpace: Int,
                    pageSpacing: Int
                ): Int {
                    // Each page gets 59% of the space left after two spacings, so 1000 px with 20
                    // px spacing gives 0.59 * 960 = 566 px.
                    return (0.59f * (availableSpace - pageSpacing * 2)).toInt()
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = modifierAfter,
                contentPadding = contentPadding,
                pageSize = horizontalPageSize,
                beyondViewportPageCount = beyondBoundsPageCount,
                pageSpacing = pageSpacing,
                userScrollEnabled = userScrollEnabled,
                key = pageKey,
                pageContent = { pageContent(it) }
            )
        }
    }
}
