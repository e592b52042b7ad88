/*
 * Asks the repository to reset the parent-control PIN code and turns the outcome into screen state
 * on the view model. The call and both outcomes go through `viewModel.wrappedResult`. On success
 * the recover screen shows the server text. A `PinCodeException` puts the pin pad into an error
 * state. Any other error is ignored.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal class OnResetPinCoroutine(
    private val viewModel: SettingsPinCodeFragmentViewModel
) {

    suspend operator fun invoke() {
        // The `data` value returned by `action` reaches `onSuccess` as `messages`, and a thrown
        // error reaches `onError`.
        viewModel.wrappedResult(
            action = {
                viewModel.parentControlRepository.resetPinCode().data
            },
            onSuccess = { messages ->
                val recoverCode = "<b>${messages.value}</b>"
                val message1 = messages.message.replace("{value}", recoverCode)
                viewModel.mutableState.update {
                    // For example, value "1234" and message "Code: {value}" give "Code:
                    // <b>1234</b>". That text is paired with `message2`.
                    it.copy(currentScreen = SettingsPinScreenState.SHOW_RECOVER,
                        recoverMessage = message1 to messages.message2)
                }
            },
            onError = { error ->
                if (error !is PinCodeException) return@wrappedResult
                viewModel.mutableState.update { state ->
                    state.copy(
                        pinState = PinState.Error(error.message),
                        isPinPadEnabled = true
                    )
                }
                if (error.details.reason == "resetPinCodeLimitExceeded") {
                    // Only the "resetPinCodeLimitExceeded" reason gets this analytics event and
                    // the full-screen error. Other `PinCodeException`s stop at the pin pad error
                    // set above.
                    viewModel.analyticsHelper.trackEvent(AnalyticsAction.ERROR, viewModel.analyticsContext.urlPath) {
                        EventMeta.ErrorMeta(text = error.message,
                            type = AnalyticsErrorType.FullScreen)
                    }
                    // This runs after the pin pad update, so `pinState` stays set and only the
                    // screen and title/message pair change.
                    viewModel.mutableState.update {
                        it.copy(currentScreen = SettingsPinScreenState.SHOW_RECOVER_ERROR,
                            errorMessage = error.details.title to error.message)
                    }
                }
            })
    }

}
