/*
 * Lists the auth flow's screen states as a sealed hierarchy, so a when over State can be
 * exhaustive.
 */
package com.belroro.mvvm.auth.united

import com.belroro.managers.auth.AuthType

sealed class State {
    data object Welcome : State()
    data class SocialAuth(val auth: AuthType) : State()
    data object NoPhoneAcc : State()
    data object InputEmail : State()
    data object InputPhone : State()
    data object InputSocialEmail : State()
    data object InputSocialEmailError : State()
    /**
     * SignInPassword and both error states wrap a prior State in fromState, which may itself be
     * another wrapper, so states can nest.
     */
    data class SignInPassword(val fromState: State) : State()
    data object SignUpPassword : State()
    data class ErrorNetwork(val fromState: State) : State()
    data class ErrorAccDeleted(val fromState: State) : State()
    data object Payment : State()
}
