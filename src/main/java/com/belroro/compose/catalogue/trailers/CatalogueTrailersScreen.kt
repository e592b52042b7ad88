package com.belroro.compose.catalogue.trailers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.catalogue.trailers.composables.CatalogueTrailersScreenContent as TrailersContent
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import kotlinx.coroutines.flow.update

@Composable
@UnstableApi
fun CatalogueTrailersScreen(

) {
    
    val screenContext = LocalAnalyticsScreenContext.current
    val viewModel = hiltViewModel<CatalogueTrailersViewModel>()
    
    // ViewModel의 화면 컨텍스트가 비어 있을 때만 현재 화면 컨텍스트를 전달
    LaunchedEffect(screenContext) {
        // Only a blank urlPath is filled, so a context already set on the ViewModel survives
        // recomposition and later context changes.
        if (viewModel.screenContext.urlPath.isBlank()) {
            viewModel.updateScreenContext(screenContext)
        }
    }

    val state = viewModel.screenState.collectAsState()

    // 전체화면 재생 중에는 목록을 그리지 않음
    if (!state.value.isFullscreen) {
        // Remember keyed on viewModel keeps one callback instance across recompositions until the
        // ViewModel changes. Trailers play only while the list is on screen.
        VisibilityTrackerWithThreshold(
            onVisibilityChanged = remember(viewModel) {
                { visible: Boolean -> viewModel.mutableScreenState.update { it.copy(isPlaying = visible) } }
            }
        ) {
            CatalogueTrailersContent(viewModel, state)
        }
    }
}

/** Hands the ViewModel's state to the trailer feed and routes the feed's events back to it. */
@Composable
@UnstableApi
private fun CatalogueTrailersContent(
    viewModel: CatalogueTrailersViewModel,
    state: State<CatalogueTrailersScreenState>,
) {
    val onTrailerClick = remember(viewModel) { TrailerClickHandler(viewModel) }
    val onFavouriteClick = remember(viewModel) { FavouriteClickHandler(viewModel) }
    val onPlayedThreeSec = remember(viewModel) { ShowTrailerAnalyticsCallback(viewModel) }
    val getPlayEntity = remember(viewModel) { PlayTrailerCallback(viewModel) }
    val openFullscreen = remember(viewModel) { OpenFullscreenCallback(viewModel) }
    val screenState = state.value
    TrailersContent(
        // Nothing plays while the list is off screen.
        state = screenState.copy(isAutoPlay = screenState.isAutoPlay && screenState.isPlaying),
        getPlayEntity = getPlayEntity,
        onFullScreenToggle = { trailer, position -> openFullscreen(position, screenState.trailers.indexOf(trailer)) },
        onVolumeMuteToggle = remember(viewModel) { SetVolumeMutedCallback(viewModel) },
        onWatchVideo = onTrailerClick,
        onItemClick = onTrailerClick,
        onLogoClick = remember(viewModel) { LogoClickCallback(viewModel) },
        onTrailerFavoriteClick = { trailer, _ ->
            onFavouriteClick(trailer, screenState.trailers.indexOf(trailer))
        },
        onFetchNext = remember(viewModel) { LoadNextPageCallback(viewModel) },
        onRefresh = remember(viewModel) { ResetCallback(viewModel) },
        index = 0,
        onAutoPlayClick = remember(viewModel) { StartPlaybackCallback(viewModel) },
        resetFragmentResult = remember(viewModel) { ClearResultCallback(viewModel) },
        onAnalyticsPlayedThreeSec = onPlayedThreeSec,
    )
}
