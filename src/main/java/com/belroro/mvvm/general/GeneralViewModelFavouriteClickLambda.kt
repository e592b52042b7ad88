/*
 * Builds analytics metadata for a favourite click on a promo item. It copies the item's id, title,
 * type and line index and its content id.
 */
package com.belroro.mvvm.general

import com.belroro.compose.general.lines.promo.GeneralPromoPlaybackActions
import com.belroro.utils.analytics.models.EventMeta

/**
 * calls from Favourite button click event, in [GeneralViewModel.accept]
 */
private class GeneralViewModelFavouriteClickLambda(
    private val actions: GeneralPromoPlaybackActions
) : () -> Any {
    override fun invoke(): Any {
        return EventMeta.ShowcaseMeta.LinePromoFavourite(
            (actions as GeneralPromoPlaybackActions.OnFavouriteClick).item.id,
            actions.item.title,
            actions.item.type,
            actions.item.lineIndex,
            !actions.item.isFavorite,
            actions.item.content.id
        )
    }
}
