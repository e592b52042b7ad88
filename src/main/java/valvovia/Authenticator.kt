package valvovia

/**
 * One sign-in method (e-mail, phone, a social network) that DefaultAccountManager keeps by its
 * [authType]. The manager sets itself as the listener of every method when it is built, and on
 * sign-out asks each one whether it is available and clears its session. The members follow
 * EmailOtpAuthenticator's overrides; the steps a method does not support throw.
 */
interface Authenticator {
    val authType: AuthType

    /** Where the method posts its steps and results (a code was sent, the session loaded, an error). */
    val resultState: EventChannel

    fun setListener(listener: AuthSessionManager?)

    suspend fun signInUnsupported(credential: Identifier)

    fun confirmUnsupported(request: ConfirmRequest): Any?

    suspend fun isAvailable(): Boolean

    suspend fun clearSession()

    suspend fun requestEmailOtp(email: Identifier)

    suspend fun verifyEmailOtp(email: Identifier, unit: (value: Any?) -> Unit)

    suspend fun linkAccountUnsupported(request: UpdatedCredential)

    fun dismiss()
}

/** The sign-in methods the manager is built with. */
typealias AuthenticatorSet = Set<@JvmSuppressWildcards Authenticator>
