package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result

/**
 * pinCodeType must be SettingsPinFlow.Switch, or invoke throws ClassCastException.
 */
internal class PinStateAction(
    private val model: SettingsPinCodeFragmentViewModel,
    private val pinCodeType: SettingsPinFlow,
    private val validPasscode: String
) {

    // Turns the pin on with the entered passcode or off, depending on the requested switch state
    suspend operator fun invoke(): Result<Unit> = when ((pinCodeType as SettingsPinFlow.Switch).newState) {
        // Only enabling uses the passcode, and disabling ignores it.
        true -> model.parentControlRepository.setPinCode(validPasscode)
        else -> model.parentControlRepository.disablePinCode()
    }

}
