/*
 * Binds the collections screen to its Hilt view model: it seeds the analytics context, collects UI
 * state, and wraps the content in a visibility tracker whose changes go back to the view model as
 * actions, as do user actions through onAction.
 */
package com.belroro.compose.catalogue.collections

import androidx.compose.runtime.Composable
import com.belroro.compose.catalogue.collections.composables.CatalogueCollectionsScreenContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold

@Composable
internal fun CatalogueCollectionsScreen() {

    val screenContext = LocalAnalyticsScreenContext.current
    val viewModel: CatalogueCollectionsViewModel = hiltViewModel()
    // Set screen context
    LaunchedEffect(screenContext) {
        // Writes the context only while the view model's url path is blank, so a context that is
        // already set is kept when screenContext changes.
        if (viewModel.screenContext.urlPath.isBlank()) {
            viewModel.updateScreenContext(screenContext)
        }
    }
    val uiState by viewModel.uiState.collectAsState()

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { viewModel.onAction(CatalogueCollectionsScreenActions.VisibilityChanged(it)) }
    ) {
        CatalogueCollectionsScreenContent(state = uiState, action = viewModel::onAction)
    }
}
