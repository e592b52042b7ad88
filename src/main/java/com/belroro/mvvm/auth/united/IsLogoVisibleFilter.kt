/*
 * Shows the logo for Welcome, the email and phone input, sign-in password, no-phone-account and
 * deleted-account states only.
 */
package com.belroro.mvvm.auth.united

object IsLogoVisibleFilter : (State) -> Boolean {
    override fun invoke(state: State): Boolean = when (state) {
        is State.Welcome,
        is State.InputEmail,
        is State.InputPhone,
        is State.SignInPassword,
        is State.NoPhoneAcc,
        is State.ErrorAccDeleted,
        -> true
        else -> false
    }
}
