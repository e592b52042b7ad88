/*
 * Handles a tap on a GovTv-line item. It logs a click analytics event tied to the current screen
 * and line context, then opens the item's content by id.
 */
package com.belroro.compose.showcases.lineitems.govtv

import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGovTv
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShowcaseLineItemGovTvViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val analytics: AnalyticsHelper
): BaseViewModel() {

    fun onGovTvClick(model: ShowcaseLineItemGovTv, lineContext: AnalyticsLineContext) {

        // The event is recorded before navigation, so it is still sent for the screen the user is
        // leaving.
        analytics.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
            EventMeta.ShowcaseLineItemGovTvMeta.valueOf(model, screenContext, lineContext)
        }

        // There is no branching on item type here: every GovTv item goes through openContentById.
        mainRouter.openContentById(model.id)
    }
}
