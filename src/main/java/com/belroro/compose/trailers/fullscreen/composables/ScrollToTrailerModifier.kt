/*
 * Launches a coroutine that animates the pager one page forward or back from its current page.
 */
package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.ranges.coerceIn

fun CoroutineScope.scrollToTrailer(
    pagerState: PagerState,
    isNext: Boolean
): Job = launch {
    val currentIndex = pagerState.currentPage
    // Clamping keeps page 0 going back, or the last page going forward, where it is.
    val nextIndex = (currentIndex + (if (isNext) 1 else -1)).coerceIn(
        0,
        pagerState.pageCount - 1
    )
    pagerState.animateScrollToPage(
        nextIndex,
    )
}
