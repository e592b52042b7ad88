/*
 * Posts the typed passcode to passcodeInput; postValue allows calls off the main thread.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal fun updatePasscodeInput(model: SettingsPinCodeFragmentViewModel, it: String) {
    model.passcodeInput.postValue(it)
}
