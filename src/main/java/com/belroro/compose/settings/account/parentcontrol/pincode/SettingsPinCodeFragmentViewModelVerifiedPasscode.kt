/*
 * Once the pin is verified, shows loading, then closes the screen.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal fun SettingsPinCodeFragmentViewModel.onPasscodeVerified() {
    dialogResolver.showLoading()
    router.close()
}
