/*
 * Shows a full-size pull-to-refresh container that passes the gesture to onRefresh and takes its
 * enabled flag from isRefreshing, wrapping a layout whose padding depends on device type.
 */
package com.belroro.compose.watching.favourites.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

@Composable
internal fun FavouritesEmpty(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
) {
    val isTablet = LocalDeviceConfig.current.isTablet

    // The caller's modifier applies only to this outer container.
    PullRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = onRefresh,
        enabled = isRefreshing
    ) {
        // Tablets get 0 dp sideways and 4 dp vertically, and other devices get 24 dp on every
        // side.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = if (isTablet) 0.dp else 24.dp,
                    vertical = if (isTablet) 4.dp else 24.dp
                )
        ) {

        }
    }
}
