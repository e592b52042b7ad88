package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Sends the pin to checkPinCode and returns its result unchanged.
 */
internal suspend fun SettingsPinCodeFragmentViewModel.verifyPasscode(it: String) =
    parentControlRepository.checkPinCode(it)
