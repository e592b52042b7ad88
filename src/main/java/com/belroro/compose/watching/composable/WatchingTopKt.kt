/*
 * Builds the header of the watching screen from a WatchingScreenState and picks one of three
 * private layouts for the current device. Every layout shows a title line with a context menu.
 * When headerSubTitle is non-empty it adds a back button and the subtitle text; otherwise it shows
 * the tab menu and a divider. A selection image menu appears whenever selectedCount is non-null.
 * The layouts keep no state of their own: user input leaves only through onTabSelect, with a tab
 * index, and through the MenuActions callback. The caller must therefore pass back an updated
 * selectedTab and state for the header to change.
 */
package com.belroro.compose.watching.composable

import com.belroro.compose.watching.MenuActions
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.R
import com.belroro.compose.watching.WatchingScreenState
import com.belroro.widget.compose.theme.DividerColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.titleLarge
import com.belroro.widget.compose.theme.titleRegular
import com.belroro.widget.compose.widget.utils.rowSpacer

// Picks the header layout for the current device: tablet first, then landscape, else the compact one.
@Composable
fun TopContent(
    modifier: Modifier,
    selectedTab: Int,
    onTabSelect: (Int) -> Unit,
    state: WatchingScreenState,
    action: (MenuActions) -> Unit
) {
    // LocalDeviceConfig.current is a CompositionLocal read, so the header recomposes, and may
    // switch layout, whenever the provided config changes, for example on rotation.
    val deviceConfig = LocalDeviceConfig.current

    // Branch order matters: a tablet in landscape has both flags true and still gets TabletLayout,
    // so LandscapeLayout only runs on non-tablet devices.
    when { deviceConfig.isTablet -> TabletLayout(modifier, selectedTab, onTabSelect, state, action)
        deviceConfig.isLandscape -> LandscapeLayout(modifier, selectedTab, onTabSelect, state, action)
        else -> CompactLayout( modifier, selectedTab, onTabSelect, state, action)
    }
}

@Composable
private fun Title(modifier: Modifier = Modifier, text: String) {
    val isTablet = LocalDeviceConfig.current.isTablet
    // The style follows the same device flag as TopContent: titleLarge on tablets and titleRegular
    // elsewhere, so tablet headers get the larger title.
    val titleStyle = when {
        isTablet -> Typography.titleLarge
        else -> Typography.titleRegular
    }
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = titleStyle
    )
}

@Composable
private fun CompactLayout(
    modifier: Modifier,
    selectedTab: Int,
    onTabSelect: (Int) -> Unit,
    state: WatchingScreenState,
    onAction: (MenuActions) -> Unit
) {
    // The top margin is applied after fillMaxWidth and wrapContentHeight, so it adds space above
    // the content instead of shrinking it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = dimensionResource((R.dimen.large_vertical_margin))),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        // A non-empty headerSubTitle selects the opened-item mode, with title, back button, menu
        // and subtitle. An empty string selects tab mode.
        val subTitle = state.headerSubTitle
        val selectedCount = state.selectedCount
        if (subTitle.isNotEmpty()) {
            // Box stacks its children rather than laying them side by side. The full-width Title
            // is centred, the back button is drawn over its start, and the menu Box fills the
            // width and pushes ContextMenu to the end. Nothing reserves space between them, so a
            // long title can reach under the button or the menu.
            Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
                Title(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.headerTitle,
                )
                if (state.headerSubTitle.isNotEmpty()) {
                    // The button left of the subtitle leaves the opened item through the same
                    // onAction callback as the menu items, as MenuActions.Back.
                    IconButton(
                        onClick = { onAction(MenuActions.Back) },
                        modifier = Modifier,
                        content = {
                            Image(
                                bitmap = ImageBitmap.imageResource(id = R.drawable.ic_launcher_foreground),
                                contentDescription = null,
                            )
                        }
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = dimensionResource(R.dimen.default_horizontal_margin)),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The menu is enabled by isMenuAvailable. Each chosen dropdown item is
                    // unwrapped to its actions value and passed to onAction, so menu items and the
                    // back button share one handler.
                    ContextMenu(modifier = Modifier, enabled = state.isMenuAvailable, contextMenuItems = state.dropdownMenu, actionHandler = { onAction(it.actions) })
                }
            }
            // The subtitle has no maxLines here, so a long subtitle wraps onto several lines.
            // TabletLayout instead cuts it to one line with an ellipsis.
            Text(
                text = state.headerSubTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.large_vertical_margin)),
                textAlign = TextAlign.Center,
                style = Typography.titleLarge
            )
        } else {
            // In tab mode, a fixed "watching" title, the tabs and the context menu share one row,
            // aligned along their bottom edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.xlarge_vertical_margin),
                        end = dimensionResource(R.dimen.large_vertical_margin)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                Title(
                    text = stringResource(R.string.watching),
                )
                rowSpacer()
                // Row measures children without weight in order, each against the width still
                // left. The tab menu takes 80% of that remainder: if 300dp remain after the title
                // and the first spacer, the tabs get 240dp, leaving 60dp for the second spacer and
                // the menu.
                WatchingTabMenu(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    selectedTab = selectedTab,
                    onTabSelect = onTabSelect,
                    tabs = state.tabs,
                )
                rowSpacer()
                ContextMenu(modifier = Modifier, enabled = state.isMenuAvailable, contextMenuItems = state.dropdownMenu, actionHandler = { onAction(it.actions) })
            }
            // The divider only appears in tab mode, under the tab row.
            Divider(
                color = DividerColor,
                thickness = dimensionResource(R.dimen.divider)
            )
        }
        // A null selectedCount hides the selection menu. Any non-null count, including 0, shows
        // it. Inside the action lambda, it shadows the count and is the clicked selection item.
        selectedCount?.let {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ImageMenu(modifier = Modifier, imageMenuItems = state.selectionMenu, count = it, action = { onAction(it.actions) })
            }
        }
    }
}

/**
 * Unlike the other two layouts, the column gets a fixed height from the warning_size dimension, so
 * the header keeps the same height in tab mode and in subtitle mode.
 */
@Composable
private fun TabletLayout(
    modifier: Modifier,
    selectedTab: Int,
    onTabSelect: (Int) -> Unit,
    state: WatchingScreenState,
    onAction: (MenuActions) -> Unit
) {
    val isTablet = LocalDeviceConfig.current.isTablet
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(height = dimensionResource(id = R.dimen.warning_size)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = state.headerTitle
        val selectedCount = state.selectedCount
        val subTitle = state.headerSubTitle
        // The outer Box centres its children on top of each other. This places the selection menu
        // over the middle of the title line, not on a row of its own as in the other layouts.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
                Title(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                )
                if (subTitle.isNotEmpty()) {
                    IconButton(
                        onClick = { onAction(MenuActions.Back) },
                        modifier = Modifier,
                        content = {
                            Image(
                                bitmap = ImageBitmap.imageResource(id = R.drawable.ic_launcher_foreground),
                                contentDescription = null,
                            )
                        }
                    )
                }
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    ContextMenu(modifier = Modifier, enabled = state.isMenuAvailable, contextMenuItems = state.dropdownMenu, actionHandler = { onAction(it.actions) })
                }
            }
            selectedCount?.let { ImageMenu(modifier = Modifier, imageMenuItems = state.selectionMenu, count = it, action = { onAction(it.actions) }) }
        }
        // Here the subtitle is limited to one line with an ellipsis, so the fixed-height column
        // does not grow with long text.
        if (subTitle.isNotEmpty()) {
            Text(
                text = state.headerSubTitle,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(if (isTablet) R.dimen.large_vertical_margin else R.dimen.xlarge_vertical_margin)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.titleLarge
            )
        } else {
            // On tablets the tabs fill the full width below the title line instead of sharing a
            // row with it.
            WatchingTabMenu(
                modifier = Modifier.fillMaxWidth(),
                selectedTab = selectedTab,
                onTabSelect = onTabSelect,
                tabs = state.tabs,
            )
            Divider(color = DividerColor, thickness = dimensionResource(R.dimen.divider))
        }
    }
}

/**
 * LandscapeLayout keeps the compact order of title line, then subtitle or tabs, then selection
 * menu. Here the title line is a full-width box of its own, padded above and below, and the tabs
 * sit on the next line.
 */
@Composable
private fun LandscapeLayout(
    modifier: Modifier,
    selectedTab: Int,
    onTabSelect: (Int) -> Unit,
    state: WatchingScreenState,
    onAction: (MenuActions) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val selectedCount = state.selectedCount
        val subTitle = state.headerSubTitle
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.large_vertical_margin),
                    bottom = dimensionResource(R.dimen.default_horizontal_margin)
                ),
            contentAlignment = Alignment.Center
        ) {
            Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
                Title(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.headerTitle,
                )
                if (subTitle.isNotEmpty()) {
                    IconButton(
                        onClick = { onAction(MenuActions.Back) },
                        modifier = Modifier,
                        content = {
                            Image(
                                bitmap = ImageBitmap.imageResource(id = R.drawable.ic_launcher_foreground),
                                contentDescription = null,
                            )
                        }
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = dimensionResource(R.dimen.default_horizontal_margin)),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    ContextMenu(modifier = Modifier, enabled = state.isMenuAvailable, contextMenuItems = state.dropdownMenu, actionHandler = { onAction(it.actions) })
                }
            }
        }
        if (subTitle.isNotEmpty()) {
            Text(
                text = state.headerSubTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.large_vertical_margin)),
                textAlign = TextAlign.Center,
                style = Typography.titleLarge,
            )
        } else {
            // No modifier is passed, so the tab menu uses its own default sizing and is centred by
            // the column's CenterHorizontally.
            WatchingTabMenu(
                selectedTab = selectedTab,
                onTabSelect = onTabSelect,
                tabs = state.tabs,
            )
            Divider(color = DividerColor, thickness = dimensionResource(R.dimen.divider))
        }
        // As in the compact layout, the selection menu comes last, below the subtitle or the
        // divider, and is shown for any non-null count.
        selectedCount?.let {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ImageMenu(modifier = Modifier, imageMenuItems = state.selectionMenu, count = it, action = { onAction(it.actions) })
            }
        }
    }
}
