package com.belroro.mvvm.settings.account.parentcontrol.pincode

/**
 * Publishes true for pin-check observers, then navigates; postValue delivers asynchronously.
 */
private suspend fun SettingsPinCodeFragmentViewModel.pinCodeSavedNavigation() {
    pinCodeCheckProducer.get().postValue(true)
    router.navigate(null, null)
}
