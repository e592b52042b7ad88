/*
 * Readies the pad for entering a new pin once the old one is accepted, and moves the change flow
 * past its prepare step. The flow must already be ChangePinCodeCode. Otherwise it throws, but the
 * state reset above has already been applied.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.R
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal class PasscodeCompleteSuccessPrepare(
    private val model: SettingsPinCodeViewModel
) {
    internal suspend fun invoke() {
        // Resets the pad for the new pin: titles switch, the input empties and the pad state is reset.
        model.mutableState.update { current ->
            current.copy(
                header = R.string.text_settings_create_pin_actionbar_title,
                title = R.string.text_change_pin_code_title,
                pinCode = "",
                pinState = PinState.Default
            )
        }
        val currentFlow = model.checkPinCodeFlow
        if (currentFlow is CheckPinCodeFlow.ChangePinCodeCode) {
            // PinStateActionWrappedRetry compares its flow against exactly this value to choose
            // its SET_PIN_CODE branch.
            model.checkPinCodeFlow = CheckPinCodeFlow.ChangePinCodeCode(false)
        } else {
            throw RuntimeException("current flow must be change pin flow")
        }
    }
}
