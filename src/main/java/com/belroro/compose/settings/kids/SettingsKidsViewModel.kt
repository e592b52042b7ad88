/*
 * Handles this screen's actions and analytics: accept maps each SettingsKidsScreenActions case to
 * router navigation, and onResumed logs a VIEW event.
 */
package com.belroro.compose.settings.kids

import com.belroro.mvvm.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsKidsViewModel @Inject constructor(
    private val router: MainRouter,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

    fun accept(action: SettingsKidsScreenActions) {
        // The when is exhaustive over the sealed interface, so any new action needs a branch here.
        when (action) {
            SettingsKidsScreenActions.OnDebugClick -> router.openBack()
        }
    }

    /**
     * Sends a VIEW event with the current analyticsContext urlPath each time onResumed is called.
     */
    override fun onResumed() = analyticsHelper.trackEventWithDefaultMeta(
        action = AnalyticsAction.VIEW,
        urlPath = analyticsContext.urlPath
    )

}
