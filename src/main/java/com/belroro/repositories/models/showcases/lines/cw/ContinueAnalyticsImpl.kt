/*
 * Reports ShowcaseLineContinue events through AnalyticsHelper.trackEvent, tagging each with the
 * urlPath of the injected ShowcaseScreenContext. Each method passes an action, CLICK or SHOW, and
 * a lambda that builds an EventMeta.ShowcaseMeta payload from the fields of the line and the item.
 * trackEvent decides whether and when that lambda runs. The class keeps no state beyond its three
 * constructor dependencies, so its methods can be called in any order.
 */
package com.belroro.repositories.models.showcases.lines.cw

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class ContinueAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val context: ShowcaseScreenContext
) : ContinueAnalytics {

    override fun sendItemClick(
        line: ShowcaseLineContinue,
        item: ShowcaseLineItemContinue
    ) {
        // The item click sends a LineEpisode payload carrying the episodeId, the item's own id as
        // contentId, and the seasonId.
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            EventMeta.ShowcaseMeta.LineEpisode(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex,
                episodeId = item.episodeId,
                contentId = item.id,
                seasonId = item.seasonId
            )
        }
    }

    override fun sendHistoryClick(line: ShowcaseLineContinue) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            // The name is looked up through resReader inside the lambda, so it is resolved only
            // when trackEvent runs the lambda, not taken from the line.
            EventMeta.ShowcaseMeta.LineData(
                // string resource id
                name = resReader.getString(2131886485),
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex
            )
        }
    }

    override fun sendImpression(line: ShowcaseLine) {
        // This accepts any ShowcaseLine, not only ShowcaseLineContinue, because the override comes
        // from BaseShowcaseLineAnalytics, and it is the only event here sent as SHOW.
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            EventMeta.ShowcaseMeta.ShowLine(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex
            )
        }
    }

    override fun sendItemDeleteConfirm(
        line: ShowcaseLineContinue,
        item: ShowcaseLineItemContinue
    ) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            // The delete confirmation carries only the episodeId from the item, with no lineType
            // or contentId.
            EventMeta.ShowcaseMeta.LineItemCwMenuDelete(
                lineId = line.id,
                lineTitle = line.title,
                lineIndex = line.lineIndex,
                episodeId = item.episodeId
            )
        }
    }

    override fun sendItemDeleteRevoke(
        line: ShowcaseLineContinue,
        item: ShowcaseLineItemContinue
    ) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            // Revoking a delete is reported as LineItemCwMenuTitle, with name taken from the
            // item's parentContentTitle and contentId taken from its id.
            EventMeta.ShowcaseMeta.LineItemCwMenuTitle(
                lineId = line.id,
                lineTitle = line.title,
                lineIndex = line.lineIndex,
                name = item.parentContentTitle,
                contentId = item.id
            )
        }
    }

}
