package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal class PasscodeInputUpdater(
    private val model: SettingsPinCodeFragmentViewModel
) {

    suspend operator fun invoke(input: String) {
        // The input goes to j as given, with no trimming or checks here.
        model.passcodeInput.j(input)
    }

}
