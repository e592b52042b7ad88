/*
 * Immutable PinUiState variant holding every field the pin pad shows, where title and subtitle are
 * Int values and updates are made through copy().
 */
package valvovia

import com.belroro.widget.compose.widget.pinpad.PinState


data class PinPad(
    val errorMessage: String,
    val title: Int,
    val subtitle: Int,
    val buttonVisible: Boolean,
    val pinCode: String,
    val pinState: PinState,
    val isPinPadEnabled: Boolean,
    val isBiometricEnabled: Boolean,
    val isResetVisible: Boolean,
    val isLogoutVisible: Boolean,
    val isPinSetup: Boolean,
) : PinUiState
