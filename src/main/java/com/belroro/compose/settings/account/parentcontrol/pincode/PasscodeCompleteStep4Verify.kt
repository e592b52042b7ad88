package com.belroro.compose.settings.account.parentcontrol.pincode

internal class PasscodeCompleteStep4Verify(
    private val model: SettingsPinCodeViewModel,
    private val pinCode: String,
) {
    /**
     * Passes pinCode to the repository's verifyPinCode and returns its result unchanged.
     */
    internal suspend operator fun invoke() = model.parentControlRepository.verifyPinCode(pinCode)
}
