package com.belroro.widget.compose.widget.trailers

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

/**
 * Custom PageSize for the widescreen trailer cards.
 *
 * The page width is derived from the maximum width of the enclosing
 * BoxWithConstraints, scaled by 9 / 16.
 *
 * @param scope The BoxWithConstraintsScope provides the maxWidth used to
 * calculate the page width.
 */
class WidescreenPageSize(
    private val scope: BoxWithConstraintsScope,
) : PageSize {
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int
    ): Int {
        // Ignores availableSpace and pageSpacing. A max width of 1600 px gives 900 px, truncated
        // toward zero.
        return (scope.constraints.maxWidth * 9f / 16f).toInt()
    }
}
