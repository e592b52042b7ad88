/*
 * Sends a reset request with retry, showing recovery messages on success and handling errors
 * otherwise.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal suspend fun SettingsPinCodeViewModel.onResetPin(): Unit = runWithRetry(
	action = this::getParentControlSettings,
	onSuccess = this::showRecover,
	onError = this::onResetPinError
)
