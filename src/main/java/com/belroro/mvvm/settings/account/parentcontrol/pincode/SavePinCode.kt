/*
 * Stores the given pin through parentControlRepository.setPinCode and returns its result.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

private suspend fun SettingsPinCodeFragmentViewModel.savePinCode(pinCode: String) = parentControlRepository.setPinCode(pinCode)
