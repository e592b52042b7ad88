/*
 * Reports promo-episode line events through AnalyticsHelper, tagging each with the URL path of the
 * injected ShowcaseScreenContext. A cover click becomes a CLICK event with LinePromoItem metadata,
 * and an impression becomes a SHOW event with ShowLine metadata.
 */
package com.belroro.repositories.models.showcases.lines.promo.episodes

import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

internal class PromoEpisodesAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val context: ShowcaseScreenContext,
) : PromoEpisodesAnalytics{

    /**
     * The click is reported against the line, with the attached content's id as contentId.
     */
    override fun sendCoverClick(line: ShowcaseLinePromoEpisodes) {
        // The metadata is handed to trackEvent as a lambda rather than built here.
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            EventMeta.ShowcaseMeta.LinePromoItem(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex,
                contentId = line.content.id,
            )
        }
    }

    override fun sendImpression(line: ShowcaseLine) {
        // Accepts any ShowcaseLine, not only promo-episode lines, so it carries only the line's
        // own fields and no content id.
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            EventMeta.ShowcaseMeta.ShowLine(
                lineIndex = line.lineIndex,
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type
            )
        }
    }
}
