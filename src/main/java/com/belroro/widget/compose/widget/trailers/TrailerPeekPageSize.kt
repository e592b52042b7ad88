package com.belroro.widget.compose.widget.trailers

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

/**
 * Custom PageSize implementation for Trailer Carousels, used in
 * Medium window size class configurations.
 *
 * Each page takes 59% of the available space left after two page spacings,
 * so that the neighbouring cards peek in.
 */
class TrailerPeekPageSize : PageSize {
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int
    ): Int {
        val totalSpacing = pageSpacing * 2
        val visibleSpaceForPeek = (availableSpace - totalSpacing)

        // With 1000 px available and 16 px spacing, (1000 - 32) * 0.59 = 571.12, truncated to 571.
        return (visibleSpaceForPeek * 0.59f).toInt()
    }
}
