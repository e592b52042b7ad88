/*
 * Handles a fully entered PIN for a change-PIN flow, which must be a ChangePinCodeCode or the cast
 * throws. In the prepare step a PIN is verified before asking for a new one; otherwise it is
 * verified and the check result is sent.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal suspend fun SettingsPinCodeViewModel.onPasscodeComplete(
	flow: CheckPinCodeFlow,
	value: String
){
	with(flow as CheckPinCodeFlow.ChangePinCodeCode) {
		when {
			prepareState -> {
				dialogResolver.dismiss()

				// A set changingPinCode flag skips server verification once and is cleared, so the
				// next entry is verified again.
				if (changingPinCode) {
					changingPinCode = false
					successPrepare()
				} else {
					runWithRetry(action = { verifyPin(value) }, onSuccess = { successPrepare() }, onError = { onWrongPin() })
				}
			}
			else -> runWithRetry(action = { verifyPin(value) }, onSuccess = { sendPinCheckResult() }, onError = { onWrongPin() })
		}
	}
}
