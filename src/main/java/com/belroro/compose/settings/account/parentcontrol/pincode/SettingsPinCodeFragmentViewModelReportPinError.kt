package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal fun SettingsPinCodeFragmentViewModel.reportPinError(
    it: PinCodeException,
) {
    // Meta is passed as a function object, so the EventMeta is built only when it is invoked.
    analytics.log(
        AnalyticsAction.ERROR,
        screen.getUrlPath(),
        meta = SettingsPinCodeFragmentViewModelErrorMeta(this, it),
    )
    // Error shown and resetPin set in one atomic state update.
    stateFlow.update { currentState ->
        currentState.copy(
            pinState = PinState.Error(it.message),
            resetPin = true,
        )
    }
}
