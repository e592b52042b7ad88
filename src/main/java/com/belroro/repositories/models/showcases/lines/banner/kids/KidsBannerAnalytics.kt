/*
 * Analytics contract for the kids banner line, adding button clicks to the inherited impression
 * event.
 */
package com.belroro.repositories.models.showcases.lines.banner.kids

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface KidsBannerAnalytics : BaseShowcaseLineAnalytics {

    fun sendButtonClick(line: ShowcaseLineKidsBanner, buttonName: String)

    /**
     * No-op implementation that drops every event; ShowcaseLineKidsBanner uses it by default when
     * no analytics object is passed.
     */
    object Stub : KidsBannerAnalytics {
        override fun sendButtonClick(line: ShowcaseLineKidsBanner, buttonName: String) = Unit
        override fun sendImpression(line: ShowcaseLine) = Unit
    }
}
