/*
 * Binds the video catalogue UI to a CatalogueVideoViewModel obtained through Hilt. Effects push
 * the analytics screen context, the catalogue type and the selected genre into the view model. The
 * view model's state flow drives CatalogueVideoScreenContent. User actions and visibility changes
 * go back only through onAction.
 */
package com.belroro.compose.catalogue.video

import androidx.compose.runtime.Composable
import com.belroro.compose.catalogue.video.composables.CatalogueVideoScreenContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold

@Composable
fun CatalogueVideoScreen(
    catalogueType: CatalogueType,
    selectedGenreId: Int,
) {
    val screenContext = LocalAnalyticsScreenContext.current
    // Keying by catalogueType.name gives each catalogue type its own view model instance within
    // the same owner, so their states stay apart.
    val viewModel = hiltViewModel<CatalogueVideoViewModel>(key = catalogueType.name)

    LaunchedEffect(key1 = screenContext, block = {
        if (viewModel.screenContext.urlPath.isBlank()) {
            viewModel.updateScreenContext(screenContext)
        }
    })
    // Reruns when the genre or the catalogue type changes. A type change refreshes first, and a genre id of zero or less
    // keeps the current selection.
    LaunchedEffect(key1 = selectedGenreId, key2 = catalogueType, block = {
        if (viewModel.catalogueType != catalogueType) {
            viewModel.catalogueType = catalogueType
            // The new type is stored before refresh is called, so the refresh runs with the new
            // type rather than the old one.
            viewModel.refresh()
        }
        if (selectedGenreId > 0) {
            viewModel.selectedGenreId = selectedGenreId
        }
    })
    // Each value emitted by stateFlow recomposes the content with the new state.
    val state by viewModel.stateFlow.collectAsState()

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = remember(viewModel) {
            // Remembering per view model hands the tracker the same callback across
            // recompositions. It changes only when the view model does.
            getCallback(viewModel)
        },
        content = {
            CatalogueVideoScreenContent(state = state, action = viewModel::onAction)
        },
    )
}

/**
 * Wraps each visibility change from the tracker in a VisibilityChanged action, so it goes through
 * the same onAction entry point as user events.
 */
private fun getCallback(viewModel: CatalogueVideoViewModel) = { isShown: Boolean ->
    viewModel.onAction(CatalogueVideoScreenActions.VisibilityChanged(isShown))
}
