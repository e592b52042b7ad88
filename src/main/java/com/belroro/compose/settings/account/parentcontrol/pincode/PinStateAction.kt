package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import kotlin.Unit

/**
 * Включает Родительский контроль или проверяет текущий PIN в зависимости от флага переключателя
 */
internal class PinStateAction(
  private val flow: CheckPinCodeFlow,
  private val model: SettingsPinCodeViewModel,
  private val pin: String,
) {
  suspend operator fun invoke(): Result<Unit> {
    val repository = model.parentControlRepository
    // flow must be SwitchParentControl, or this cast throws ClassCastException.
    return when ((flow as CheckPinCodeFlow.SwitchParentControl).isChecked) {
      true -> repository.setPinCode(pin)
      // When the switch is unchecked, the current PIN is checked before the control is turned off.
      false -> repository.checkPinCode(pin)
    }
  }
}
