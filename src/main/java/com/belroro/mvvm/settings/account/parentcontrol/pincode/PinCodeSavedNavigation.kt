/*
 * Posts true to pinCodeCheckResult, then calls router.close().
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal suspend fun SettingsPinCodeFragmentViewModel.pinCodeSavedNavigation() {
    pinCodeCheckProducer.pinCodeCheckResult.postValue(true)
    router.close()
}
