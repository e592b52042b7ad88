/*
 * Registers a new account by passing the view model's email and password to the EMAIL auth
 * strategy's signUp.
 */
package com.belroro.mvvm.auth.united

import com.belroro.managers.auth.AuthType
import com.belroro.repositories.models.SignInUp

suspend fun UnitedAuthViewModel.performSignUp() {
    accountManager.selectAuthStrategy(AuthType.EMAIL).signUp(
        signInUp = SignInUp.signUp(
            email = email.value,
            pass = password.value
        )
    )
}
