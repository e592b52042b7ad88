/*
 * Signs in, signs up and changes passwords through the phone variant of the auth repository, then
 * reports the outcome. Sign-in, sign-up and credential updates each pass their Result to
 * processResult. On the main dispatcher, processResult either emits an ApiException on the fail
 * event, or notifies the attached account manager and emits the account on the success event.
 * attachManager must be called beforehand for the manager to learn of successes; without it only
 * the success event fires.
 */
package com.belroro.managers.auth

import com.belroro.repositories.Result
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential
import com.belroro.repositories.source.network.api.SignInUpType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.events.SingleFlowEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneAuth(
    private val authRepository: AuthRepository,
    private val singleEventAuthSuccess: SingleFlowEvent<Account>,
    private val singleEventAuthFail: SingleFlowEvent<ApiException>
) : AuthWithSuccessListener {

    private var accountManager: AccountManager? = null

    override fun attachManager(accountManager: AccountManager?) {
        this.accountManager = accountManager
    }

    override suspend fun initialize() { }

    override suspend fun signIn(credentials: SignInUp, validator: (suspend () -> Boolean)?) {
        val data = authRepository.signIn(SignInUpType.PHONE, credentials)
        processResult(data, AuthEventType.SIGN_IN)
    }

    override suspend fun signUp(credentials: SignInUp) {
        val result = authRepository.signUp(SignInUpType.PHONE, credentials)
        processResult(result, AuthEventType.SIGN_UP)
    }

    override suspend fun confirmSignUp(credentials: SignInUp) {
        val result = authRepository.resetPassword(SignInUpType.PHONE, credentials)
        // Unlike the other flows, an error here is thrown to the caller rather than emitted on the
        // fail event.
        if (result.hasError()) {
            throw result.error!!
        }
    }

    override suspend fun checkSession() {
        // Always throws, so session checks must not be routed to this class.
        throw java.lang.RuntimeException("Not supported method")
    }

    override suspend fun updateCredential(data: UpdatedCredential) {
        // A missing phone, password or code is sent as an empty string, leaving the repository to
        // reject it.
        val result = authRepository.changePasswordByCode(data.phone ?: "", data.newPass ?: "", data.code ?: "")
        processResult(result, AuthEventType.UNKNOWN)
    }

    private suspend fun processResult(result: Result<Account>, eventType: AuthEventType) {
        withContext(Dispatchers.Main) {
            if (result.hasError()) {
                (result.error as? ApiException ?: ApiException(-1, "")).let {
                    singleEventAuthFail.emit(it)
                }
            } else {
                accountManager?.onAuthSuccess(result.data, eventType, AuthType.PHONE)
                singleEventAuthSuccess.emit(result.data)
            }
        }
    }

    override suspend fun logout() {
        authRepository.logout()
    }
}
