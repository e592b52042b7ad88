package com.belroro.mvvm.settings.account.parentcontrol.pincode

/**
 * Passes the entered code through and returns the repository result unchanged.
 */
internal suspend fun clearPinCode(model: SettingsPinCodeFragmentViewModel, code: String) =
    model.parentControlRepository.clearPinCode(code)
