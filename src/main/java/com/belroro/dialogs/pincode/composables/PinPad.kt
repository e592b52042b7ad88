/*
 * Draws the PIN screen from a ScreenState.PinPad and reports every tap as a ScreenAction through
 * actions, keeping no state of its own, so each change must come back as a new state. The digit
 * boxes, the keypad and the optional buttons are stacked under the page's title, subtitle and
 * error. Keypad results become entry-changed, entry-finished or biometric actions.
 */
package com.belroro.dialogs.pincode.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.dialogs.pincode.ScreenAction
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.pinpad.PinBox
import com.belroro.widget.compose.widget.pinpad.PinConfiguration
import com.belroro.widget.compose.widget.pinpad.PinPadResult
import com.belroro.widget.compose.widget.pinpad.PinPad as PinKeys

/**
 * The PIN gate: title, the entered digits, the keys, and the reset and logout buttons when shown.
 */
@Composable
fun PinPad(
    state: ScreenState.PinPad,
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
) {
    // A resource id of 0 stands for no text, so it becomes an empty string instead of being looked
    // up.
    PinDialogPage(
        modifier = modifier,
        title = if (state.title != 0) stringResource(state.title) else "",
        text = if (state.subtitle != 0) stringResource(state.subtitle) else "",
        error = state.errorMessage
    ) {
        // PinBox and the keypad both read state.pinCode, so the shown digits and the keypad's
        // entry stay in step only while the caller feeds the changed code back.
        PinBox(
            pinCode = state.pinCode,
            pinState = state.pinState,
            modifier = Modifier.padding(top = 24.dp)
        )
        // With isPinPadEnabled false the keys are disabled, but the reset and logout buttons below
        // still respond.
        PinKeys(
            pinCode = state.pinCode,
            modifier = Modifier.padding(top = 24.dp),
            configuration = PinConfiguration(isBiometricEnabled = state.isBiometricEnabled),
            isEnabled = state.isPinPadEnabled,
            onClick = { result ->
                when (result) {
                    is PinPadResult.Changed -> actions(ScreenAction.OnPinCodeEntryChanged(result.pinCode))
                    is PinPadResult.EntryFinished -> actions(ScreenAction.OnPinCodeEntryFinished(result.pinCode))
                    PinPadResult.Biometric -> actions(ScreenAction.OnBiometricRequest)
                }
            }
        )
        // With both flags off the row is empty but still takes its 16 dp of top padding.
        Row(modifier = Modifier.padding(top = 16.dp)) {
            if (state.isResetVisible) {
                GhostButton(
                    text = stringResource(R.string.pin_code_reset),
                    onClick = { actions(ScreenAction.OnRecoverPinClick) }
                )
            }
            if (state.isLogoutVisible) {
                GhostButton(
                    text = stringResource(R.string.pin_code_logout),
                    onClick = { actions(ScreenAction.OnLogoutClick) }
                )
            }
        }
    }
}
