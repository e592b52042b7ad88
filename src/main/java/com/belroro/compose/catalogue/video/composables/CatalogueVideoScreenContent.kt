/*
 * Draws the video catalogue from CatalogueVideoScreenState and turns every user event into a
 * CatalogueVideoScreenActions value for the caller. A network error replaces the whole screen with
 * a retry view. Otherwise the filter sits above a pull-to-refresh grid whose column count depends
 * on the list type and the device. The grid itself drives paging: composing its last item asks for
 * the next page unless the list end was reached.
 */
package com.belroro.compose.catalogue.video.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.compose.catalogue.video.CatalogueVideoScreenActions
import com.belroro.compose.catalogue.video.CatalogueVideoScreenState
import com.belroro.repositories.NetErrorType

import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.filters.ListType

/**
 * The movies or series catalogue: the genre and ordering filter above the video grid, small
 * posters or big cards by the list type. Reaching the last item asks for the next page.
 */
@Composable
fun CatalogueVideoScreenContent(
    state: CatalogueVideoScreenState,
    action: (CatalogueVideoScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier.fillMaxSize(), color = BackgroundColor) {
        // Any error other than NO_ERROR hides both the filter and the grid; retry sends OnRefresh,
        // the same action that pull-to-refresh sends.
        if (state.networkError != NetErrorType.NO_ERROR) {
            InternetProblem(onRefresh = { action(CatalogueVideoScreenActions.OnRefresh) }, type = state.networkError)
            return@Surface
        }
        val isTablet = LocalDeviceConfig.current.isTablet
        // The column count depends on list type and device: SMALL gives 4 columns on a tablet and
        // 2 on a phone, BIG gives 2 and 1. For example, a phone in BIG mode shows one card per
        // row.
        val columns = when (state.listType) {
            ListType.SMALL -> if (isTablet) 4 else 2
            ListType.BIG -> if (isTablet) 2 else 1
        }
        // One dimension serves as the grid's outer padding and as both the horizontal and vertical
        // gaps between cells.
        val spacing = dimensionResource(R.dimen.padding_default)
        Column {
            // The filter only gets the current state as its starting values; each change goes out
            // as an action, and the new selection comes back through state.
            CatalogueVideoFilter(
                initOrdering = state.currentOrdering,
                initListType = state.listType,
                initGenre = state.currentGenre,
                genres = state.genres,
                onFilterChanged = { genre, ordering -> action(CatalogueVideoScreenActions.OnFilterChanged(genre, ordering)) },
                onListSwitchChange = { action(CatalogueVideoScreenActions.OnListSwitchChange(it)) },
            )
            PullRefreshBox(
                modifier = Modifier.fillMaxSize(),
                enabled = state.isRefreshing,
                onRefresh = { action(CatalogueVideoScreenActions.OnRefresh) },
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(spacing),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // An item may be null, so each cell below checks it before choosing a card.
                    itemsIndexed(state.items) { index, item ->
                        if (index == state.items.lastIndex && !state.listEndReached) {
                            // The effect is keyed on the list size, so it fires once per size.
                            // With 20 items, index 19 asks once; after a page brings the list to
                            // 40, index 39 asks again. If a page adds nothing, the size and key
                            // stay the same and no new request fires.
                            LaunchedEffect(state.items.size) { action(CatalogueVideoScreenActions.LoadNextPage) }
                        }
                        val data = item
                        // A null item never gets the big card; it falls back to the small cell
                        // even in BIG mode.
                        if (state.listType == ListType.BIG && data != null) {
                            CatalogueVideoItemBig(
                                data = data,
                                onItemClick = { action(CatalogueVideoScreenActions.OnItemClick(item, index)) },
                            )
                        } else {
                            // The small cell takes the item as it is, null included.
                            CatalogueVideoItemSmall(
                                model = item,
                                onItemClick = { action(CatalogueVideoScreenActions.OnItemClick(item, index)) },
                            )
                        }
                    }
                }
            }
        }
    }
}
