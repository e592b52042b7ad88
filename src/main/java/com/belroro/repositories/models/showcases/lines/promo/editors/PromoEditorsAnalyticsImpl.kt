/*
 * Sends analytics for the promo editors line through the analytics helper, tagging each event with
 * the screen's URL path. Each public method passes an action and a lambda that builds the event
 * metadata. The builders live in the companion object, so they cannot reach instance members, and
 * the resource reader has to be passed to them explicitly.
 */
package com.belroro.repositories.models.showcases.lines.promo.editors

import com.belroro.R
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class PromoEditorsAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val context: ShowcaseScreenContext
) : PromoEditorsAnalytics {

    /**
     * The impression event carries the line's id, title, type and position.
     */
    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            buildImpressionEvent(line)
        }
    }

    override fun sendMoreClick(line: ShowcaseLinePromoEditors) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            buildMoreClickEvent(line, resReader)
        }
    }

    companion object {

        private fun buildImpressionEvent(line: ShowcaseLine) =
            EventMeta.ShowcaseMeta.ShowLine(
                line.id,
                line.title,
                line.type,
                line.lineIndex
            )

        /**
         * Like the impression event, but with one extra argument: the show-all title string read
         * from resources when the event is built.
         */
        private fun buildMoreClickEvent(
            line: ShowcaseLinePromoEditors,
            resources: ResourceReader
        ) = EventMeta.ShowcaseMeta.LineShowMoreClick(
            line.id,
            line.title,
            line.type,
            line.lineIndex,
            resources.getString(R.string.line_showall_title)
        )
    }
}
