/*
 * Reports promo-season showcase events by calling trackEvent with an action, the screen's URL path
 * and a block that builds the event metadata. A cover click without a content id becomes
 * LinePromoItem metadata, a click with one becomes LineItem, and an impression becomes ShowLine.
 */
package com.belroro.repositories.models.showcases.lines.promo.seasons

import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class PromoSeasonsAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val context: ShowcaseScreenContext,
) : PromoSeasonsAnalytics {
    override fun sendCoverClick(line: ShowcaseLinePromoSeasons) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            buildLinePromoMeta(line)
        }
    }

    override fun sendCoverClick(line: ShowcaseLinePromoSeasons, contentId: Long) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            buildLineItemMeta(line, contentId)
        }
    }

    /**
     * Takes any ShowcaseLine and reads only its id, title, type and lineIndex, so it is not
     * limited to promo seasons.
     */
    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            buildShowLineMeta(line)
        }
    }

    companion object {
        /**
         * The content id comes from the line's own content, not from the caller.
         */
        private fun buildLinePromoMeta(seasons: ShowcaseLinePromoSeasons) =
            EventMeta.ShowcaseMeta.LinePromoItem(
                seasons.id,
                seasons.title,
                seasons.type,
                seasons.lineIndex,
                seasons.content.id,
            )

        private fun buildShowLineMeta(line: ShowcaseLine) =
            EventMeta.ShowcaseMeta.ShowLine(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex
            )

        /**
         * The content id comes from the caller, and the final argument is always 0 here.
         */
        private fun buildLineItemMeta(
            seasons: ShowcaseLinePromoSeasons,
            contentId: Long,
        ) =
            EventMeta.ShowcaseMeta.LineItem(
                seasons.id,
                seasons.title,
                seasons.type,
                seasons.lineIndex,
                contentId,
                0,
            )
    }
}
