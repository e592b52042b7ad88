/*
 * Shows the downloads screen by collecting the view model's state and picking one of four contents
 * from it. Scroll changes, back presses, visibility changes and clicks all go back to the view
 * model as actions through handleAction.
 */
package com.belroro.compose.watching.downloads.composable

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi

import com.belroro.compose.watching.downloads.WatchingDownloadScreenActions
import com.belroro.compose.watching.downloads.WatchingDownloadViewModel
import com.belroro.compose.watching.downloads.WatchingDownloadsScreenStates
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
@UnstableApi
fun DownloadsScreen(scrollState: SharedFlow<Boolean>) {
    val screenContext = LocalAnalyticsScreenContext.current

    val viewModel: WatchingDownloadViewModel = hiltViewModel()
    val screenStates by viewModel.screenStates.collectAsStateWithLifecycle()

    // Keyed on the context, so it reruns whenever the context changes. It only writes while the
    // view model's urlPath is blank, so once a non-blank path is stored, later contexts are
    // ignored.
    LaunchedEffect(screenContext) {
        if(viewModel.screenContext.urlPath.isBlank())
            viewModel.updateScreenContext(screenContext)
    }

    LaunchedEffect(Unit) {
        // distinctUntilChanged means a repeated value sends only one Scrolling action. Keyed on
        // Unit, the collection starts once and is cancelled when this leaves composition.
        scrollState.distinctUntilChanged().collect {
            viewModel.handleAction(WatchingDownloadScreenActions.Scrolling(it))
        }
    }

    // Back is taken over only while a season's episodes are shown, where it becomes a Back action.
    // In the other states the press goes to outer handlers.
    BackHandler(screenStates is WatchingDownloadsScreenStates.SeasonDownloads) {
        viewModel.handleAction(WatchingDownloadScreenActions.Back)
    }

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { isVisible ->
            viewModel.handleAction(WatchingDownloadScreenActions.ChangePageVisibility(isVisible))
        }
    ) {
        // screenStates is a delegated property, so Kotlin cannot smart-cast it, and each branch
        // casts it explicitly.
        when (screenStates) {
            is WatchingDownloadsScreenStates.DownloadsList -> DownloadsContent(
                state = (screenStates as WatchingDownloadsScreenStates.DownloadsList),
                actionHandler = viewModel::handleAction
            )

            is WatchingDownloadsScreenStates.SeasonDownloads -> EpisodesScreenContent(
                state = (screenStates as WatchingDownloadsScreenStates.SeasonDownloads),
                actionHandler = viewModel::handleAction
            )

            is WatchingDownloadsScreenStates.Loading -> DownloadsSkeleton()

            is WatchingDownloadsScreenStates.EmptyDownloads -> DownloadsEmptyScreen(
                onSearchButtonClick = { viewModel.handleAction(WatchingDownloadScreenActions.SearchAndDownload) }
            )
        }
    }
}
