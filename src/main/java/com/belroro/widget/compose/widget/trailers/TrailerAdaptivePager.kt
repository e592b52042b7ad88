/*
 * Lays out trailer pages in a horizontal pager whose padding and page width depend on the device's
 * window class. Outer padding comes from dimension resources for expanded and medium layouts, with
 * none for the rest. The page width comes from the enclosing box's constraints.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
internal fun TrailerAdaptivePager(
    modifier: Modifier,
    state: PagerState,
    pageCount: Int,
    contentPadding: Dp = when {
        LocalDeviceConfig.current.isExpanded -> dimensionResource(2131166007)
        LocalDeviceConfig.current.isMedium -> dimensionResource(2131166014)
        else -> dimensionResource(2131166029)
    },
    userScrollEnabled: Boolean,
    pageContent: @Composable (Int) -> Unit
) {
    val config = LocalDeviceConfig.current

    val isMedium = config.isMedium
    val isExpanded = config.isExpanded
    val pageSpacing = dimensionResource(2131166530)

    // Expanded is checked before medium here. With both flags set, padding follows expanded while
    // page size follows medium.
    val horizontalPadding = when {
        config.isExpanded -> dimensionResource(2131166010)
        config.isMedium -> dimensionResource(2131166014)
        else -> 0.dp
    }
    val verticalPadding = if (config.isWide) dimensionResource(2131166017) else 0.dp

    BoxWithConstraints(
        modifier = modifier.padding(
            horizontal = horizontalPadding,
            vertical = verticalPadding,
        ),
    ) {
        // Medium pages take 59% of the space left after two spacings: 1000 px with 20 px spacing
        // gives (1000 − 40) × 0.59 = 566 px. Expanded pages take the box's max width × 9/16, so
        // 1600 px gives 900 px.
        val pageSize = when {
            isMedium -> TrailerPeekPageSize()
            isExpanded -> WidescreenPageSize(this)
            else -> PageSize.Fill
        }

        // Pages are keyed by index. Swiping is off for a single page. One page beyond each side of
        // the viewport stays composed.
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = contentPadding),

            pageSpacing = pageSpacing,
            pageSize = pageSize,
            key = { it },
            userScrollEnabled = pageCount > 1 && userScrollEnabled,
            beyondViewportPageCount = 1,
        ) { page ->
            pageContent(page)
        }
    }
}
