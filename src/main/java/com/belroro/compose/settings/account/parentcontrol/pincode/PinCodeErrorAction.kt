package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

/**
 * Sends the analytics error event first, then shows the exception message on the pin pad and sets
 * clears the entered digits, both in a single state update.
 */
internal class PinCodeErrorAction(
    private val model: SettingsPinCodeFragmentViewModel
) : suspend (PinCodeException) -> Unit {

    override suspend operator fun invoke(e: PinCodeException) {
        model.analyticsHelper.trackEvent(
            action = AnalyticsAction.ERROR,
            urlPath = model.analyticsContext.urlPath,
            rawMeta = ErrorEventMeta(model, e)
        )
        model.mutableState.update {
            it.copy(
                pinState = PinState.Error(
                    errorText = e.message
                ),
                pinCode = ""
            )
        }
    }
}
