/*
 * Handles a tap on one broadcast-category item by first logging an analytics click event for the
 * current screen and then navigating to that category.
 */
package com.belroro.compose.showcases.lineitems.broadcast_category

import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemBroadcastCategory
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShowcaseLineItemBroadcastCategoryViewModel @Inject constructor(
    private val router: MainRouter,
    private val analytics: AnalyticsHelper
) : BaseViewModel() {

    /**
     * trackEvent gets the click action, the screen's URL path and a lambda that builds the event
     * meta from the item, the screen context and the line context; run then navigates after
     * trackEvent returns, whatever it returned.
     */
    fun onItemClick(model: ShowcaseLineItemBroadcastCategory, lineContext: AnalyticsLineContext) = analytics.trackEvent(
        AnalyticsAction.CLICK, screenContext.urlPath
    ) { EventMeta.ShowcaseLineItemBroadcastCategoryMeta.valueOf(model, screenContext, lineContext) }.run {
        // The router opens a broadcast category by its slug through openUrl.
        router.openUrl(model.slug)
    }
}
