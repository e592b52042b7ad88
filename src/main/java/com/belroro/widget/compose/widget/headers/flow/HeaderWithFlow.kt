/*
 * Renders a fixed-height top bar from a HeaderWithFlowState: optional back and close buttons over
 * a middle row that shows either a logo or a horizontal strip of flow icons, with the highlighted
 * step drawn in full color. HeaderWithFlow is the entry point and calls FlowIcon and HeaderDivider
 * for each item. The three rows are stacked in one Box, so the buttons draw over the middle row
 * instead of taking space from it.
 */
package com.belroro.widget.compose.widget.headers.flow

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.belroro.widget.R
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.primaryColor
import com.belroro.widget.compose.widget.buttons.IconButton

/**
 * Thin horizontal line with half-small padding on each side, tinted primaryColor at 16% alpha, the
 * same faint tone FlowIcon uses for unselected icons.
 */
@Composable
fun HeaderDivider() {
    Spacer(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.half_small_padding)
            )
            .width(
                width = dimensionResource(id = R.dimen.default_divider_size)
            )
            .height(
                height = dimensionResource(id = R.dimen.half_border_width)
            )
            .background(
                color = primaryColor.copy(alpha = 0.16f),
                shape = RectangleShape
            )
    )
}

@Composable
fun FlowIcon(@DrawableRes icon: Int, isSelected: Boolean) {
    // The selected icon gets full primaryColor; every other icon drops to 16% alpha.
    val color = if (isSelected) primaryColor else primaryColor.copy(alpha = 0.16f)

    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier.size(
            size = dimensionResource(id = R.dimen.small_icon_size)
        ),
        tint = color
    )
}

/**
 * onBack has a default but onClose does not, so callers must pass a close handler even when
 * showCloseButton is false.
 */
@Composable
fun HeaderWithFlow(
    state: HeaderWithFlowState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onClose: () -> Unit,
) {
    // Tablets use the navigation bar padding dimension, other devices the top padding one.
    val deviceConfig = LocalDeviceConfig.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.navigation_bar_height))
            .padding(
                horizontal = dimensionResource(
                    id = if (deviceConfig.isTablet)
                        R.dimen.navigation_bar_horizontal_padding
                    else
                        R.dimen.top_horizontal_padding
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Each button Row fills the whole Box and pushes its button to one edge; later Box
        // children draw above earlier ones, so the close row ends up on top.
        if (state.showBackButton) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(icon = R.drawable.ic_back_arrow, onClick = onBack)
            }
        }

        // This SpaceBetween has a single child, so the logo or icon strip starts at the start
        // edge.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no flow items, the logo takes 55% of the row width instead of the strip.
            if (state.flowItems.isEmpty()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_oxygon_logo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.55f),
                    tint = primaryColor
                )
            } else {
                LazyRow(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // highlightedIndex is compared with the list position, so an index outside the
                    // list leaves every icon faint; a divider follows every icon, including the
                    // last.
                    itemsIndexed(state.flowItems) { index, item ->
                        FlowIcon(icon = item.icon, isSelected = index == state.highlightedIndex)
                        HeaderDivider()
                    }
                }
            }

        }

        // Mirrors the back button row but aligns its button to the end edge.
        if (state.showCloseButton) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(icon = R.drawable.ic_close2, onClick = onClose)
            }
        }
    }
}
