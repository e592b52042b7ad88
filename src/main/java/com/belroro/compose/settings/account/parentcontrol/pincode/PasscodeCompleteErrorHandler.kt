package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal class PasscodeCompleteErrorHandler(
    private val viewModel: SettingsPinCodeFragmentViewModel
) {

    /**
     * Logs the failure as an on-screen error, then puts the pin pad into the error state
     * showing the exception's message.
     */
    suspend operator fun invoke(error: PinCodeException) {
        viewModel.analyticsHelper.trackEvent(AnalyticsAction.ERROR, viewModel.analyticsContext.urlPath,
            ErrorEventMeta(viewModel, error))
        viewModel.mutableState.update { state ->
            state.copy(
                pinState = PinState.Error(error.message),
                isPinPadEnabled = true
            )
        }
    }
}
