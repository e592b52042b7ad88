/*
 * Declares the analytics events that a promo-trailers showcase line can report: taps on a trailer
 * item, its button, its logo and its favourites toggle, plus the line impression that comes from
 * BaseShowcaseLineAnalytics. Stub gives all five methods empty bodies, so a caller can hold a
 * PromoTrailersAnalytics that reports nothing.
 */
package com.belroro.repositories.models.showcases.lines.promo.trailers

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface PromoTrailersAnalytics: BaseShowcaseLineAnalytics {
    fun sendItemClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int)
    fun sendBtnClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int)
    fun sendLogoClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int)
    /**
     * Unlike the other three clicks, this one takes no index, so the favourites event carries no
     * item position.
     */
    fun sendFavouritesClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity)

    /** no-op */
    object Stub : PromoTrailersAnalytics {
        override fun sendItemClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int) { }
        override fun sendBtnClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int) { }
        override fun sendLogoClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int) { }
        override fun sendFavouritesClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity) { }
        // sendImpression is declared by BaseShowcaseLineAnalytics and takes the general
        // ShowcaseLine, not only a promo-trailers line.
        override fun sendImpression(line: ShowcaseLine) { }
    }
}
