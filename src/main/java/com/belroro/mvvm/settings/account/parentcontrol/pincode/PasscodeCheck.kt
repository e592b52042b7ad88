/*
 * Checks the passcode given at construction through the view model's parent-control repository.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal class PasscodeCheck(
    private val model: SettingsPinCodeFragmentViewModel,
    private val passcode: String
) {

    suspend operator fun invoke() = model.parentControlRepository.checkPinCode(passcode)

}
