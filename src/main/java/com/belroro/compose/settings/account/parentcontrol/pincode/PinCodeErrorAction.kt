package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

/**
 * Sends the analytics error event first, then shows the exception message on the pin pad and sets
 * resetPin, both in a single state update.
 */
internal class PinCodeErrorAction(
    private val model: SettingsPinCodeFragmentViewModel
) : suspend (PinCodeException) -> Unit {

    override suspend operator fun invoke(e: PinCodeException) {
        model.analytics.sendEvent(
            action = AnalyticsAction.ERROR,
            url = model.analyticsContext.getUrlPath(),
            metaProvider = ErrorEventMeta(model, e)
        )
        model.state.update {
            it.copy(
                pinState = PinState.Error(
                    message = e.message
                ),
                resetPin = true
            )
        }
    }
}
