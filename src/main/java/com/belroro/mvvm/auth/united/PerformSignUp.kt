package com.belroro.mvvm.auth.united

import com.belroro.managers.auth.AuthType
import com.belroro.repositories.models.SignInUp

/**
 * Sign-up always uses the email strategy, whatever the current auth type is.
 */
suspend fun UnitedAuthViewModel.performSignUp() {
    accountManager.getAuthStrategy(AuthType.EMAIL).signUp(
        register = SignInUp.signUp(
            email = email.value,
            password = password.value
        )
    )
}
