package valvovia

/**
 * One sign-in method (e-mail, phone, a social network) that PlayerRepository keeps by its
 * [authType]. Written from PlayerRepository's calls: the manager attaches itself to every method
 * when it is built, and on sign-out asks each one whether it is signed in and signs it out.
 */
interface Authenticator {
    val authType: AuthType

    fun attach(manager: AuthSessionManager)

    suspend fun isSignedIn(): Boolean

    suspend fun signOut()
}

/** The sign-in methods the manager is built with. */
typealias AuthenticatorSet = Set<@JvmSuppressWildcards Authenticator>
