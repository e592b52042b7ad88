/*
 * Reports a showcase line's impressions as SHOW analytics events, tagged with the URL path of the
 * screen context given at construction.
 */
package com.belroro.repositories.models.showcases.lines

import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class BaseShowcaseLineAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val context: ShowcaseScreenContext,
) : BaseShowcaseLineAnalytics{

    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath){
            // The metadata carries the line's id, title, type and position index, in that order.
            EventMeta.ShowcaseMeta.ShowLine(
                line.id,
                line.title,
                line.type,
                line.lineIndex,
            )
        }
    }
}
