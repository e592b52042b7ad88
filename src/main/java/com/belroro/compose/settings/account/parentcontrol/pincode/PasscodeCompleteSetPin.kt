/*
 * Sends the entered pin to the repository's setPinCode and returns its result.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class PasscodeCompleteSetPin(
    private val model: SettingsPinCodeViewModel,
    private val pinCode: String,
) {
    internal suspend operator fun invoke() = model.parentControlRepository.setPinCode(pinCode)
}
