/*
 * Shows the watching-history screen by reading state from a Hilt-provided view model and drawing
 * one view for each state variant. It passes the ambient analytics context to the model. It turns
 * scroll-flag and visibility changes into actions. Every refresh the user triggers goes back to
 * the model as ForceRefresh.
 */
package com.belroro.compose.watching.history.composable

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.belroro.compose.watching.history.WatchingHistoryScreenState
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.watching.history.WatchingHistoryScreenActions
import com.belroro.compose.watching.history.WatchingHistoryViewModel
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@UnstableApi
@Composable
fun HistoryScreen(scrollState: SharedFlow<Boolean>) {
    val screenContext: AnalyticsScreenContext =
        LocalAnalyticsScreenContext.current
    val model: WatchingHistoryViewModel = hiltViewModel<WatchingHistoryViewModel>()
    val state = model.screenState.collectAsState()
    // The effect re-runs when the context changes, but only the first context is kept: once the
    // model's urlPath is non-blank, later contexts are skipped.
    LaunchedEffect(screenContext) {
        if (model.screenContext.urlPath.isBlank()) {
            model.updateScreenContext(screenContext)
        }
    }
    LaunchedEffect(Unit) {
        // Repeated equal values are dropped, so the model sees only switches of the scroll flag;
        // for example, true, true, false gives two actions.
        scrollState.distinctUntilChanged().collect {
            model.onAction(WatchingHistoryScreenActions.Scrolling(it))
        }
    }
    // Visibility changes reported by the tracker reach the model as actions, alongside the
    // content's own actions.
    VisibilityTrackerWithThreshold(content = {
        HistoryContent(state = state.value, onAction = model::onAction)
    }, onVisibilityChanged = { model.onAction(WatchingHistoryScreenActions.ChangeVisibility(it)) })

}

/** The history list, its empty, loading and error states by the screen state. */
@Composable
private fun HistoryContent(
    state: WatchingHistoryScreenState,
    onAction: (WatchingHistoryScreenActions) -> Unit,
) {
    when (state) {
        is WatchingHistoryScreenState.History -> HistoryScreen(state, onAction)
        WatchingHistoryScreenState.Loading -> HistorySkeleton()
        is WatchingHistoryScreenState.NetworkError -> InternetProblem(
            onRefresh = { onAction(WatchingHistoryScreenActions.ForceRefresh) },
            type = state.errorType,
            isRefreshing = state.isRefreshing,
        )
        // Dismissing the geo error still sends ForceRefresh, like the refresh paths of the
        // network-error and empty views.
        WatchingHistoryScreenState.GeoError -> GeoError(onDismiss = { onAction(WatchingHistoryScreenActions.ForceRefresh) }, modifier = Modifier.fillMaxSize())
        is WatchingHistoryScreenState.EmptyList -> HistoryEmpty(
            isRefreshing = state.isRefreshing,
            onRefresh = { onAction(WatchingHistoryScreenActions.ForceRefresh) },
        )
    }
}
