/*
 * Reports promo playback line events through AnalyticsHelper.trackEvent, tagging impressions as
 * SHOW and the three kinds of click as CLICK, all under the url path of the injected
 * ShowcaseScreenContext. Each public method passes a lambda that builds the event meta from the
 * line model. The builders that need only their arguments live in the companion, and the CTA
 * builder stays on the instance because it reads a string resource.
 */
package com.belroro.repositories.models.showcases.lines.promo.playback

import com.belroro.R

import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class PromoPlaybackAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val context: ShowcaseScreenContext
) : PromoPlaybackAnalytics {

    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(
            AnalyticsAction.SHOW,
            context.urlPath
        ) {
            // Uses only the ShowcaseLine base fields, so any line passed in is reported the same
            // way.
            impressionMeta(line)
        }
    }

    override fun sendCoverClick(model: ShowcaseLinePromoPlayback) {
        analyticsHelper.trackEvent(
            AnalyticsAction.CLICK,
            context.urlPath
        ) {
            // Cover clicks reuse the generic line-item meta, with the content id and a constant 0
            // as the last argument.
            coverClickMeta(model)
        }
    }

    override fun sendCtaClick(model: ShowcaseLinePromoPlayback) {
        analyticsHelper.trackEvent(
            AnalyticsAction.CLICK,
            context.urlPath
        ) {
            ctaClickMeta(model)
        }
    }

    override fun sendFavouriteClick(model: ShowcaseLinePromoPlayback, isFavourite: Boolean) {
        analyticsHelper.trackEvent(
            AnalyticsAction.CLICK,
            context.urlPath
        ) {
            // The caller's isFavourite value is reported unchanged as the favourites field.
            favouriteClickMeta(model, isFavourite)
        }
    }

    // Needs the instance's resReader for the button text
    private fun ctaClickMeta(model: ShowcaseLinePromoPlayback): Map<String, Any?> {
        // The reported name is the resolved text of the button's string resource, not a fixed key.
        return EventMeta.ShowcaseMeta.LinePromoPlaybackBtn(
            lineId = model.id,
            lineTitle = model.title,
            lineType = model.type,
            lineIndex = model.lineIndex,
            name = resReader.getString(R.string.promo_play_button),
            contentId = model.content.id
        )
    }

    /**
     * These builders read nothing from the instance, so they can stay static.
     */
    companion object {
        private fun impressionMeta(line: ShowcaseLine) =
            EventMeta.ShowcaseMeta.ShowLine(line.id, line.title, line.type, line.lineIndex)

        private fun coverClickMeta(model: ShowcaseLinePromoPlayback) =
            EventMeta.ShowcaseMeta.LineItem(
                model.id, model.title, model.type,
                model.lineIndex, model.content.id, 0
            )

        private fun favouriteClickMeta(model: ShowcaseLinePromoPlayback, isFavourite: Boolean) =
            EventMeta.ShowcaseMeta.LinePromoFavourite(
                lineId = model.id,
                lineTitle = model.title,
                lineType = model.type,
                lineIndex = model.lineIndex,
                favourites = isFavourite,
                contentId = model.content.id
            )
    }
}
