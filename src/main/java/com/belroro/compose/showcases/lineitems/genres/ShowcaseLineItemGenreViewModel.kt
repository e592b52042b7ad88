/*
 * Handles a tap on a genre-line item. It logs a click event, then sends the user to a destination
 * chosen by the item's content type. For both branches the item's id is converted with toInt() and
 * used as the router argument.
 */
package com.belroro.compose.showcases.lineitems.genres

import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.GenresItemContentType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShowcaseLineItemGenreViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val analytics: AnalyticsHelper
): BaseViewModel() {

    fun onGenreClick(model: ShowcaseLineItemGenre, lineContext: AnalyticsLineContext) {

        // Tracking always happens before routing, so a click is logged even when the content type
        // leads to no navigation.
        analytics.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
            EventMeta.ShowcaseLineItemGenreMeta.valueOf(model, screenContext, lineContext)
        }

        when(model.contentType) {
            // SERIES uses the id as a screen index. MOVIES uses the id as a tab in openTab.
            GenresItemContentType.SERIES -> mainRouter.openScreenIndex(model.id.toInt())
            // Any content type other than SERIES or MOVIES falls through to else and does nothing
            // after tracking.
            GenresItemContentType.MOVIES -> mainRouter.openTab(model.id.toInt())
            else -> {}
        }
    }
}
