/*
 * Builds the kids home screen. When the network fails or the region is blocked it shows an error
 * screen; otherwise it shows a header image above a video grid inside a collapsing toolbar. The
 * column count comes from the list type and the device config and is passed down as a State. Each
 * grid cell sends its paging and click events through the same action callback.
 */
package com.belroro.compose.kids.home.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.belroro.compose.kids.home.KidsHomeScreenActions
import com.belroro.compose.kids.home.KidsHomeScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.utils.statusBarPadding
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.State
import com.belroro.compose.common.videoitems.ListType

@Composable
fun KidsHomeScreenContent(
    modifier: Modifier = Modifier,
    state: KidsHomeScreenState,
    action: (KidsHomeScreenActions) -> Unit
) {

    // Both device flags feed the column count and are read on every composition, so a config
    // change rekeys the remembered column state below.
    val isTablet = LocalDeviceConfig.current.isTablet
    val isCompact = LocalDeviceConfig.current.isCompact

    //recomputed when the list type or device config changes
    val assetState = remember(state.listType.ordinal, isTablet, isCompact) {
        // The derived state is rebuilt when the list type, isTablet or isCompact changes.
        derivedStateOf { gridColumns(state.listType, isTablet, isCompact) }
    }

    //collapsing toolbar state
    val scrollableState = rememberCollapsingToolbarScaffoldState()

    //grid scroll position
    val gridState = rememberLazyGridState()

    //no connection
    if (state.netErrorType != NetErrorType.NO_ERROR) {
        // The network error is checked first, so it wins over a geo block. The toolbar and grid
        // states are remembered above these returns, so they stay in the composition while an
        // error screen is shown.
        return InternetProblem(
            onRefresh = { action(KidsHomeScreenActions.OnRetry) },
            type = state.netErrorType,
            showActions = false
        )
    }

    //geo restriction
    if (state.isGeoBlocked) {
        return GeoError(
            modifier = Modifier.fillMaxSize(),
            onDismiss = { action(KidsHomeScreenActions.OnAllowLocation) }
        )
    }

    //ui layout
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //top container image
        Image(
            painter = painterResource(2131231119),
            contentDescription = null,
            modifier = Modifier
                .statusBarPadding()
                .padding(
                    top = dimensionResource(if (isTablet) 2131166011 else 2131166017),
                    bottom = dimensionResource(if (isTablet) 2131166017 else 2131166019)
                )
        )
        //content container
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = BackgroundColor,
        ) {
            // The column count is passed as a State and is only read inside VideoGrid.
            VideoGrid(state, action, scrollableState, gridState, assetState)
        }
    }
}

// Columns of the video grid: small cards fit twice as many per row, and a tablet's wider screen
// twice as many again.
private fun gridColumns(listType: ListType, isTablet: Boolean, isCompact: Boolean): Int {
    // For example, SMALL on a non-compact tablet gives 2 * 2 = 4 columns and SMALL on a phone
    // gives 2. Any other type gives 1, or 2 on a non-compact tablet.
    val perType = if (listType == ListType.SMALL) 2 else 1
    // A compact tablet gets the same count as a phone.
    return if (isTablet && !isCompact) perType * 2 else perType
}

// The video grid under a collapsing toolbar; each cell also asks for the next page near the end.
@Composable
private fun VideoGrid(
    state: KidsHomeScreenState,
    action: (KidsHomeScreenActions) -> Unit,
    scrollableState: CollapsingToolbarScaffoldState,
    gridState: LazyGridState,
    columns: State<Int>,
) {
    // The toolbar slot is empty; the scaffold still uses the scroll state that the caller passes
    // in.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = scrollableState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {},
    ) {
        // GridCells.Fixed keeps exactly columns.value columns at any width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns.value),
            state = gridState,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Items have no key, so cells are identified by position. Each cell gets the full list
            // and its own index, which drive both the card and the near-end paging check.
            itemsIndexed(state.videos) { index, _ ->
                ItemsIndexedContent(state.videos, state, action, index)
            }
        }
    }
}
