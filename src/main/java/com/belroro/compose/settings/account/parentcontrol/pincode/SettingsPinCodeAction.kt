package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.widget.compose.widget.pinpad.PinPadResult

/**
 * What the PIN screen reports to SettingsPinCodeViewModel.accept. The pin pad, recover and error
 * pages each have their own reset and logout buttons, which do the same.
 */
sealed interface SettingsPinCodeAction {
    /** The pin pad's report: the code so far, the finished code, or the biometric key. */
    data class OnNumberClick(val result: PinPadResult) : SettingsPinCodeAction
    data object OnBackClick : SettingsPinCodeAction
    data object OnResetPinClick : SettingsPinCodeAction
    data object ResetPin : SettingsPinCodeAction
    data object Reset : SettingsPinCodeAction
    data object OnLogoutClick : SettingsPinCodeAction
    data object LogoutPin : SettingsPinCodeAction
    data object Logout : SettingsPinCodeAction
}
