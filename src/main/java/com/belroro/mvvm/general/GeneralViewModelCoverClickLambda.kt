/*
 * Builds line-item analytics metadata for a promo cover click from the line's id, title, type and
 * index and the clicked cover id.
 */
package com.belroro.mvvm.general

import com.belroro.compose.general.lines.promo.GeneralPromoPlaybackActions
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

private class GeneralViewModelCoverClickLambda(
    private val line: GeneralLines.Line,
    private val actions: GeneralPromoPlaybackActions
) : () -> Any {
    override fun invoke(): Any {
        return EventMeta.ShowcaseMeta.LineItem(
            line.id,
            line.title,
            line.type,
            line.lineIndex,
            (actions as GeneralPromoPlaybackActions.OnCoverClick).id,
            0
        )
    }
}
