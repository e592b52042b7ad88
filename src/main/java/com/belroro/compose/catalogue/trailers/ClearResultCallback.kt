/*
 * Wraps a reset of screenResult to null as the no-argument resetFragmentResult callback of the
 * trailer feed.
 */
package com.belroro.compose.catalogue.trailers

import kotlinx.coroutines.flow.update

class ClearResultCallback(private val viewModel: CatalogueTrailersViewModel) : () -> Unit {

    /**
     * 이전 탐색 결과 초기화 콜백
     */
    override fun invoke(): Unit {
        viewModel.mutableScreenState.update { it.copy(screenResult = null) }
    }
}
