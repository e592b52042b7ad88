/*
 * Builds the external promo analytics event for a line item on each call, from its id, title, line
 * index, play context, external link and content id.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.utils.analytics.models.EventMeta

class VideoItemPromoAction(private val item: GeneralVideoListItem) : () -> Any {
    /**
     * The item must be a GeneralLines.Line, or the cast fails.
     */
    override fun invoke() = EventMeta.ShowcaseMeta.LinePromoExternal(
        item.id, (item as GeneralLines.Line).title,
        lineIndex = item.lineIndex,
        name = item.props.playContext,
        externalLink = item.props.externalLink,
        contentId = item.content.id
    )
}
