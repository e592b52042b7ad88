package com.belroro.compose.settings.account.parentcontrol.pincode

internal class PasscodeCompleteVerifyPin(
    private val model: SettingsPinCodeViewModel,
    private val pinCode: String,
) {
    /**
     * Passes pinCode to the repository's checkPinCode and returns its result unchanged.
     */
    internal suspend operator fun invoke() = model.parentControlRepository.checkPinCode(pinCode)
}
