/*
 * Sets screenState to SHOW_CONGRATS at once; showCongratsOnMain calls it from the main dispatcher.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal fun showCongratsState(model: SettingsPinCodeFragmentViewModel) {
    model.screenState.setValue(SettingsPinScreenState.SHOW_CONGRATS)
}
