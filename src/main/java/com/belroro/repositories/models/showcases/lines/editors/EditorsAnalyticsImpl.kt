/*
 * Sends editors-line events through AnalyticsHelper, tagging each with the screen's URL path and
 * building the event metadata from the line's id, title, type and lineIndex.
 */
package com.belroro.repositories.models.showcases.lines.editors

import com.belroro.R
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class EditorsAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val context: ShowcaseScreenContext,
) : EditorsAnalytics {

    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            EventMeta.ShowcaseMeta.ShowLine(line.id, line.title, line.type, line.lineIndex)
        }
    }

    override fun sendMoreClick(line: ShowcaseLineEditors) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            EventMeta.ShowcaseMeta.LineShowMoreClick(
                line.id, line.title, line.type,
                line.lineIndex, resReader.getString(R.string.showcase_more)
            )
        }
    }
}
