/*
 * Analytics contract for promo subject lines: the inherited impression event plus a cover click
 * event.
 */
package com.belroro.repositories.models.showcases.lines.promo.subject

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface PromoSubjectAnalytics : BaseShowcaseLineAnalytics {
    fun sendCoverClick(line: ShowcaseLinePromoSubject)

    /**
     * No-op default used by ShowcaseLinePromoSubject when no tracker is given.
     */
    object Stub : PromoSubjectAnalytics {
        override fun sendImpression(line: ShowcaseLine) {}

        override fun sendCoverClick(line: ShowcaseLinePromoSubject) {}
    }
}
