/*
 * On a successful pin set, shows loading, then closes the screen.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal fun SettingsPinCodeFragmentViewModel.onPasscodeSetSucceeded() {
    dialogResolver.showLoading()
    router.close()
}
