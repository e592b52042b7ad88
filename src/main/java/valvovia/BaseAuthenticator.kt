/*
 * Drives sign-in for one provider against AuthRepository. A subclass's doSignIn gets a code and
 * passes it to validateCredentials. That method checks the code silently through verify, or
 * interactively through approval and the stored callback. finishAuth then signs in, notifies the
 * listener and posts a success event. The start methods set callback and silentSignIn, which later
 * steps read or clear. authenticate restores an existing session instead. Repository errors are
 * posted as AuthErrorEvent, not thrown.
 */
package valvovia

import okhttp3.Authenticator

abstract class BaseAuthenticator(
    val authRepository: AuthRepository,
) : valvovia.Authenticator {
    val scope =
        ScopeFactory.createScope(DispatcherKey.pool + ComposeSerialUtils.createEmptyRle())
    /**
     * Set by startSignInWithCallback and cleared by startSignIn or a successful finishAuth. When
     * it is null, runAuthCallback skips approval and passes.
     */
    var callback: (suspend () -> Boolean)? = null
    /**
     * True after startSignIn and false after startSignInWithCallback. It goes back to null only
     * after a successful finishAuth.
     */
    var silentSignIn: Boolean? = null
    var listener: AuthRepository2? = null

    abstract val provider: SdkVendor

    abstract suspend fun doSignIn(silent: Boolean): Any?

    override fun getAuthType(): AuthType = when (provider) {
        SdkVendor.Yandex -> AuthType.Ya
        SdkVendor.Google -> AuthType.Google
    }

    /**
     * Silent path: a callback left from an earlier interactive attempt is dropped before
     * doSignIn(true) runs.
     */
    override suspend fun startSignIn(identifier: Identifier): Any? {
        silentSignIn = true
        callback = null
        return doSignIn(true)
    }

    override suspend fun startSignInWithCallback(
        identifier: Identifier,
        callback: suspend () -> Boolean,
    ): Any? {
        silentSignIn = false
        this.callback = callback
        return doSignIn(false)
    }

    override suspend fun signInUnsupported(identifier: Identifier): Any? =
        throw RuntimeException("Not supported method")

    /**
     * Returns Unit from runAuthentication, not a Boolean like the sign-in paths.
     */
    override suspend fun authenticate(): Any? = runAuthentication()

    override suspend fun refreshUnsupported(updatedCredential: UpdatedCredential): Any? =
        throw RuntimeException("Not supported method")

    override fun setListener(listener: AuthRepository2) {
        this.listener = listener
    }

    /**
     * Subclasses call this once doSignIn has a code. A false result means either the gate chosen
     * by isSilent failed or finishAuth failed.
     */
    suspend fun validateCredentials(
        code: String,
        isSilent: Boolean,
    ): Any? {
        val payload = ComposeHelpersKt.createTitleInfo(code)

        val passedValidation = when {
            isSilent -> checkAccess(payload)
            else -> runAuthCallback(payload)
        }

        if (!passedValidation) return false

        return finishAuth(payload, isSilent)
    }

    /**
     * On ApiError this gate also calls reportFailure before posting the error, which the
     * interactive gate does not do.
     */
    suspend fun checkAccess(identifier: Identifier): Boolean {
        return when (val outcome =
            authRepository.verify(
                provider = provider,
                identifier = identifier
            )) {
            is ApiError -> {
                reportFailure()
                events().post(
                    AuthErrorEvent(
                        cause = outcome.value.toAuthError()
                    )
                )
                false
            }

            is ApiSuccess -> {
                true
            }
        }
    }

    suspend fun runAuthCallback(identifier: Identifier): Boolean {
        // With no stored callback there is no one to ask, so the identifier passes straight on to
        // finishAuth.
        val callback = this.callback ?: return true
        return when (val approvalResult =
            authRepository.requestApproval(
                provider = provider,
                identifier = identifier
            )) {
            is ApiError -> {
                events().post(
                    AuthErrorEvent(
                        cause = approvalResult.value.toAuthError()
                    )
                )
                false
            }

            is ApiSuccess -> {
                // If access is already granted, the callback is never invoked. Otherwise its
                // answer decides, and a false answer posts AuthDeclinedEvent instead of an error.
                when {
                    approvalResult.value.isGranted() -> true
                    else -> {
                        val confirmed = callback.invoke()

                        if(!confirmed) events().post(
                            AuthDeclinedEvent
                        )

                        confirmed
                    }
                }
            }
        }
    }

    suspend fun finishAuth(
        identifier: Identifier,
        isSilent: Boolean,
    ): Any? {
        return when (val outcome = authRepository.signIn(
            provider = provider,
            identifier = identifier
        )) {
            is ApiError -> {
                // The error value is posted as is here, while the other error paths convert it
                // with toAuthError.
                events().post(
                    AuthErrorEvent(
                        cause = outcome.value
                    )
                )
                false
            }

            is ApiSuccess -> {
                val account = outcome.value
                listener?.onSignedIn(
                    account = account,
                    signInMode = when {
                        // Silent sign-ins report SignInMode.UNKNOWN, the same mode a restored
                        // session reports.
                        isSilent -> SignInMode.UNKNOWN
                        else -> SignInMode.SIGN_IN
                    },
                    authType = getAuthType()
                )
                events().post(
                    AuthSuccessEvent(
                        account = account
                    )
                )
                // State is cleared only on success. After a failure, callback and silentSignIn
                // keep the values the start method set.
                silentSignIn = null
                callback = null
                true
            }
        }
    }

    private suspend fun runAuthentication() {

        when (val result = authRepository.restoreSession(provider)) {
            is ApiError ->
                events().post(
                    AuthErrorEvent(
                        cause = result.value.toAuthError()
                    )
                )

            is ApiSuccess -> {
                // A restored session with no current account ends quietly, with no listener call
                // and no event.
                val account =
                    authRepository.currentAccount() ?: return
                listener?.onSignedIn(
                    account = account,
                    signInMode = SignInMode.UNKNOWN,
                    authType = getAuthType()
                )
                events().post(
                    AuthSuccessEvent(
                        account = account
                    )
                )
            }
        }
    }
}
