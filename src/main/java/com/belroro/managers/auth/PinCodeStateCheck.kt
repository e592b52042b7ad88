/*
 * Updates the account manager's authorizing flag from a PIN-code request's result and status code;
 * network errors, 403 and 401 clear it, and 401 also logs out.
 */
package com.belroro.managers.auth

import com.belroro.repositories.Result
import com.belroro.repositories.models.PinCodeState

class PinCodeStateCheck(
    private val result: Result<PinCodeState>,
    private val statusCode: Int,
    private val accountManager: AccountManager
) {

    suspend operator fun invoke() {
        val isAuthorizingReports = accountManager.isAuthorizing
        when {
            // Network errors are checked before any status code.
            result.isNetworkError() -> {
                isAuthorizingReports.value = false
            }

            statusCode == 403 -> {
                isAuthorizingReports.value = false
            }

            statusCode == 401 -> {
                isAuthorizingReports.value = false
                accountManager.logout()
            }

            else -> {
                val isServerError = result.isServerError()
                val isUnknownClientError = statusCode in 400 until 500
                val isEmptyPincode = accountManager.pinCodeFlow.value.isEmpty()
                // Equivalent to (isServerError || isUnknownClientError) && isEmptyPincode; e.g.
                // status 404 with an empty stored PIN sets true, while a 2xx result that is not a
                // server error sets false.
                isAuthorizingReports.value =
                    !((!isServerError && !isUnknownClientError) || !isEmptyPincode)
            }
        }
    }
}
