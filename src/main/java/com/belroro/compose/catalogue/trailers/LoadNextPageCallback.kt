package com.belroro.compose.catalogue.trailers

class LoadNextPageCallback(private val viewModel: CatalogueTrailersViewModel) : () -> Unit {

    /**
     * 페이징 로딩(바닥 도달) 콜백
     * - 다음 페이지가 있을 때만 로딩
     */
    override fun invoke(): Unit {
        // This guard keeps repeated bottom-reached calls from fetching past the last page.
        if (viewModel.hasNextPage) {
            viewModel.fetchNextPage(true)
        }
    }
}
