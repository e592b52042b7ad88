package com.belroro.mvvm.settings.account.parentcontrol.pincode

/**
 * Turns the PIN off and returns the repository result unchanged. The entered code is not sent:
 * the repository's disable call takes none, as when the live PIN screen switches the PIN off.
 */
internal suspend fun clearPinCode(model: SettingsPinCodeFragmentViewModel, code: String) =
    model.parentControlRepository.disablePinCode()
