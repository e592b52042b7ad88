/*
 * Turns an email account check result into the next auth step, after hiding the loading dialog. A
 * 403 API error moves to the deleted-account state, and any other unknown error becomes a network
 * error. On success, the machine goes to the existing-account or new-email branch.
 */
package com.belroro.mvvm.auth.united

import com.belroro.repositories.Result
import com.belroro.repositories.models.AccountCheckResult
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.AuthLoginCheckException

suspend fun UnitedAuthViewModel.handleEmailAccountCheck(resultCheck: Result<AccountCheckResult>) {
    dialogResolver.hideLoading()
    if (resultCheck.hasError()) {
        val cause = resultCheck.error
        when {
            // 403: the account was deleted
            cause is ApiException && cause.code == 403 ->
                stateMachine.transition(Event.OnAccountDeleted)

            // A login-check failure makes no transition; its message is shown as the email field
            // error instead.
            cause is AuthLoginCheckException -> {
                emailError.value = cause.message
                isLoading.value = true
            }

            else -> stateMachine.transition(Event.OnNetworkError)
        }
    } else {
        stateMachine.transition(
            if (resultCheck.data.exists) Event.OnAccountExists
            else Event.OnEmailNoExists)
    }
}
