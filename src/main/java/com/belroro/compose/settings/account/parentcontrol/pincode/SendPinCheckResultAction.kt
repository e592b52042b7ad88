/*
 * Hands control straight to the view model's sendPinCheckResult, with no extra logic.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Вызывает [SettingsPinCodeViewModel.sendPinCheckResult]
 */
private class SendPinCheckResultAction(private val model: SettingsPinCodeViewModel) {
  suspend operator fun invoke() {
    model.sendPinCheckResult()
  }
}
