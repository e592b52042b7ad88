/*
 * Defines the analytics calls a promo playback showcase line makes: clicks on its cover, its
 * call-to-action button and its favourite toggle, plus the line impression inherited from
 * BaseShowcaseLineAnalytics.
 */
package com.belroro.repositories.models.showcases.lines.promo.playback

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import timber.log.Timber

interface PromoPlaybackAnalytics : BaseShowcaseLineAnalytics {

    fun sendCoverClick(model: ShowcaseLinePromoPlayback)
    fun sendCtaClick(model: ShowcaseLinePromoPlayback)
    fun sendFavouriteClick(model: ShowcaseLinePromoPlayback, isFavourite: Boolean)

    /**
     * No-op implementation for when no real analytics sender is supplied; every call is dropped
     * except the favourite click.
     */
    object Stub : PromoPlaybackAnalytics {
        override fun sendCoverClick(model: ShowcaseLinePromoPlayback) {}
        override fun sendCtaClick(model: ShowcaseLinePromoPlayback) {}

        // Only writes a debug log entry, so favourite clicks stay visible while the stub is in
        // use.
        override fun sendFavouriteClick(model: ShowcaseLinePromoPlayback, isFavourite: Boolean) {
            Timber.tag("TTT").d("sendFavouriteClick STUB")
        }

        override fun sendImpression(line: ShowcaseLine) {}
    }

}
