package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal class PasscodeInputUpdater(
    private val model: SettingsPinCodeFragmentViewModel
) {

    suspend operator fun invoke(input: String) {
        // The input is posted as given, with no trimming or checks here.
        model.passcodeInput.postValue(input)
    }

}
