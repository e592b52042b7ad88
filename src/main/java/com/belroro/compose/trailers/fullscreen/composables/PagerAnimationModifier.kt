/*
 * Gives each pager page its alpha, vertical offset and scale from p, its signed distance to the
 * pager's scroll position. Piecewise linear maps of p produce those values.
 */
package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.applyPagerAnimation(
    pagerState: PagerState,
    page: Int
) = graphicsLayer {
    // Signed distance of this page from the current scroll position, in pages
    val p = (page - pagerState.currentPage) + pagerState.currentPageOffsetFraction
    // Branches match in order, so p = -0.1 takes the first line, alpha = -2.25p + 0.4 (0.625), and
    // p = 0.1 is zero; above it alpha = 0.6p + 0.6 (1.2 at p = 1).
    alpha = when (p) {
        in -0.5f..(-0.1f) -> {
            val a1 = -0.5f
            val a2 = 0.4f
            val b1 = -0.4f
            val b2 = 0.0f
            ((a2 - a1) / (b2 - b1)) * p + (b1 * (a2 - a1) / (b2 - b1) + a1)
        }
        in -0.1f..0.1f -> {
            0f
        }
        in 0.1f..1.5f -> {
            val a1 = 0.0f
            val a2 = 0.6f

            val b1 = 1.0f
            val b2 = 2.0f

            ((a2 - a1) / (b2 - b1)) * p + (b1 * (a2 - a1) / (b2 - b1) + a1)
        }
        else -> 0.6f
    }
    // At p = 1 the layer moves down a fifth of its height.
    translationY = 0.2f * p * size.height
    // Within ±0.5 this is -0.714p + 0.429, so 0.429 at p = 0; otherwise -0.5.
    scaleX = when(p){
        in -0.5f..0.5f -> {
            val a1 = -0.5f
            val a2 = 0.5f

            val b1 = 0.1f
            val b2 = 1.5f

            -1 * (((a2 - a1) / (b2 - b1)) * p + (b1 * (a2 - a1) / (b2 - b1) + a1))
        }
        else -> -0.5f
    }
    // Same map as scaleX, so both axes scale equally.
    scaleY = when(p){
        in -0.5f..0.5f -> {
            val a1 = -0.5f
            val a2 = 0.5f

            val b1 = 0.1f
            val b2 = 1.5f

            -1 * (((a2 - a1) / (b2 - b1)) * p + (b1 * (a2 - a1) / (b2 - b1) + a1))
        }
        else -> -0.5f
    }
}
