/*
 * Shows the downloads list inside a pull-to-refresh container, as a two-column grid in landscape
 * or a single-column list in portrait. DownloadsContent reads the device configuration and hands
 * the same state and handler to one of two private layouts. Each layout turns every entry of
 * state.downloadItems into a DownloadItem and maps its click, long-click and menu callbacks to
 * WatchingDownloadScreenActions sent through actionHandler, so all user input goes back to the
 * caller as actions.
 */
package com.belroro.compose.watching.downloads.composable

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.compose.watching.downloads.WatchingDownloadScreenActions
import com.belroro.compose.watching.downloads.WatchingDownloadsScreenStates
import com.belroro.navigation.widget.bottomspacer.rememberContentPadding
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

@Composable
internal fun DownloadsContent(
    state: WatchingDownloadsScreenStates.DownloadsList,
    actionHandler: (WatchingDownloadScreenActions) -> Unit
) {
    // Reading the composition local here means a change in LocalDeviceConfig recomposes this
    // function and switches between the grid and the list.
    val isLandscape = LocalDeviceConfig.current.isLandscape
    // A pull sends ForceRefresh, and the box's enabled flag comes from state.isRefreshing.
    PullRefreshBox(
        modifier = Modifier.fillMaxSize(),
        onRefresh = { actionHandler(WatchingDownloadScreenActions.ForceRefresh) },
        enabled = state.isRefreshing,
        content = {
            if (isLandscape) {
                LandscapeLayout(state, actionHandler)
            } else {
                PortraitLayout(state, actionHandler)
            }
        }
    )
}

@Composable
private fun LandscapeLayout(
    state: WatchingDownloadsScreenStates.DownloadsList,
    actionHandler: (WatchingDownloadScreenActions) -> Unit
) {
    // Outer padding is margin_regular passed through rememberContentPadding, and margin_small
    // separates cells both across and down.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = rememberContentPadding(dimensionResource(R.dimen.margin_regular)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small))
    ) {
        // Slots are looked up by index with no key, so each slot is tied to a list position rather
        // than to a particular entity.
        items(state.downloadItems.size) { index ->
            val entity = state.downloadItems[index]
            // The menu lambda's own entity parameter shadows the outer one, so the action carries
            // the model that DownloadItem passes back.
            DownloadItem(
                model = entity,
                onItemClick = { actionHandler(WatchingDownloadScreenActions.ItemClick(it)) },
                onItemLongClick = { actionHandler(WatchingDownloadScreenActions.ItemLongClick(it)) },
                onMenuAction = { entity, action ->
                    actionHandler(WatchingDownloadScreenActions.DownloadStateMenuClick(entity, action))
                }
            )
        }
    }
}

@Composable
private fun PortraitLayout(
    state: WatchingDownloadsScreenStates.DownloadsList,
    actionHandler: (WatchingDownloadScreenActions) -> Unit
) {
    val deviceConfig = LocalDeviceConfig.current
    // The padding resource is chosen once and kept for the lifetime of this composition
    val paddingRes = remember {
        // For example, a tablet gets margin_large and a phone gets margin_regular.
        if (deviceConfig.isTablet) {
            R.dimen.margin_large
        } else {
            R.dimen.margin_regular
        }
    }
    // There is only vertical spacing between rows, and horizontal space comes from the content
    // padding alone.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = rememberContentPadding(dimensionResource(paddingRes)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small))
    ) {
        // This is the same per-item mapping as the landscape grid, so any change to the action
        // wiring must be made in both places.
        items(state.downloadItems.size) { index ->
            val entity = state.downloadItems[index]
            DownloadItem(
                model = entity,
                onItemClick = { actionHandler(WatchingDownloadScreenActions.ItemClick(it)) },
                onItemLongClick = { actionHandler(WatchingDownloadScreenActions.ItemLongClick(it)) },
                onMenuAction = { entity, action ->
                    actionHandler(WatchingDownloadScreenActions.DownloadStateMenuClick(entity, action))
                }
            )
        }
    }
}
