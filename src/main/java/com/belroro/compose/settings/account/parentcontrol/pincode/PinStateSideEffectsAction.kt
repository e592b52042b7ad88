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
    // Requires a SwitchParentControl flow; the stored flag mirrors the switch.
    model.settingsParentControlStateProducer.getState()
      .setParentControlEnabled((flow as CheckPinCodeFlow.SwitchParentControl).isChecked)

    // Leaves the screen only after both updates have completed.
    model.mainRouter.navigateBack()
  }
}
