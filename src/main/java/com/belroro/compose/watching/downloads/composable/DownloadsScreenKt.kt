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

    LaunchedEffect(screenContext) {
        // Seed the view model's screen context only while its urlPath is blank, so the first
        // non-blank context sticks even if a later one differs.
        if(viewModel.screenContext.urlPath.isBlank())
            viewModel.updateScreenContext(screenContext)
    }

    LaunchedEffect(Unit) {
        // Collected once for this composition because the effect is keyed on Unit; a new flow
        // passed in later is not picked up. Repeated equal scroll values are dropped before they
        // reach the view model.
        scrollState.distinctUntilChanged().collect {
            viewModel.handleAction(WatchingDownloadScreenActions.Scrolling(it))
        }
    }

    // Back is intercepted only in the season view, where it is routed to the view model; otherwise
    // default back handling applies.
    BackHandler(screenStates is WatchingDownloadsScreenStates.SeasonDownloads) {
        viewModel.handleAction(WatchingDownloadScreenActions.BackClick)
    }

    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { isVisible ->
            if (isVisible) viewModel.handleAction(WatchingDownloadScreenActions.ScreenVisible)
            else viewModel.handleAction(WatchingDownloadScreenActions.ScreenInVisible)
        }
    ) {
        // screenStates is a delegated property, so Kotlin cannot smart-cast it, hence the explicit
        // casts below.
        when (screenStates) {
            is WatchingDownloadsScreenStates.DownloadsCompleted -> DownloadScreenView(
                completedDownloads = (screenStates as WatchingDownloadsScreenStates.DownloadsCompleted),
                handleAction = viewModel::handleAction
            )

            is WatchingDownloadsScreenStates.DownloadsInTransit -> DownloadScreenView(
                downloadsInTransit = (screenStates as WatchingDownloadsScreenStates.DownloadsInTransit),
                handleAction = viewModel::handleAction
            )

            is WatchingDownloadsScreenStates.SeasonDownloads -> SeasonDownloadView(
                seasonDownloads = (screenStates as WatchingDownloadsScreenStates.SeasonDownloads),
                handleAction = viewModel::handleAction
            )

            is WatchingDownloadsScreenStates.Loading -> DownloadsSkeleton()
            else -> {
                // Any state not matched above falls back to this message.
                NoWatchingDownloadView("Something went wrong")
            }
        }
    }
}
