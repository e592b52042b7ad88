/*
 * Sends analytics events for an external promo showcase line through AnalyticsHelper, tagging each
 * event with the screen's urlPath from ShowcaseScreenContext. Clicks are tracked as CLICK with
 * LinePromoExternal metadata, and impressions as SHOW with ShowLine metadata. The metadata comes
 * from private extension functions in the companion, which are called inside the lambda handed to
 * trackEvent.
 */
package com.belroro.repositories.models.showcases.lines.promo.external

import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

/**
 * Обработчик аналитики для PromoExternal
 */
internal class PromoExternalAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val context: ShowcaseScreenContext
) : PromoExternalAnalytics {

    /**
     * Click metadata adds the attached content id and the props' externalLink and playContext, so
     * these values come from the line model rather than from the screen context.
     */
    override fun sendExternalClick(model: ShowcaseLinePromoExternal) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            model.externalClickMeta()
        }
    }

    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            line.impressionMeta()
        }
    }

    companion object {

        /**
         * Метаданные для события нажатия на линию [ShowcaseLinePromoExternal] с типом [LinePromoExternal]
         */

        private fun ShowcaseLinePromoExternal.externalClickMeta(): Map<String, Any?> {
            // The declared return type is Map<String, Any?>, so this EventMeta type must itself be
            // a map of event fields; its name field is filled from props.playContext.
            return EventMeta.ShowcaseMeta.LinePromoExternal(
                lineId = id,
                lineTitle = title,
                lineIndex = lineIndex,
                name = props.playContext,
                contentId = content.id,
                externalLink = props.externalLink
            )
        }

        /**
         * Метаданные для события показа линии [ShowcaseLine] с типом [ShowLine]
         */
        private fun ShowcaseLine.impressionMeta(): Map<String, Any?> {
            return EventMeta.ShowcaseMeta.ShowLine(
                lineId = id,
                lineIndex = lineIndex,
                lineTitle = title,
                lineType = type
            )
        }
    }
}
