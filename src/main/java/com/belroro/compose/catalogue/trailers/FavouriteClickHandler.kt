package com.belroro.compose.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.utils.analytics.models.AnalyticsAction
import valvovia.lambdas.ComposeLambda
import valvovia.trailers.FavouriteClickCallback

class FavouriteClickHandler(private val viewModel: CatalogueTrailersViewModel) : (ShowcaseTrailerEntity, Int) -> Unit {

    /**
     * 좋아요 이벤트 처리 콜백
     * - 분석 트래킹 후 좋아요 상태를 전환
     */
    override fun invoke(trailer: ShowcaseTrailerEntity, position: Int): Unit {
        // Uses the favourite flag from before the toggle: true only when purchases exist and the
        // trailer is being added.
        val isAuthRequired = viewModel.accountManager.purchases.value.isNotEmpty() && !trailer.favourite
        viewModel.analyticsHelper.track(
            action = AnalyticsAction.CLICK,
            urlPath = viewModel.screenContext.urlPath,
            presentationData = FavouriteClickCallback(isAuthRequired, trailer, position)
        )
        // Toggles by the content id, not the trailer id; resultFunc and lambda both receive this
        // trailer.
        viewModel.favouritesHelper.toggleFavourite(
            id = trailer.content.id,
            entity = trailer,
            resultFunc = ComposeLambda(13, viewModel, trailer),
            lambda = TrailerEntityCallback(viewModel, trailer)
        )
    }
}
