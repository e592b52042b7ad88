/*
 * Sends the promo-trailers line events through AnalyticsHelper and tags each one with the urlPath
 * of the injected ShowcaseScreenContext. Each public method calls trackEvent once. It passes CLICK
 * for the four clicks and SHOW for the impression. It also passes a lambda that builds the event's
 * meta map with a private companion helper. Every helper copies the line's id, title, type and
 * lineIndex, then adds item fields where an item is involved.
 */
package com.belroro.repositories.models.showcases.lines.promo.trailers

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class PromoTrailersAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val context: ShowcaseScreenContext
): PromoTrailersAnalytics {

    /**
     * The helpers hold no state. Each one only maps its arguments to an EventMeta value, which
     * must be a Map<String, Any?> for these return types to compile.
     */
    companion object {

        /**
         * index is the item's position as the caller gives it, and it is kept apart from
         * line.lineIndex, the line's own position.
         */
        private fun sendItemClickMeta(
            line: ShowcaseLinePromoTrailers,
            item: ShowcaseTrailerEntity,
            index: Int
        ): Map<String, Any?> {
            return EventMeta.ShowcaseMeta.Trailer.Item(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex,
                trailerId = item.id,
                contentId = item.content.id,
                index = index
            )
        }

        /**
         * Takes item before line, unlike the other helpers. The name field is item.playName, so a
         * button event and a logo event share the BtnOrLogo type and differ only in name.
         */
        private fun sendBtnClickMeta(
            item: ShowcaseTrailerEntity,
            line: ShowcaseLinePromoTrailers,
            index: Int
        ): Map<String, Any?> {
            return EventMeta.ShowcaseMeta.Trailer.BtnOrLogo(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex,
                trailerId = item.id,
                name = item.playName,
                contentId = item.content.id,
                index = index
            )
        }

        private fun sendLogoClickMeta(
            line: ShowcaseLinePromoTrailers,
            item: ShowcaseTrailerEntity,
            index: Int
        ): Map<String, Any?> {
            // The fixed name "logo" in place of playName is the only field that sets this event
            // apart from a button click.
            return EventMeta.ShowcaseMeta.Trailer.BtnOrLogo(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex,
                trailerId = item.id,
                name = "logo",
                contentId = item.content.id,
                index = index
            )
        }

        private fun sendFavouritesClickMeta(
            line: ShowcaseLinePromoTrailers,
            item: ShowcaseTrailerEntity
        ): Map<String, Any?> {
            // favourites is the inverse of item.isFavourite at call time, so a click on a non-favourite
            // item reports true. If the item is flipped before this runs, the reported state comes
            // out reversed.
            return EventMeta.ShowcaseMeta.Trailer.Favourite(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex,
                trailerId = item.id,
                contentId = item.content.id,
                favourites = !item.isFavourite
            )
        }

        /**
         * An impression carries only line fields, with no trailer or content id.
         */
        private fun sendImpressionMeta(line: ShowcaseLine): Map<String, Any?> {
            return EventMeta.ShowcaseMeta.ShowLine(
                lineId = line.id,
                lineTitle = line.title,
                lineType = line.type,
                lineIndex = line.lineIndex
            )
        }
    }

    override fun sendItemClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int) {
        // The meta is built inside the lambda, so line and item fields are read when trackEvent
        // invokes it, not when this method is entered.
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = context.urlPath) {
            sendItemClickMeta(line, item, index)
        }
    }

    override fun sendBtnClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int) {
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = context.urlPath) {
            // The arguments are reordered to fit the helper's item-first parameter list.
            sendBtnClickMeta(item, line, index)
        }
    }

    override fun sendLogoClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity, index: Int) {
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = context.urlPath) {
            sendLogoClickMeta(line, item, index)
        }
    }

    override fun sendFavouritesClick(line: ShowcaseLinePromoTrailers, item: ShowcaseTrailerEntity) {
        // isFavourite is read only when the lambda runs. That is the timing the note in
        // sendFavouritesClickMeta depends on.
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = context.urlPath) {
            sendFavouritesClickMeta(line, item)
        }
    }

    override fun sendImpression(line: ShowcaseLine) {
        // Impressions are tracked as SHOW, while every other event here is tracked as CLICK.
        analyticsHelper.trackEvent(action = AnalyticsAction.SHOW, urlPath = context.urlPath) {
            sendImpressionMeta(line)
        }
    }
}
