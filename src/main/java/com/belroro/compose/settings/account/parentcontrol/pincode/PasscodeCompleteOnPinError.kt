/*
 * Handles a failed pin check by reporting the PinCodeException to analytics and then putting the
 * pad into an error state. PasscodeCompletePinStateAction hands its invoke to runWithRetry as the
 * error callback.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import callbacks.analytics.PinCodeErrorCallback
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal class PasscodeCompleteOnPinError(
    private val model: SettingsPinCodeViewModel
) {
    internal suspend fun invoke(exception: PinCodeException) {
        // The event is tracked before the state update and is tagged with the current screen's url
        // path.
        model.analyticsHelper.trackEvent(
            AnalyticsAction.ERROR,
            model.screenContext.urlPath,
            PinCodeErrorCallback(model, exception, 1)
        )
        // Shows the exception message and empties pinCode so the entered digits are wiped.
        model.mutableState.update { current ->
            current.copy(pinState = PinState.Error(exception.message), pinCode = "")
        }
    }
}
