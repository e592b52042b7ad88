/*
 * Geo error screen state. By default it shows the logo, stays out of fullscreen, is visible and is
 * not refreshing.
 */
package com.belroro.widget.compose.widget

data class GeoErrorState(
    val showLogo: Boolean = true,
    val showFullscreen: Boolean = false,
    val isVisible: Boolean = true,
    val isRefreshing: Boolean = false
)
