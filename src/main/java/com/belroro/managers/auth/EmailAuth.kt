/*
 * Runs email sign-in and sign-up through the auth repository and reports each result on the main
 * dispatcher. Failures go to the fail event, while successes go first to the attached account
 * manager, if any, then to the success event. Attach the manager before signing in to have it
 * notified. Sign-up confirmation requests a password reset and throws on error, and session checks
 * and credential updates always throw.
 */
package com.belroro.managers.auth

import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential
import com.belroro.repositories.source.network.api.SignInUpType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.events.SingleFlowEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmailAuth(
    private val authRepository: AuthRepository,
    private val singleEventAuthSuccess: SingleFlowEvent<Account>,
    private val singleEventAuthFail: SingleFlowEvent<ApiException>
): AuthWithSuccessListener {

    /**
     * Null until attachManager is called; while null, successes reach only the success event.
     */
    private var accountManager: AccountManager? = null

    override fun attachManager(manager: AccountManager?) {
        accountManager = manager
    }

    override suspend fun initialize() {
        Unit
    }

    /**
     * metaData is not used.
     */
    override suspend fun signIn(credential: SignInUp, metaData: (suspend ()->Boolean)?) {
        val response = authRepository.signIn(SignInUpType.EMAIL, credential)
        withContext(Dispatchers.Main) {
            if (response.hasError()) {
                // Errors that are not an ApiException, or a null error, become a fallback
                // ApiException with code -1.
                val exception = response.error as? ApiException ?: ApiException(-1, "")
                singleEventAuthFail.emit(exception)
            } else {
                // The manager is notified before subscribers get the success event.
                accountManager?.onAuthSuccess(response.data, AuthEventType.SIGN_IN, AuthType.EMAIL)
                singleEventAuthSuccess.emit(response.data)
            }
        }
    }

    override suspend fun signUp(credential: SignInUp) {
        val response = authRepository.signUp(SignInUpType.EMAIL, credential)
        withContext(Dispatchers.Main) {
            if (response.hasError()) {
                val exception = response.error as? ApiException ?: ApiException(-1, "")
                singleEventAuthFail.emit(exception)
            } else {
                accountManager?.onAuthSuccess(response.data, AuthEventType.SIGN_UP, AuthType.EMAIL)
                singleEventAuthSuccess.emit(response.data)
            }
        }
    }

    override suspend fun confirmSignUp(credential: SignInUp) {
        // Only the email is kept; a null email becomes an empty string.
        val creds = SignInUp.resetByEmail(credential.email ?: "")
        val response = authRepository.resetPassword(SignInUpType.EMAIL, creds)
        // Unlike sign-in and sign-up, errors here are thrown to the caller rather than emitted.
        if (response.hasError()) throw response.error!!
    }

    override suspend fun checkSession() {
        throw RuntimeException("Not supported method")
    }

    override suspend fun updateCredential(credential: UpdatedCredential) {
        throw RuntimeException("Not supported method")
    }

    override suspend fun logout() {
        authRepository.logout()
    }
}
