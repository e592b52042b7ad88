/*
 * Refreshes the PIN state, emits the new switch value, then closes the screen.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.managers.auth.CheckReason

/**
 * Класс для сохранения состояния
 */
internal class PinStateActionWrapped1Save(
    private val model: SettingsPinCodeFragmentViewModel,
    private val flow: SettingsPinFlow
) {
    suspend fun run() {
        model.accountManager.checkPinCodeState(CheckReason.NotSpecified)
        // The cast means only a SwitchParentControl flow gets through; its isChecked value is
        // emitted.
        model.settingsParentControlStateProducer.parentControlStateFlow.emit((flow as SettingsPinFlow.SwitchParentControl).isChecked)
        model.router.close()
    }
}
