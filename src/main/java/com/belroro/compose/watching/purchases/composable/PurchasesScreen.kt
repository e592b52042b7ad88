/*
 * Binds the purchases UI to its Hilt view model by collecting the screen state and drawing one
 * composable per state variant. User and lifecycle signals go back to the model as calls or
 * actions: the analytics screen context, a top-of-screen call on resume, scroll flags from the
 * parent's shared flow, and visibility changes from the tracker. Every refresh or dismiss button
 * on the empty, network-error and geo-error states sends the same ForceRefresh action.
 */
package com.belroro.compose.watching.purchases.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.watching.purchases.WatchingPurchasesScreenStates
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.belroro.compose.watching.purchases.WatchingPurchasesScreenActions
import com.belroro.compose.watching.purchases.WatchingPurchasesViewModel
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun PurchasesScreen(scrollState: SharedFlow<Boolean>) {
    val screenContext = LocalAnalyticsScreenContext.current
    val model: WatchingPurchasesViewModel = hiltViewModel()
    val state by model.state.collectAsState()

    // Only fill in the analytics context when the view model has none yet
    LaunchedEffect(screenContext) {
        if (model.screenContext.urlPath.isBlank()) {
            model.updateScreenContext(screenContext)
        }
    }

    // Fires each time the hosting lifecycle reaches the resumed state, so onScreenTop is called
    // again after returning to this screen, not only the first time.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = model::onScreenTop)

    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection starts once when the screen enters composition and is
        // cancelled when it leaves. distinctUntilChanged drops repeats, so emissions true, true,
        // false send only two Scrolling actions.
        scrollState.distinctUntilChanged().collect() {
            model.onAction(WatchingPurchasesScreenActions.Scrolling(it))
        }
    }

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { model.onAction(WatchingPurchasesScreenActions.ChangeVisibility(it)) }
    ) {
        // Binding to a new val is needed because state is a delegated property and cannot be
        // smart-cast inside the branches.
        when (val current = state) {
            is WatchingPurchasesScreenStates.Purchases -> PurchasesContent(state = current, actionsHandler = model::onAction)
            WatchingPurchasesScreenStates.Loading -> PurchasesSkeleton()
            is WatchingPurchasesScreenStates.Empty -> PurchasesEmpty(
                isRefreshing = current.isRefreshing,
                onRefresh = { model.onAction(WatchingPurchasesScreenActions.ForceRefresh) },
            )
            is WatchingPurchasesScreenStates.NetworkError -> InternetProblem(
                onRefresh = { model.onAction(WatchingPurchasesScreenActions.ForceRefresh) },
                type = current.errorType,
                isRefreshing = current.isRefreshing,
            )
            is WatchingPurchasesScreenStates.GeoError -> GeoError(
                onDismiss = { model.onAction(WatchingPurchasesScreenActions.ForceRefresh) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
