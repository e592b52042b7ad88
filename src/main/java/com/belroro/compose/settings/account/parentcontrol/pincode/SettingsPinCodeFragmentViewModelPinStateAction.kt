/*
 * Picks the pin call from the switch flow: checked saves the given pin, unchecked disables the pin
 * code.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

internal suspend fun SettingsPinCodeFragmentViewModel.pinStateAction(
    flow: SettingsPinFlow,
    pin: String,
): Result<Unit> {
    // Any other flow subtype fails the cast.
    return when {
        (flow as SettingsPinFlow.SwitchParentControl).isChecked -> parentControlRepository.setPinCode(pin)
        else -> parentControlRepository.disablePinCode()
    }
}
