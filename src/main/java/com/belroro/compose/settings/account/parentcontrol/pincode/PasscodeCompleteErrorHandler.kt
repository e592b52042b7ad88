package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal class PasscodeCompleteErrorHandler(
    private val viewModel: SettingsPinCodeFragmentViewModel
) {

    /**
     * Logs the failure with its request details, then puts the pin pad into the error state
     * showing the exception's message.
     */
    suspend operator fun invoke(error: PinCodeException) {
        viewModel.analytics.trackEvent(AnalyticsAction.ERROR, viewModel.analyticsContext.urlPath) {
            // The meta takes operationId, route, url, statusCode and reason from the error
            // details, so the event can be matched to the failed request.
            viewModel.analyticsContext.urlPath.getContextInfo()
                .withMeta(PasscodeErrorMeta(operationId = error.details.operationId,
                    route = error.details.route,
                    url = error.details.url,
                    statusCode = error.details.statusCode,
                    reason = error.details.reason))
        }
        viewModel.state.update { state ->
            state.copy(
                pinState = PinState.Error(error.message),
                isInProgress = true
            )
        }
    }
}
