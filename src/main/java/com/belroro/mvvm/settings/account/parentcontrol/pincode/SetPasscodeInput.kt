/*
 * Posts the code to passcodeInput; postValue may be called from any thread.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

private suspend fun SettingsPinCodeFragmentViewModel.setPasscodeInput(code: String)
{
    passcodeInput.postValue(code)
}
