package com.belroro.repositories.models.showcases.lines.promo.seasons

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

/**
 * Analytics in [ShowcaseLinePromoSeasons] case
 */


interface PromoSeasonsAnalytics: BaseShowcaseLineAnalytics {
    /**
     * The cover of a promo line has been clicked
     */
    fun sendCoverClick(line: ShowcaseLinePromoSeasons)

    /**
     * The cover of a promo line [line] has been clicked.
     * To which the clicked [contentId] promo belongs to
     */
    fun sendCoverClick(line: ShowcaseLinePromoSeasons, contentId: Long)

    /**
     * No-op implementation: every method returns without sending anything, for callers that need a
     * PromoSeasonsAnalytics but must not emit events.
     */
    object Stub : PromoSeasonsAnalytics {
        // Declared on BaseShowcaseLineAnalytics, so it takes any ShowcaseLine.
        override fun sendImpression(line: ShowcaseLine) {
        }

        override fun sendCoverClick(line: ShowcaseLinePromoSeasons) {
        }

        override fun sendCoverClick(line: ShowcaseLinePromoSeasons, contentId: Long) {
        }
    }
}
