/*
 * Fills the strip of screen behind the system navigation bar with a solid theme colour. The strip
 * spans the full width and is exactly as tall as the bottom navigation-bar inset.
 */
package com.belroro.navigation.tab.bottom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.belroro.widget.compose.theme.navigationBarOverlayColor

/**
 * Overlay box that covers the bottom part of the screen under the navigation bar
 */
@Composable
fun NavigationBarOverlay() {
    // Height comes from the current bottom inset. Where there is no navigation-bar inset, the
    // height is zero and nothing is drawn.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            .background(navigationBarOverlayColor, RectangleShape)
    )
}
