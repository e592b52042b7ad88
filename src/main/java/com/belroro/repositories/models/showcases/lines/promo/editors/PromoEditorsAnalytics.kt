/*
 * Defines analytics for the promo editors line: the inherited impression event plus a show-more
 * click.
 */
package com.belroro.repositories.models.showcases.lines.promo.editors

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface PromoEditorsAnalytics : BaseShowcaseLineAnalytics {

    fun sendMoreClick(line: ShowcaseLinePromoEditors)

    /**
     * No-op implementation, used as the line's default analytics when none is supplied.
     */
    object Stub : PromoEditorsAnalytics {
        override fun sendImpression(line: ShowcaseLine) = Unit

        override fun sendMoreClick(line: ShowcaseLinePromoEditors) = Unit
    }

}
