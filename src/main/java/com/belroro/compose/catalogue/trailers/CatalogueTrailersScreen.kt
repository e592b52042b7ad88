package com.belroro.compose.catalogue.trailers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold
import valvovia.trailers.ContentPlaybackCallback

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
        // ViewModel changes.
        VisibilityTrackerWithThreshold(
            onVisible = remember(viewModel) { ContentPlaybackCallback(viewModel, 0) }
        ) {
            CatalogueTrailersContent(viewModel, state)
        }
    }
}
