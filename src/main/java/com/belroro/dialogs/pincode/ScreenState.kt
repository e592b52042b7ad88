/*
 * Models each screen the pin code dialog can show as one variant of a sealed interface, so
 * rendering can switch exhaustively. Every data class field has a default, so a variant can be
 * built by naming only the values that differ.
 */
package com.belroro.dialogs.pincode

import androidx.annotation.StringRes
import com.belroro.widget.compose.widget.pinpad.PinState

sealed interface ScreenState {
    data object Empty : ScreenState

    /**
     * title and subtitle hold string resource IDs. Their default of 0 is not a valid resource ID,
     * so they must be set before being resolved.
     */
    data class PinPad(
        val errorMessage: String = "",
        @StringRes val title: Int = 0,
        @StringRes val subtitle: Int = 0,
        val buttonVisible: Boolean = false,
        val pinCode: String = "",
        val pinState: PinState = PinState.Default,
        val isPinPadEnabled: Boolean = true,
        val isBiometricEnabled: Boolean = false,
        val isResetVisible: Boolean = true,
        val isLogoutVisible: Boolean = true,
        val isPinSetup: Boolean = false
    ) : ScreenState

    data class OnBoarding(
        val disclaimer: String = "",
        val description: String = "",
    ) : ScreenState

    data object BiometricRequest : ScreenState

    data class AccountValidate(
        val validationText: String = "",
        val positiveBtnEnabled: Boolean = true,
        val negativeBtnEnabled: Boolean = true,
        val negativeBtnText: String = "",
        val otpText: String = "",
        val otpErrorText: String = "",
    ) : ScreenState

    data class Recover(
        val message1: String = "",
        val message2: String = "",
    ) : ScreenState

    data class RecoverError(
        val title: String = "",
        val description: String = "",
    ) : ScreenState

}
