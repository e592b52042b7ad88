/*
 * Compose modifier that narrows a pager page horizontally by its distance from the current page.
 * Only scaleX is set, so the page height does not change.
 */
package com.belroro.mvvm.main.trailers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.abs

@ExperimentalFoundationApi
fun Modifier.pagerAnimation(pagerState: PagerState, page: Int): Modifier {
    return this.then(graphicsLayer {
        val pageOffset = ((pagerState.currentPage - page) + pagerState
            .currentPageOffsetFraction)

        // The offset is clamped to one page. For example, an offset of 0 gives 1.0, an offset of
        // 0.5 gives 0.95, and an offset of 1 or more gives 0.9.
        val scaledValue = lerp(
            0.9f,
            1f,
            1f - abs(pageOffset).coerceIn(0f, 1f)
        )
        scaleX = scaledValue
    })
}
