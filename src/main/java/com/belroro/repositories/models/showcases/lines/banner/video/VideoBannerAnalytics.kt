/*
 * Declares the analytics callbacks for video banner lines: impressions from the base interface
 * plus cover, Cta and favourite clicks, with Stub as a no-op default.
 */
package com.belroro.repositories.models.showcases.lines.banner.video

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface VideoBannerAnalytics : BaseShowcaseLineAnalytics {
    /**
     * Every method is empty, so it serves as the default for lines built without real analytics.
     */
    object Stub : VideoBannerAnalytics {
        override fun sendImpression(line: ShowcaseLine) {}
        override fun sendCoverClick(line: ShowcaseLineVideoBanner) {}
        override fun sendCtaClick(line: ShowcaseLineVideoBanner) {}
        override fun sendFavouriteClick(
            line: ShowcaseLineVideoBanner,
            isFavourite: Boolean,
        ) {}
    }

    fun sendCoverClick(line: ShowcaseLineVideoBanner)

    fun sendCtaClick(line: ShowcaseLineVideoBanner)

    fun sendFavouriteClick(
        line: ShowcaseLineVideoBanner,
        isFavourite: Boolean,
    )
}
