/*
 * Handles a failed PIN reset request.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

/**
 * Every failure re-enables the pin pad and shows the exception message as the pin error. The rest
 * runs only when the reason equals "resetPinCodeLimitExceeded".
 */
internal fun SettingsPinCodeViewModel.onResetPinError(exception: PinCodeException) {
	mutableState.update { state ->
		state.copy(
			isPinPadEnabled = true,
			pinState = PinState.Error(exception.message)
		)
	}

	// For that reason it also logs an analytics error and switches to SHOW_RECOVER_ERROR, pairing
	// the details title with the message. Other reasons log nothing and leave the current screen
	// unchanged.
	if (exception.details.reason == "resetPinCodeLimitExceeded") {
		analyticsHelper.trackEvent(AnalyticsAction.ERROR, screenContext.urlPath, ) {
			EventMeta.ErrorMeta(text = exception.message, type = AnalyticsErrorType.OnScreen)
		}

		mutableState.update { state ->
			state.copy(
				currentScreen = SettingsPinScreenState.SHOW_RECOVER_ERROR,
				errorMessage = exception.details.title to exception.message
			)
		}
	}
}
