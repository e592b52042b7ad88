/*
 * Decides whether the back button shows for an auth state. It is true for the input, password,
 * no-phone-account and error states listed, and false for all others.
 */
package com.belroro.mvvm.auth.united

object IsBackVisibleFilter : (State) -> Boolean {
    override fun invoke(state: State): Boolean = when (state) {
        is State.InputEmail,
        is State.InputPhone,
        is State.SignInPassword,
        is State.SignUpPassword,
        is State.NoPhoneAcc,
        is State.ErrorNetwork,
        is State.ErrorAccDeleted,
        is State.InputSocialEmailError,
        -> true
        else -> false
    }
}
