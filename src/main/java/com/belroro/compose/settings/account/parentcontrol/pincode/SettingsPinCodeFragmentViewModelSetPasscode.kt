/*
 * Stores the given pin via setPinCode, passing back its result unchanged.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal suspend fun SettingsPinCodeFragmentViewModel.setPasscode(it: String) =
    parentControlRepository.setPinCode(it)
