/*
 * Starts a social sign-in: the account manager picks the strategy for the type, which signs in
 * with SignInUp.EMPTY.
 */
package com.belroro.mvvm.auth.united

import com.belroro.managers.auth.AuthType
import com.belroro.repositories.models.SignInUp

suspend fun UnitedAuthViewModel.loginViaSocial(type: AuthType) {
    val authStrategy = accountManager.selectAuthStrategy(type)
    authStrategy.signIn(SignInUp.EMPTY)
}
