package com.belroro.compose.watching.history.composable

import androidx.compose.runtime.Composable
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
    LaunchedEffect(screenContext) {
        // The view model outlives recomposition, so only a blank path is filled in. A later
        // context from this composition local never replaces one already set.
        if (model.screenContext.urlPath.isBlank()) {
            model.updateScreenContext(screenContext)
        }
    }
    // Keyed on Unit, so this collects once per composition entry.
    LaunchedEffect(Unit) {
        // Repeated equal scroll flags are dropped, so only a change between true and false reaches
        // the model.
        scrollState.distinctUntilChanged().collect {
            model.onAction(WatchingHistoryScreenActions.Scrolling(it))
        }
    }
    VisibilityTrackerWithThreshold(content = {
        HistoryContent(state = state, onAction = model::onAction)
    }, onVisibilityChanged = { model.onAction(it) })

}
