package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * onPinVerified finishes before mainRouter.back(), so the result is delivered before navigation.
 */
internal suspend fun SettingsPinCodeViewModel.sendPinCheckResult() {
	onPinVerified()
	mainRouter.back()
}
