package com.belroro.compose.catalogue.trailers

import androidx.lifecycle.viewModelScope
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import kotlinx.coroutines.launch

class FavouriteClickHandler(private val viewModel: CatalogueTrailersViewModel) : (ShowcaseTrailerEntity, Int) -> Unit {

    /**
     * 좋아요 이벤트 처리 콜백
     * - 분석 트래킹 후 좋아요 상태를 전환
     */
    override fun invoke(trailer: ShowcaseTrailerEntity, position: Int): Unit {
        // Reports the state the tap asks for: adding when the trailer is not a favourite yet.
        viewModel.analyticsHelper.trackEvent(
            action = AnalyticsAction.CLICK,
            urlPath = viewModel.screenContext.urlPath,
        ) {
            EventMeta.CatalogueMeta.TrailerMeta.FavoriteBtn(!trailer.isFavourite, trailer.content.id, position)
        }
        // Toggles by the content id, not the trailer id. A signed-out user gets the sign-in
        // snackbar instead.
        viewModel.favouritesHelper.checkFavourite(
            favouriteItemId = trailer.content.id,
            state = trailer,
            update = { inProgress, isFavourite -> viewModel.updateFavourite(trailer.id, inProgress, isFavourite) },
            checkUnavailable = { viewModel.viewModelScope.launch { viewModel.showCheckFavoriteTrailerSnackbar(trailer) } }
        )
    }
}
