/*
 * Reports a PIN error to analytics with the exception message as on-screen text for the current
 * screen path. It then re-enables the pin pad and puts it into an error state showing that same
 * message. This lets the user retry entry.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

internal fun SettingsPinCodeViewModel.onPasscodeError(exception: PinCodeException) {
	analyticsHelper.trackEvent(AnalyticsAction.ERROR, screenContext.urlPath) {
		EventMeta.ErrorMeta(text = exception.message, type = AnalyticsErrorType.OnScreen)
	}

	mutableState.update { state ->
		state.copy(
			isPinPadEnabled = true,
			pinState = PinState.Error(exception.message)
		)
	}
}
