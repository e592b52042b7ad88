/*
 * Shows an API PIN error on the view model's shared state and re-enables the pin pad.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

/**
 * Обработчик ошибок API
 */
private class ApiPinErrorHandler(private val model: SettingsPinCodeViewModel) {
  suspend operator fun invoke(error: PinCodeException) {
    // The update call keeps every other state field unchanged and only swaps the pin state and the
    // pad flag.
    model.mutableState.update {
      it.copy(
        pinState = PinState.Error(error.message),
        isPinPadEnabled = true,
      )
    }
  }
}
