/*
 * Reports a SHOW analytics event when the feed signals that a trailer has played three seconds;
 * the screen wires it as onAnalyticsPlayedThreeSec.
 */
package com.belroro.compose.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta

class ShowTrailerAnalyticsCallback(private val viewModel: CatalogueTrailersViewModel) : (ShowcaseTrailerEntity, Int) -> Unit {

    /**
     * 트레일러 화면 노출(Show) 트래킹 콜백
     */
    override fun invoke(trailer: ShowcaseTrailerEntity, position: Int): Unit {
        // Read once, so the event and its meta carry the same urlPath value.
        val urlPath = viewModel.screenContext.urlPath
        viewModel.analyticsHelper.trackEvent(
            action = AnalyticsAction.SHOW,
            urlPath = urlPath,
        ) {
            // The meta takes the content id before the trailer id.
            EventMeta.CatalogueMeta.TrailerMeta.WatchThreeSec(urlPath, trailer.content.id, trailer.id, position)
        }
    }
}
