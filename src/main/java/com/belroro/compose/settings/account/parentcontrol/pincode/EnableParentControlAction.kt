/*
 * Asks the view model's parent-control repository to set the given PIN and returns its Result
 * unchanged.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

/**
 * Включить Родительский контроль
 */
private class EnableParentControlAction(
  private val model: SettingsPinCodeViewModel,
  private val pin: String,
) {
  suspend operator fun invoke(): Result<Unit> {
    return model.parentControlRepository.setPinCode(pin)
  }
}
