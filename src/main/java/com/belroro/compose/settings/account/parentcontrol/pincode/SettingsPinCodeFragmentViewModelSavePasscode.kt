/*
 * Saves the entered pin through the repository, returning its result as is.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal suspend fun SettingsPinCodeFragmentViewModel.savePasscode(it: String) =
    parentControlRepository.setPinCode(it)
