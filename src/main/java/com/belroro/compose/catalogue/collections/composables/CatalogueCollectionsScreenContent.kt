/*
 * Lays out the collections screen as a full-screen surface that shows either the network error
 * view or a pull-to-refresh grid of collection tiles. The column count comes from the theme
 * configuration. The grid reports taps with their real index and asks for more data when the last
 * loaded tile is composed. Every user event goes out through the action callback to the view
 * model, and the screen only reads the state it is given.
 */
package com.belroro.compose.catalogue.collections.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.compose.catalogue.collections.CatalogueCollectionsScreenActions
import com.belroro.compose.catalogue.collections.CatalogueCollectionsScreenState
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.ThemeConfig

@Composable
internal fun CatalogueCollectionsScreenContent(
    state: CatalogueCollectionsScreenState,
    action: (CatalogueCollectionsScreenActions) -> Unit,
    modifier: Modifier = Modifier
) {
    val config = ThemeConfig.current
    val isTablet = config.isTablet
    val isLandscape = config.isLandscape
    // remember has no keys, so the column count is worked out once, on the first composition: 1 in
    // landscape, otherwise 3 on a tablet and 2 on a phone.
    val columnsCount = remember {
        mutableIntStateOf(
            if (isLandscape) 1 else if (isTablet) 3 else 2
        )
    }

    Surface(
        modifier = modifier,
        color = BackgroundColor,
    ) {
        ScreenContent(
            state = state,
            action = action,
            isLandscape = isLandscape,
            columnsCount = columnsCount,
        )
    }
}

/**
 * The network error view, or the collections grid under pull-to-refresh; reaching the last item
 * asks for the next page until the list end is reached.
 */
@Composable
private fun ScreenContent(
    state: CatalogueCollectionsScreenState,
    action: (CatalogueCollectionsScreenActions) -> Unit,
    isLandscape: Boolean,
    columnsCount: MutableIntState,
) {
    // Any error replaces the whole grid. Its retry sends OnRefresh, which clears the error in the
    // view model.
    if (state.networkError != NetErrorType.NO_ERROR) {
        InternetProblem(onRefresh = { action(CatalogueCollectionsScreenActions.OnRefresh) }, type = state.networkError)
        return
    }
    PullRefreshBox(
        modifier = Modifier.fillMaxSize(),
        enabled = state.isRefreshing,
        onRefresh = { action(CatalogueCollectionsScreenActions.OnRefresh) },
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnsCount.intValue),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(dimensionResource(R.dimen.padding_default)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_default)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_default)),
        ) {
            itemsIndexed(state.data) { index, model ->
                if (index == state.data.lastIndex && !state.listEndReached) {
                    // Keyed on the list size, so while the last tile stays composed the request
                    // fires once, and fires again only after a page changes the size. No request
                    // goes out once listEndReached is true.
                    LaunchedEffect(state.data.size) { action(CatalogueCollectionsScreenActions.LoadNextPage) }
                }
                // The tile always reports index 0, so the index from itemsIndexed is copied in
                // before the action is sent.
                CatalogueCollectionsItem(
                    model = model,
                    onItemClick = { action(it.copy(index = index)) },
                )
            }
        }
    }
}
