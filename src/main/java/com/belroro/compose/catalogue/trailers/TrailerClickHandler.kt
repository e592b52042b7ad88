/*
 * Serves both the watch button and a tap on a trailer item, wired as onWatchVideo and onItemClick:
 * it logs a CLICK event first, then opens the trailer's content.
 */
package com.belroro.compose.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta

class TrailerClickHandler(private val viewModel: CatalogueTrailersViewModel) : (ShowcaseTrailerEntity, Int) -> Unit {

    /**
     * 트레일러 클릭 콜백
     * - 클릭 분석 이벤트를 보낸 뒤 트레일러의 콘텐츠를 엶
     */
    override fun invoke(trailer: ShowcaseTrailerEntity, position: Int): Unit {
        viewModel.analyticsHelper.trackEvent(
            action = AnalyticsAction.CLICK,
            urlPath = viewModel.screenContext.urlPath,
        ) {
            EventMeta.CatalogueMeta.TrailerMeta.WatchBtn(trailer.playName, trailer.id, trailer.content.id, position)
        }
        // Opens by the content's type and id, not by the trailer's own id.
        viewModel.playContent(trailer.content.type, trailer.content.id)
    }
}
