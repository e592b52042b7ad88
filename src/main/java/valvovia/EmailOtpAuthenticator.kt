/*
 * Authenticates by a one-time code sent to an email address and reports each outcome as an event
 * posted to resultState, not as a return value. requestEmailOtp is expected to run before
 * verifyEmailOtp: it records whether the repository answered true, and verification uses that flag
 * to tell the listener whether the account signed in or signed up. The other sign-in, confirm and
 * link entry points throw.
 */
package valvovia

import valvovia.AuthSessionManager as AuthRepository2
import valvovia.DownloadFailure as ApiError2
import valvovia.DownloadSuccess as ApiSuccess2

internal class EmailOtpAuthenticator(
    private val authRepository: AuthRepository,
    override val resultState: EventChannel
) : Authenticator {
    /**
     * Set from the repository's Boolean answer in requestEmailOtp; if no code was requested it
     * stays false, so verification reports SIGN_UP.
     */
    private var isSignIn = false
    private var listener: AuthRepository2? = null
    override val authType = AuthType.EmailOtp

    override fun setListener(listener: AuthRepository2?) {
        this.listener = listener
    }

    override suspend fun signInUnsupported(credential: Identifier) {
        throw RuntimeException("Not supported method")
    }

    override fun confirmUnsupported(request: ConfirmRequest): Any? {
        throw RuntimeException("Not supported method")
    }

    override suspend fun isAvailable(): Boolean {
        // Available only when the repository holds a stored account.
        return authRepository.loadStoredAccount() != null
    }

    override suspend fun clearSession() {
        authRepository.initData()
    }

    override suspend fun requestEmailOtp(email: Identifier) {
        val result = authRepository.sendOtp(IdentifierType.Email, email).toDownloadResult()
        if (result is ApiSuccess2) {
            isSignIn = result.data as Boolean
            resultState.post(OtpRequire(isSignIn))
        }
        if (result is ApiError2) {
            resultState.post(ErrorResult(result.error as Throwable))
        }
    }

    override suspend fun verifyEmailOtp(email: Identifier, unit: (value: Any?) -> Unit) {
        val user = authRepository.verifyOtp(IdentifierType.Email, email).toDownloadResult()
        if (user is ApiSuccess2) {
            val account = user.data as Account
            val signInMode = if (isSignIn) SignInMode.SIGN_IN else SignInMode.SIGN_UP
            // The listener is notified before SessionLoaded is posted.
            listener?.logAuthSuccess(account, signInMode, authType)
            resultState.post(SessionLoaded(account))
        }
        if (user is ApiError2) {
            resultState.post(ErrorResult(user.error as Throwable))
        }
    }

    override suspend fun linkAccountUnsupported(request: UpdatedCredential) {
        throw RuntimeException("Not supported method")
    }

    override fun dismiss() {}
}
