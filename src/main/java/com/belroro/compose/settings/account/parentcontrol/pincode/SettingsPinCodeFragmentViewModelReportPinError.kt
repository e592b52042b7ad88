/*
 * Handles a failed pin request by logging an analytics error event for the current screen path,
 * then putting the pin pad into its error state with the entry cleared.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal fun SettingsPinCodeFragmentViewModel.reportPinError(
    it: PinCodeException,
) {
    // Tracking runs before the state change and receives the exception-based meta builder rather
    // than a built map.
    analyticsHelper.trackEvent(
        AnalyticsAction.ERROR,
        analyticsContext.urlPath,
        rawMeta = SettingsPinCodeFragmentViewModelErrorMeta(this, it),
    )
    // Error shown and the entered digits cleared in one atomic state update.
    mutableState.update { currentState ->
        currentState.copy(
            pinState = PinState.Error(it.message),
            pinCode = "",
        )
    }
}
