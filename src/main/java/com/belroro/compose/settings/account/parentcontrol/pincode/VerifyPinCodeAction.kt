/*
 * Checks the given PIN through the view model's parent-control repository and returns the
 * repository's Result unchanged.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

private class VerifyPinCodeAction(
  private val model: SettingsPinCodeViewModel,
  private val pin: String,
) {
  suspend operator fun invoke(): Result<Unit> {
    return model.parentControlRepository.checkPinCode(pin)
  }
}
