/*
 * Logs a PIN error to analytics under the current screen's URL path, then shows the same message
 * as an error pin state and re-enables the pin pad.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

/**
 * Обработчик ошибок PIN-кода
 */
private class PinCodeErrorHandler(private val model: SettingsPinCodeViewModel) {
  suspend operator fun invoke(error: PinCodeException) {
    model.analyticsHelper.trackEvent(
      AnalyticsAction.ERROR,
      model.screenContext.urlPath,
    ) {
      EventMeta.ErrorMeta(text = error.message, type = AnalyticsErrorType.OnScreen)
    }

    // The pad is enabled again so the user can retry entering the PIN.
    model.mutableState.update {
      it.copy(
        pinState = PinState.Error(error.message),
        isPinPadEnabled = true,
      )
    }
  }
}
