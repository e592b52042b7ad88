/*
 * Sends analytics events for a video banner showcase line through analyticsHelper, tagging each
 * with the urlPath of the injected ShowcaseScreenContext. Impressions go out as SHOW events.
 * Cover, favourite and play-button taps go out as CLICK events whose metadata repeats the line's
 * id, title, type and lineIndex plus the banner's content id. Each event's metadata is built
 * inside a lambda handed to trackEvent.
 */
package com.belroro.repositories.models.showcases.lines.banner.video

import com.belroro.R
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.ShowcaseScreenContext

class VideoBannerAnalyticsImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val context: ShowcaseScreenContext,
) : VideoBannerAnalytics {

    /**
     * Accepts any ShowcaseLine, not only a video banner, so the impression carries no content id.
     */
    override fun sendImpression(line: ShowcaseLine) {
        analyticsHelper.trackEvent(AnalyticsAction.SHOW, context.urlPath) {
            EventMeta.ShowcaseMeta.ShowLine(line.id, line.title, line.type, line.lineIndex)
        }
    }

    override fun sendCoverClick(line: ShowcaseLineVideoBanner) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            EventMeta.ShowcaseMeta.LineItem(
                line.id,
                line.title,
                line.type,
                line.lineIndex,
                line.content.id,
                0
            )
        }
    }

    /**
     * isFavourite is forwarded exactly as the caller passes it; this method does not toggle or
     * look up the state.
     */
    override fun sendFavouriteClick(line: ShowcaseLineVideoBanner, isFavourite: Boolean) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            EventMeta.ShowcaseMeta.LinePromoFavourite(
                line.id,
                line.title,
                line.type,
                line.lineIndex,
                isFavourite,
                line.content.id
            )
        }
    }

    /**
     * The play-button label is read through resReader each time the metadata is built, not stored
     * in this class.
     */
    override fun sendCtaClick(line: ShowcaseLineVideoBanner) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, context.urlPath) {
            EventMeta.ShowcaseMeta.LinePromoPlaybackBtn(
                line.id,
                line.title,
                line.type,
                line.lineIndex,
                resReader.getString(R.string.label_play),
                line.content.id
            )
        }
    }
}
