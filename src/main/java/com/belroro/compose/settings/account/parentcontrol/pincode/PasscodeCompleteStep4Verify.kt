package com.belroro.compose.settings.account.parentcontrol.pincode

internal class PasscodeCompleteStep4Verify(
    private val model: SettingsPinCodeViewModel,
    private val pinCode: String,
) {
    /**
     * Passes pinCode to the repository's checkPinCode and returns its result unchanged.
     */
    internal suspend operator fun invoke() = model.parentControlRepository.checkPinCode(pinCode)
}
