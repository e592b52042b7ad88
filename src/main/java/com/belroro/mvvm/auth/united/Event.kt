/*
 * Defines a closed set of events for the united auth flow, so a `when` over Event can be
 * exhaustive without an else branch.
 */
package com.belroro.mvvm.auth.united

import com.belroro.managers.auth.AuthType

sealed class Event {
    /**
     * Only social auth carries a payload; every other case is a stateless data object.
     */
    data class OnSocialAuth(val auth: AuthType) : Event()
    data object OnInputSocialEmail : Event()
    data object OnAccountExists : Event()
    data object OnEmailNoExists : Event()
    data object OnPhoneNoExists : Event()
    data object OnCreatedEmailAcc : Event()
    data object OnAccountDeleted : Event()
    data object OnEmailFieldFocused : Event()
    data object OnPhoneFieldFocused : Event()
    data object OnSocialEmailError : Event()
    data object OnNetworkError : Event()
    data object OnRegistered : Event()
    data object OnBackClick : Event()
    data object OnResetFlow : Event()
    data object OnToPhoneClick : Event()
    data object OnToEmailClick : Event()
    data object OnPasswordError : Event()
}
