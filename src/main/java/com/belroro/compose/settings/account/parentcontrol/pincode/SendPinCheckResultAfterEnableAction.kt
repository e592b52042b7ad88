/*
 * Triggers the view model's sendPinCheckResult and nothing else, so running it after enabling is
 * up to the caller.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Вызывает [SettingsPinCodeViewModel.sendPinCheckResult] после включения Родительского контроля
 */
private class SendPinCheckResultAfterEnableAction(private val model: SettingsPinCodeViewModel) {
  suspend operator fun invoke() {
    model.sendPinCheckResult()
  }
}
