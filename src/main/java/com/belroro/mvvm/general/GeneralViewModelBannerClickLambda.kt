/*
 * Builds banner poster analytics metadata from the clicked banner's content id and its index.
 */
package com.belroro.mvvm.general

import com.belroro.utils.analytics.models.EventMeta

/**
 * lambda function call from [GeneralViewModel.acceptGeneralBanner]
 */
private class GeneralViewModelBannerClickLambda(
    private val action: GeneralBannerAction
) : () -> Any {
    override fun invoke(): Any {
        // The action must be OnBannerClick; any other subtype makes the cast throw.
        val index = (action as GeneralBannerAction.OnBannerClick).index
        return EventMeta.ShowcaseMeta.Banner.Poster(action.model.contentId, index)
    }
}
