/*
 * Moves the change-pin screen from checking the old pin to entering a new one: it sets texts and
 * biometric flags, then sets prepareState to false.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.R

internal fun SettingsPinCodeFragmentViewModel.successPrepareOnMain() {
    descriptionText.value = resourceReader.getString(R.string.settings_parent_control_pin_code_enter_new)
    errorText.value = resourceReader.getString(R.string.settings_parent_control_pin_code_mismatch)

    biometricFallback.value = false
    biometricAuthenticating.value = true

    if (pinFlow.value !is SettingsPinFlow.Change)
        throw RuntimeException("current flow must be change pin flow")

    // With prepareState false, the next passcodeCompleteFlow call takes the changePinCode branch.
    pinFlow.value = SettingsPinFlow.Change(false)
}
