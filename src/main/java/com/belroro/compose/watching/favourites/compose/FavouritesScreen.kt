/*
 * Shows the favourites screen from a Hilt-provided view model by collecting its UI state, drawing
 * the matching content and sending events back through onAction. The caller's scroll flag flow and
 * the analytics context from a composition local both feed the model. The error, geo and empty
 * states all send the same ForceRefresh action.
 */
package com.belroro.compose.watching.favourites.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.watching.favourites.WatchingFavoritesScreenActions
import com.belroro.compose.watching.favourites.WatchingFavoritesViewModel
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.belroro.compose.watching.favourites.WatchingFavoritesScreenState
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun FavoritesScreen(
    scrollState: SharedFlow<Boolean>
) {

    val analyticsScreenContext = LocalAnalyticsScreenContext.current

    val viewModel = hiltViewModel<WatchingFavoritesViewModel>()
    val state by viewModel.uiState.collectAsState()

    // Runs again whenever the analytics context changes, but passes it on only while the model's
    // urlPath is blank.
    LaunchedEffect(analyticsScreenContext) {
        if (viewModel.screenContext.urlPath.isBlank()) viewModel.updateScreenContext(analyticsScreenContext)
    }

    // Starts once and collects for as long as this composable stays in composition. Repeated equal
    // values are dropped, so true, true, false sends only two Scrolling actions.
    LaunchedEffect(Unit) {
        scrollState.distinctUntilChanged().collect {
            viewModel.onAction(WatchingFavoritesScreenActions.Scrolling(it))
        }
    }

    // remember keeps one lambda per view model, so recomposition does not hand the tracker a new
    // callback.
    VisibilityTrackerWithThreshold(
        onFirstTimeVisible = remember(viewModel) { { viewModel.onAction(WatchingFavoritesScreenActions.ChangeVisibility(true)) } },
    ) {
        FavoritesContent(state = state, onAction = viewModel::onAction)
    }
}

/** The favourites grid, its empty, loading and error states by the screen state. */
@Composable
private fun FavoritesContent(
    state: WatchingFavoritesScreenState,
    onAction: (WatchingFavoritesScreenActions) -> Unit,
) {
    // Each state maps to exactly one composable. Dismissing the geo error also sends ForceRefresh
    // rather than a separate action.
    when (state) {
        is WatchingFavoritesScreenState.Favourites -> FavoritesScreenContent(state = state, action = onAction)
        WatchingFavoritesScreenState.Loading -> Skeleton()
        is WatchingFavoritesScreenState.NetworkError -> InternetProblem(
            onRefresh = { onAction(WatchingFavoritesScreenActions.ForceRefresh) },
            type = state.errorType,
            isRefreshing = state.isRefreshing,
        )
        WatchingFavoritesScreenState.GeoError -> GeoError(
            onDismiss = { onAction(WatchingFavoritesScreenActions.ForceRefresh) },
            modifier = Modifier.fillMaxSize(),
        )
        is WatchingFavoritesScreenState.EmptyList -> FavouritesEmpty(
            isRefreshing = state.isRefreshing,
            onRefresh = { onAction(WatchingFavoritesScreenActions.ForceRefresh) },
        )
    }
}
