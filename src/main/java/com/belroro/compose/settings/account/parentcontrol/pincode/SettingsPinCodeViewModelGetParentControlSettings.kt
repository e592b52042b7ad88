package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * Its result is passed to showRecover by onResetPin, so it must stay PinCodeApiMessages.
 */
internal suspend fun SettingsPinCodeViewModel.getParentControlSettings() =
	parentControlRepository.getParentControlSettings()
