/*
 * Backs InternetProblem with its two side effects. onShown resolves the shown message resource and
 * reports it to analytics, and onSettingsClick opens support through SettingsRouter with its
 * defaults.
 */
package com.belroro.widget.compose.widget

import androidx.annotation.StringRes
import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class InternetProblemViewModel @Inject constructor(
	private val mainRouter: MainRouter,
	private val settingsRouter: SettingsRouter,
	private val resReader: ResourceReader,
	private val analytics: AnalyticsHelper
) : BaseViewModel() {

	/**
	 * The resource is resolved here, so analytics receives the displayed text rather than a
	 * resource id.
	 */
	fun onShown(screenContext: AnalyticsScreenContext, @StringRes textRes: Int) {
		analytics.trackShow(screenContext, resReader.getString(textRes))
	}

	fun onSettingsClick() {
		settingsRouter.showSupportWithDefaults()
	}
}
