/*
 * Lists the badge sizes; each one states whether it draws a border and resolves its corner radius
 * from dimension resources.
 */
package com.belroro.widget.compose.widget.badges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.belroro.widget.R

/**
 * Badge reads hasBorder to decide whether to add the border modifier.
 */
enum class BadgeStyle(val hasBorder: Boolean) {
    Large(hasBorder = true),
    Normal(hasBorder = false),
    Small(hasBorder = false);

    /**
     * Only reads resources, so it can be called during composition. Small takes the large corner
     * resource while its height and padding come from the normal resources.
     */
    @ReadOnlyComposable
    @Composable
    fun getCornerRadius() : Dp {
        return when(this) {
            Large -> dimensionResource(R.dimen.badge_large_corner)
            Normal -> dimensionResource(R.dimen.badge_normal_corner)
            Small -> dimensionResource(R.dimen.badge_large_corner)
        }
    }
}
