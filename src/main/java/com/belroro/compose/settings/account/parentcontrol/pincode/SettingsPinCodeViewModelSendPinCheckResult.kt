package com.belroro.compose.settings.account.parentcontrol.pincode

/**
 * The result is sent before mainRouter.close(), so it is delivered before navigation.
 */
internal suspend fun SettingsPinCodeViewModel.sendPinCheckResult() {
	sendPinCheckResult()
	mainRouter.close()
}
