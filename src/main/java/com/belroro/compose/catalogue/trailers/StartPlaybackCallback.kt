package com.belroro.compose.catalogue.trailers

import kotlinx.coroutines.flow.update

class StartPlaybackCallback(private val viewModel: CatalogueTrailersViewModel) : () -> Unit {

    /**
     * 자동 재생 시작 콜백
     * - 재생 상태와 자동 재생 상태를 함께 켬
     */
    override fun invoke(): Unit {
        // Both flags change in one atomic update, so collectors never see only one set.
        viewModel.mutableScreenState.update { it.copy(isPlaying = true, isAutoPlay = true) }
    }
}
