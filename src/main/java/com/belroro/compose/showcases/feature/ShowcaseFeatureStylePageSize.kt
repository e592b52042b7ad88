/*
 * Sizes each pager page at 80% of the container minus padding on both sides; 1000 with 50 padding
 * gives 720.
 */
package com.belroro.compose.showcases.feature

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

class ShowcaseFeatureStylePageSize : PageSize {
    override fun Density.calculateMainAxisPageSize(
        containerSize: Int,
        contentPadding: Int
    ): Int {
        return ((containerSize - contentPadding * 2) * 0.8f).toInt()
    }
}
