package com.belroro.compose.catalogue.trailers

import kotlinx.coroutines.flow.update

class OpenFullscreenCallback(private val viewModel: CatalogueTrailersViewModel) : (Long, Int) -> Unit {

    /**
     * 영상 확장(Fullscreen) 전환 콜백
     * - 전체화면 상태를 뒤집은 뒤 전환 전의 트레일러 목록으로 전체화면을 엶
     */
    override fun invoke(mediaId: Long, timeMs: Int): Unit {
        // Captured before the update, so the router receives the list from before the toggle.
        val currentList = viewModel.mutableScreenState.value.trailers
        // Toggles, so calling twice restores the previous flag.
        viewModel.mutableScreenState.update { it.copy(isFullscreen = !it.isFullscreen) }
        // The router opens the full-screen trailers through its trailer-list openCatalogue.
        viewModel.mainRouter.openCatalogue(timeMs, mediaId, currentList)
    }
}
