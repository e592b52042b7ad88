/*
 * Declares the analytics contract for ShowcaseLineGovTv, adding a more-click event to the base
 * impression event.
 */
package com.belroro.repositories.models.showcases.lines.tv

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface GovTvAnalytics : BaseShowcaseLineAnalytics {
    fun sendMoreClick(line: ShowcaseLineGovTv)

    /**
     * Discards both events; ShowcaseLineGovTv defaults to it, so lines built without analytics
     * report nothing.
     */
    object Stub : GovTvAnalytics {
        override fun sendImpression(line: ShowcaseLine) = Unit
        override fun sendMoreClick(line: ShowcaseLineGovTv)  = Unit
    }
}
