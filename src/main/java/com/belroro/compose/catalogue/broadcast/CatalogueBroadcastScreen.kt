/*
 * Shows one broadcast catalogue page, keyed by its slug. It seeds a per-slug view model once with
 * the analytics context and the slug, then starts the first refresh. It reports visibility changes
 * and renders either the network error view or the showcase lines, where both error retry and
 * pull-to-refresh send OnRefresh.
 */
package com.belroro.compose.catalogue.broadcast

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.belroro.compose.catalogue.broadcast.composables.CatalogueBroadcastLineItem
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import kotlinx.coroutines.flow.update

@UnstableApi
@Composable
fun CatalogueBroadcastScreen(screenSlug: String) {
    val analyticsScreenContext = LocalAnalyticsScreenContext.current
    // Keying by slug gives each page its own view model instance, so pages under the same owner
    // keep separate state.
    val model = hiltViewModel<CatalogueBroadcastViewModel>(key = screenSlug)
    LaunchedEffect(analyticsScreenContext) {
        // Only the first context is adopted: a change of the composition local reruns this effect
        // but leaves a non-blank urlPath alone.
        if (model.screenContext.urlPath.isBlank()) {
            model.updateScreenContext(analyticsScreenContext)
        }
    }

    LaunchedEffect(Unit) {
        // A blank path marks a fresh view model, so re-entering composition with a retained one
        // neither rewrites the slug nor starts another refresh.
        if (model.path.isBlank()) {
            model.path = screenSlug
            model.mutableState.update {
                it.copy(screenSlug = screenSlug)
            }

            model.refresh()
        }
    }

    val state = model.state.collectAsState()

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { isVisible ->
            model.onAction(CatalogueBroadcastActions.OnVisibilityChanged(isVisible))
        },
    ) {
        PagerCallbackLambda(model, state)
    }
}

/**
 * The broadcast showcase: the network error view, or its lines under pull-to-refresh.
 */
@UnstableApi
@Composable
private fun PagerCallbackLambda(model: CatalogueBroadcastViewModel, state: State<CatalogueBroadcastState>) {
    val value = state.value
    if (value.networkError != NetErrorType.NO_ERROR) {
        InternetProblem(
            onRefresh = { model.onAction(CatalogueBroadcastActions.OnRefresh) },
            type = value.networkError,
        )
        // Returning here keeps the list out of the tree while any error is set.
        return
    }
    PullRefreshBox(
        modifier = Modifier.fillMaxSize(),
        enabled = value.isRefreshing,
        onRefresh = { model.onAction(CatalogueBroadcastActions.OnRefresh) },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The item value is ignored; each row gets the whole list plus its index.
            itemsIndexed(value.lines) { index, _ ->
                CatalogueBroadcastLineItem(value.lines, index)
            }
        }
    }
}
