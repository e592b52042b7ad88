/*
 * Sends promo subject line analytics through AnalyticsHelper and tags every event with the screen
 * context's urlPath. Impressions report a SHOW action and cover clicks report a CLICK action.
 */
package com.belroro.repositories.models.showcases.lines.promo.subject

import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class PromoSubjectAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val context: ShowcaseScreenContext,
) : PromoSubjectAnalytics {

    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            EventMeta.ShowcaseMeta.ShowLine(line.id, line.title, line.type, line.lineIndex)
        }
    }

    override fun sendCoverClick(line: ShowcaseLinePromoSubject) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            // Unlike the impression, the cover click metadata also carries collectionId, on top of
            // the four fields the impression sends.
            EventMeta.ShowcaseMeta.LinePromoCover(line.id, line.title, line.type, line.lineIndex, line.collectionId)
        }
    }
}
