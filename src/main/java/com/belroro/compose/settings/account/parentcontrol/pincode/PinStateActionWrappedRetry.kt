package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class PinStateActionWrappedRetry(
    private val model: SettingsPinCodeViewModel,
    private val flow: CheckPinCodeFlow
) {
    internal suspend fun invoke() = withContext(Dispatchers.Main) {
        // Input is captured before the error colour is shown, so the new-pin branch can replay it.
        val i = model.mutableState.value.input
        model.color(PinState.Error(null))
        // The old-password check comes first, so it wins even in the ChangePinCodeNew flow.
        when {
            model.currentScreenState.value == SettingsPinScreenState.ENTER_OLD_PASSWORD -> {
                // The error stays visible for one second, then input clears and the pad returns to
                // default.
                delay(1000)
                model.apply {
                    mutableState.update { current ->
                        current.copy(input = "")
                    }
                    color(PinState.Default)
                }
            }
            flow == CheckPinCodeFlow.ChangePinCodeNew -> {
                // Shorter pause, then back to SET_PIN_CODE with the captured input reapplied; null
                // becomes empty.
                delay(300)
                model.apply {
                    currentScreenState.update {
                        SettingsPinScreenState.SET_PIN_CODE
                    }
                    applyInput(i ?: "")
                }
            }
            else -> {
                delay(1000)
                model.apply {
                    mutableState.update { current ->
                        current.copy(input = "")
                    }
                    color(PinState.Default)
                }
            }
        }
    }
}
