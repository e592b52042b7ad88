package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal fun SettingsPinCodeFragmentViewModel.showPinError(it: PinCodeException) {
    // Error state and the cleared digits are set in one atomic update, so collectors never see one
    // without the other.
    mutableState.update { currentState ->
        currentState.copy(
            pinState = PinState.Error(it.message),
            pinCode = "",
        )
    }
}
