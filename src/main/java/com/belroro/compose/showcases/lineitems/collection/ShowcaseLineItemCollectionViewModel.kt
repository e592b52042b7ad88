/*
 * Handles a tap on a collection tile. It first reports a click analytics event under the current
 * screen's URL path, then asks the main router to open that collection by its id. screenContext is
 * supplied by BaseViewModel.
 */
package com.belroro.compose.showcases.lineitems.collection

import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemCollection
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ShowcaseLineItemCollectionViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val analytics: AnalyticsHelper
) : BaseViewModel() {

    fun onLineItemClick(model: ShowcaseLineItemCollection, lineContext: AnalyticsLineContext) {
        // The meta is passed as a lambda, not a value, so EventMeta is built only if and when
        // trackEvent calls it. The model, screen context and line context are captured for that
        // call.
        analytics.trackEvent(
            action = AnalyticsAction.CLICK,
            urlPath = screenContext.urlPath,
            rawMeta = {
                EventMeta.ShowcaseLineItemCollectionMeta.valueOf(model, screenContext, lineContext)
            }
        )
        // Navigation runs only after trackEvent returns, so an exception from tracking would stop
        // the collection from opening.
        mainRouter.openCollection(model.id)
    }
}
