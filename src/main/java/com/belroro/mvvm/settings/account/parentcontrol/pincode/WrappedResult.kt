/*
 * Declares a private suspend view-model extension with an empty body.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

private suspend fun SettingsPinCodeFragmentViewModel.wrappedResult() {
}
