/*
 * Builds banner favorite analytics metadata from a favorite click on a banner.
 */
package com.belroro.mvvm.general

import com.belroro.utils.analytics.models.EventMeta

/**
 * lambda call from [GeneralViewModel.acceptGeneralBanner] function
 */
private class GeneralViewModelBannerFavoriteLambda(
    private val action: GeneralBannerAction
) : () -> Any {
    override fun invoke(): Any {
        // The action must be OnFavoriteClick. The negated isFavorite describes the state the click
        // asks for, so a banner that is not yet a favorite reports true.
        val index = (action as GeneralBannerAction.OnFavoriteClick).index
        return EventMeta.ShowcaseMeta.Banner.Favorite(
            index,
            action.model.contentId,
            action.model.isFavorite.not()
        )
    }
}
