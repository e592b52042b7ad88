/*
 * Handles analytics and debug clicks for the kids profiles screen. The screen supplies its context
 * and key, and a VIEW event is logged each time the screen reaches the top.
 */
package com.belroro.compose.settings.kids

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class KidsProfilesViewModel @Inject constructor(
    private val router: MainRouter,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {
    override fun needsUrlPath(): Boolean = true

    fun onClickDebugConfig() {
    }

    /**
     * Takes the URL path from the screen context set through updateScreenContext, which here is
     * the settings profiles path.
     */
    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(
            action = AnalyticsAction.VIEW,
            urlPath = screenContext.urlPath
        )
    }
}
