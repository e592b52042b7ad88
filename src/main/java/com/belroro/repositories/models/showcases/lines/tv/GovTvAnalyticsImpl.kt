/*
 * Turns impressions and more-clicks on a showcase line into analytics events. Each send method
 * passes an action and the screen's urlPath from ShowcaseScreenContext to
 * AnalyticsHelper.trackEvent, along with a lambda that builds the event metadata from the line's
 * fields.
 */
package com.belroro.repositories.models.showcases.lines.tv

import com.belroro.R
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class GovTvAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val context: ShowcaseScreenContext
) : GovTvAnalytics {

    /**
     * Accepts any ShowcaseLine because it overrides the base interface. It reads only id, title,
     * type and lineIndex, so nothing here is specific to ShowcaseLineGovTv.
     */
    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(
            AnalyticsAction.SHOW, context.urlPath
        ) {
            impressionData(line)
        }
    }

    /**
     * Uses the same urlPath as the impression, so both events carry the same screen path and
     * differ in action and metadata type.
     */
    override fun sendMoreClick(line: ShowcaseLineGovTv) {
        analyticsHelper.trackEvent(
            AnalyticsAction.CLICK, context.urlPath
        ) {
            moreClickData(line)
        }
    }

    private fun impressionData(line: ShowcaseLine) = EventMeta.ShowcaseMeta.ShowLine(
        lineId = line.id,
        lineTitle = line.title,
        lineType = line.type,
        lineIndex = line.lineIndex,
    )

    /**
     * The click event differs from the impression only by a fixed label read from string
     * resources. lineIndex stays -1 on a line built without a position.
     */
    private fun moreClickData(line: ShowcaseLineGovTv) = EventMeta.ShowcaseMeta.LineShowMoreClick(
        lineId = line.id,
        lineTitle = line.title,
        lineType = line.type,
        lineIndex = line.lineIndex,
        text = resReader.getString(R.string.line_showall_title),
    )
}
