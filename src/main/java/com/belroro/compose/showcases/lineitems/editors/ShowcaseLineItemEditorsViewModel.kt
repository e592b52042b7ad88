/*
 * Handles a tap on an editors-line item. It first logs a click analytics event, then navigates
 * according to the item's video type. Movies and TV movies open a channel, series open a profile,
 * and any other type is logged but not navigated.
 */
package com.belroro.compose.showcases.lineitems.editors

import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEditors
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShowcaseLineItemEditorsViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val analytics: AnalyticsHelper
): BaseViewModel() {

    fun onEditorClick(model: ShowcaseLineItemEditors, lineContext: AnalyticsLineContext) {

        // The event is tagged with the inherited screen context's urlPath. The lambda builds the
        // metadata from the item, the screen context and the line context.
        analytics.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
            EventMeta.ShowcaseLineItemEditorsMeta.valueOf(model, screenContext, lineContext)
        }

        // MOVIE and TV_MOVIE share one branch. The else branch makes the when cover every other
        // type without doing anything.
        when(model.type) {
            VideoType.MOVIE, VideoType.TV_MOVIE -> mainRouter.openChannelById(model.id)
            VideoType.SERIES -> mainRouter.openProfileById(model.id)
            else -> {}
        }
    }
}
