/*
 * Shows a failed pin action on the pad and then restores it. The pad is first flagged with an
 * empty error. After a pause, the input is either cleared and the pad returned to default, or, for
 * the change flow past its prepare step, the screen returns to SET_PIN_CODE with the earlier
 * input. All of it runs on the main dispatcher, including the delays and state updates.
 */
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
        // Read before any update so the SET_PIN_CODE branch can put the same digits back.
        val i = model.mutableState.value.pinCode
        model.mutableState.update { it.copy(pinState = PinState.Error("")) }
        // The old-password check comes first, so it wins even in the new-pin flow.
        when {
            model.mutableState.value.currentScreen == SettingsPinScreenState.ENTER_OLD_PASSWORD -> {
                delay(1000)
                model.apply {
                    mutableState.update { current ->
                        current.copy(pinCode = "", pinState = PinState.Default)
                    }
                }
            }
            flow == CheckPinCodeFlow.ChangePinCodeCode(prepareState = false) -> {
                // Shorter pause, then back to SET_PIN_CODE with the captured input reapplied.
                delay(300)
                model.apply {
                    mutableState.update {
                        // pinState is not changed here, so it stays as the empty error set above.
                        it.copy(currentScreen = SettingsPinScreenState.SET_PIN_CODE, pinCode = i)
                    }
                }
            }
            else -> {
                delay(1000)
                model.apply {
                    mutableState.update { current ->
                        current.copy(pinCode = "", pinState = PinState.Default)
                    }
                }
            }
        }
    }
}
