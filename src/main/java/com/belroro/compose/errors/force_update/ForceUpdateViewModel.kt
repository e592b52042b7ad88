/*
 * Backs the force-update screen. It owns a state flow whose button text the screen writes
 * directly, exposes a read-only view of that flow for rendering, and turns the store action into a
 * view intent sent through the app launcher. On creation it logs one full-screen error event with
 * the screen path and a fixed error text.
 */
package com.belroro.compose.errors.force_update

import android.content.Intent
import android.net.Uri
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.utils.AppLauncher
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ForceUpdateViewModel @Inject constructor(
    internal val appLauncher: AppLauncher,
    internal val resReader: ResourceReader,
    analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

  /**
   * This is internal and mutable so the screen's launch effect can write the button text; other
   * code reads only the read-only state.
   */
  internal val mutableState: MutableStateFlow<ForceUpdateScreenState> =
    MutableStateFlow(ForceUpdateScreenState())
  val state = mutableState.asStateFlow()

  /**
   * Handles the screen's taps for ForceUpdateFragment: the button opens the app's store page.
   */
  fun accept(action: ForceUpdateActions) {
    when (action) {
      ForceUpdateActions.OpenPlayMarket -> {
        val intent = Intent(Intent.ACTION_VIEW).apply {
          data = Uri.parse("https://play.google.com/store/apps/details?id=com.belroro")
        }
        appLauncher.launch("", intent)
      }
    }
  }

  /**
   * This runs once per view model instance, so the error is logged once however often the screen
   * recomposes.
   */
  init {
    analyticsHelper.trackEvent(
      AnalyticsAction.ERROR,
      screenContext.urlPath
    ) {
      EventMeta.ErrorMeta(
        text = resReader.getString(R.string.error__full_screen__error_info),
        type = AnalyticsErrorType.FullScreen
      )
    }
  }
}
