/*
 * Exposes the ViewModel's reset as the no-argument onRefresh callback of the trailer feed.
 */
package com.belroro.compose.catalogue.trailers

class ResetCallback(private val viewModel: CatalogueTrailersViewModel) : () -> Unit {

    /**
     * 뷰모델 상태 리셋 콜백
     */
    override fun invoke(): Unit {
        viewModel.reset()
    }
}
