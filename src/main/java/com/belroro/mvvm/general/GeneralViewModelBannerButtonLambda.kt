/*
 * Builds banner button analytics metadata from the action's button text, click index and content
 * id.
 */
package com.belroro.mvvm.general

import com.belroro.utils.analytics.models.EventMeta

/**
 * lambda function call in [GeneralViewModel.acceptGeneralBanner] function
 */
private class GeneralViewModelBannerButtonLambda(
    private val action: GeneralBannerAction
) : () -> Any {
    override fun invoke(): Any {
        // The action must be OnButtonClick; any other subtype makes this cast throw
        // ClassCastException.
        val index = (action as GeneralBannerAction.OnButtonClick).index
        return EventMeta.ShowcaseMeta.Banner.Button(
            action.model.buttonText,
            index,
            action.model.contentId
        )
    }
}
