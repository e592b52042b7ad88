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

import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun FavoritesScreen(
    scrollState: SharedFlow<Boolean>
) {

    val analyticsScreenContext = LocalAnalyticsScreenContext.current

    val viewModel = hiltViewModel<WatchingFavoritesViewModel>()
    val state by viewModel.uiState.collectAsState()

    LaunchedEffect(analyticsScreenContext) {
        // Only an empty urlPath gets filled in, so the first non-blank context stays; a later
        // change to the local context reruns this effect but never replaces it.
        if (viewModel.screenContext.urlPath.isBlank()) viewModel.updateScreenContext(analyticsScreenContext)
    }

    LaunchedEffect(Unit) {
        FlowKt.n(scrollState).collect {
            viewModel.onAction(WatchingFavoritesScreenActions.Scrolling(it))
        }
    }

    // The callback is remembered per viewModel so recompositions hand the tracker the same lambda;
    // OnScreenEnter is sent on first visibility only.
    VisibilityTrackerWithThreshold(
        onFirstTimeVisible = remember(viewModel) { { viewModel.onAction(WatchingFavoritesScreenActions.OnScreenEnter) } },
    ) {
        FavoritesContent(state = state, onAction = viewModel::onAction)
    }
}
