/*
 * Binds the catalogue TV screen to its Hilt-provided view model: it seeds the view model's
 * analytics screen context once, collects its UI state for rendering, and sends visibility changes
 * and user actions back through handleAction.
 */
package com.belroro.compose.catalogue.tv

import androidx.compose.runtime.Composable
import com.belroro.compose.catalogue.tv.composables.CatalogueTvScreenContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold

@Composable
fun CatalogueTvScreen(
) {
    val screenContext = LocalAnalyticsScreenContext.current
    val viewModel = hiltViewModel<CatalogueTvViewModel>()

    // Keyed on screenContext, so the check runs again whenever the ambient context changes, yet
    // the blank-urlPath guard keeps the first value applied.
    LaunchedEffect(screenContext) {
        // Only apply the screen context when none has been set yet
        if (viewModel.screenContext.urlPath.isBlank()) {
            viewModel.updateScreenContext(screenContext)
        }
    }

    val dataState by viewModel.uiState.collectAsState()

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { viewModel.handleAction(CatalogueTvScreenActions.VisibilityChanged(it)) },
    ) { isVisible ->
        CatalogueTvScreenContent(
            state = dataState,
            action = viewModel::handleAction,
        )
    }
}
