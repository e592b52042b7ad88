/*
 * Turns kids banner clicks and impressions into analytics events sent through AnalyticsHelper
 * under the screen context's URL path. Both events carry the line's id, title and index. Clicks
 * add the tapped button's name, while impressions add a fixed context string read from resources.
 */
package com.belroro.repositories.models.showcases.lines.banner.kids

import com.belroro.R

import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class KidsBannerAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val context: ShowcaseScreenContext,
) : KidsBannerAnalytics {

    override fun sendButtonClick(
        line: ShowcaseLineKidsBanner,
        buttonName: String,
    ) = analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
        // The event meta is built inside the block handed to trackEvent and is tagged with the
        // CLICK action.
        EventMeta.KidsProfileMeta.BannerTap(
            name = buttonName,
            lineId = line.id,
            lineTitle = line.title,
            lineIndex = line.lineIndex,
        )
    }

    /**
     * Takes any ShowcaseLine rather than only the kids banner, because this signature comes from
     * BaseShowcaseLineAnalytics.
     */
    override fun sendImpression(
        line: ShowcaseLine,
    ) = analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
        EventMeta.KidsProfileMeta.BannerShow(
            context = resReader.getString(R.string.analytics_btn_banner_spoiler),
            lineId = line.id,
            lineTitle = line.title,
            lineIndex = line.lineIndex,
        )
    }
}
