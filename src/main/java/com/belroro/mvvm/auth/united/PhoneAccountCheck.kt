/*
 * Turns a phone account check result into the next auth step, after hiding the loading dialog. A
 * 403 API error goes to the deleted-account state, and a login-check error shows under the phone
 * field. Any other error becomes a network error, and an existing account moves on.
 */
package com.belroro.mvvm.auth.united

import com.belroro.R
import com.belroro.repositories.Result
import com.belroro.repositories.models.AccountCheckResult
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.AuthLoginCheckException

suspend fun UnitedAuthViewModel.handlePhoneAccountCheck(resultCheck: Result<AccountCheckResult>) {
    dialogResolver.hideLoading()
    if (resultCheck.hasError()) {
        val cause = resultCheck.error
        when {
            // 403: the account was deleted
            cause is ApiException && cause.code == 403 ->
                stateMachine.transition(Event.OnAccountDeleted)

            cause is AuthLoginCheckException -> {
                phoneError.value = cause.message
                isLoading.value = true
            }

            else -> stateMachine.transition(Event.OnNetworkError)
        }
    } else if (resultCheck.data.exists) {
        stateMachine.transition(Event.OnAccountExists)
    } else {
        phoneError.value = resourceReader.getString(R.string.ua_phone_confirm_phone)
        isLoading.value = true
    }
}
