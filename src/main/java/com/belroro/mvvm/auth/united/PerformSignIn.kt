/*
 * Signs the user in through the account manager. It picks the email or phone auth strategy from
 * the view model's current auth type and builds the credentials from its email, phone and password
 * state.
 */
package com.belroro.mvvm.auth.united

import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.managers.auth.AuthType
import com.belroro.repositories.models.SignInUp

suspend fun UnitedAuthViewModel.performSignIn() {
    // Any other auth type value matches neither branch, so no sign-in call is made.
    if (currentAuthType.value == CurrentAuthType.EMAIL) {
        accountManager.selectAuthStrategy(AuthType.EMAIL).signIn(
            credentials = SignInUp.signInByEmail(
                email = email.value,
                pass = password.value
            ))
    } else if (currentAuthType.value == CurrentAuthType.PHONE) {
        // Example: an entered "1 (555) 123" is sent as "+1555123".
        accountManager.selectAuthStrategy(AuthType.PHONE).signIn(
            credentials = SignInUp.signInByPhone(
                // keep only the digits of the entered number, prefixed with '+'
                phone = "+" + phone.value.filter { it.isDigit() },
                pass = password.value
            )
        )
    }
}
