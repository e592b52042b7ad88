/*
 * Analytics contract for promo-episode lines: the base impression event plus a cover click, with a
 * no-op Stub.
 */
package com.belroro.repositories.models.showcases.lines.promo.episodes

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface PromoEpisodesAnalytics: BaseShowcaseLineAnalytics {
    fun sendCoverClick(line: ShowcaseLinePromoEpisodes)
    /**
     * Default analytics for ShowcaseLinePromoEpisodes; both events are silently dropped.
     */
    object Stub : PromoEpisodesAnalytics {

        override fun sendImpression(line: ShowcaseLine) {
            //do nothing
        }
        override fun sendCoverClick(line: ShowcaseLinePromoEpisodes) {
         //do nothing
        }

    }
}
