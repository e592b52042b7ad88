package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import kotlin.Unit

/**
 * Включает Родительский контроль или запрашивает его статус в зависимости от флага переключателя
 */
private class PinStateAction(
  private val flow: CheckPinCodeFlow,
  private val model: SettingsPinCodeViewModel,
  private val pin: String,
) {
  suspend operator fun invoke(): Result<Unit> {
    val repository = model.parentControlRepository
    // flow must be SwitchParentControl, or this cast throws ClassCastException.
    return when ((flow as CheckPinCodeFlow.SwitchParentControl).isChecked) {
      true -> repository.enableParentControl(pin)
      // When the switch is unchecked, no PIN is sent and only the status is fetched.
      false -> repository.getParentControlStatus()
    }
  }
}
