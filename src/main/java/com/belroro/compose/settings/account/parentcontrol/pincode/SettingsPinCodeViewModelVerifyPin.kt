/*
 * Sends the entered PIN to the repository for checking, returning its result.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal suspend fun SettingsPinCodeViewModel.verifyPin(pinCode: String) =
	parentControlRepository.checkPinCode(pinCode)
