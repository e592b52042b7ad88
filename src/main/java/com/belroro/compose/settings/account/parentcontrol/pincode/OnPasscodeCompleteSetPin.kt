/*
 * Saves the given PIN through the view model's parent control repository when invoked.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class OnPasscodeCompleteSetPin(
    private val model: SettingsPinCodeFragmentViewModel,
    private val pin: String
) {
    suspend operator fun invoke() = model.parentControlRepository.setPinCode(pin)
}
