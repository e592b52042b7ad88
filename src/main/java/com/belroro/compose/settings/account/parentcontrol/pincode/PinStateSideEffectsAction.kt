package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.managers.auth.CheckReason

/**
 * Побочные эффекты состояния
 */
private class PinStateSideEffectsAction(
  private val model: SettingsPinCodeViewModel,
  private val flow: CheckPinCodeFlow,
) {
  suspend operator fun invoke() {
    model.accountManager.checkPinCodeState(CheckReason.NotSpecified)
    // Requires a SwitchParentControl flow; the switch state is published to the parental-control screen.
    model.settingsParentControlStateProducer.parentControlStateFlow
      .emit((flow as CheckPinCodeFlow.SwitchParentControl).isChecked)

    // Leaves the screen only after both updates have completed.
    model.mainRouter.close()
  }
}
