/*
 * Asks the parent-control repository to verify the code and returns its result unchanged.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal suspend fun checkPinCode(model: SettingsPinCodeFragmentViewModel, code: String) =
    model.parentControlRepository.checkPinCode(code)
