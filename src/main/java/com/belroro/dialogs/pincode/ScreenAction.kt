/*
 * Defines the closed set of events a pin code screen can emit. Events with input are data classes,
 * and events without input are data objects, so a when over ScreenAction can be exhaustive.
 */
package com.belroro.dialogs.pincode

sealed interface ScreenAction {
    data class OnSendValidationCode(val code: String) : ScreenAction
    data class OnPinCodeEntryChanged(val value: String) : ScreenAction
    data class OnPinCodeEntryFinished(val value: String) : ScreenAction
    data object OnBiometricRequest : ScreenAction
    data object OnCloseOnboarding : ScreenAction
    data object OnBiometricPositiveClick : ScreenAction
    data object OnBiometricNeutralClick : ScreenAction
    data object OnLogoutClick : ScreenAction
    data object OnRequestValidationCode : ScreenAction
    /**
     * Carries both the code and a filled flag supplied by the sender rather than derived here.
     */
    data class OnOtpChanged(val code: String, val isFilled: Boolean) : ScreenAction
    data object OnRecoverPinClick : ScreenAction
    data object OnRecoverCloseAction : ScreenAction
}
