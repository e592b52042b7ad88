/*
 * Signs a user in with Google and keeps the resulting token in a settings store, so sign-in state
 * can be read back later. The credential request is built once from the configured client id. A
 * client object is created lazily from the current activity. doSignIn creates that client if it is
 * missing, then resolves a credential. It stores the token only when the inherited silentSignIn is
 * set and validateCredentials accepts the token; otherwise it emits a cancellation or failure
 * event on the channel. logout blanks the stored token before signing the client out, and
 * isLoggedIn is true only while a non-empty token is stored.
 */
package valvovia

import androidx.credentials.exceptions.GetCredentialCancellationException
import java.io.Serializable

class GoogleAuthProvider(
    val activityProvider: ActivityProvider,
    config: AuthConfig,
    authRepository: AuthRepository,
    val tokenStore: SettingsStore,
    val callback2: EventChannel
) : BaseAuthenticator(authRepository) {

    /**
     * Stays null until initClient finds an activity; if it is still null when resolveCredential
     * runs, that call ends in its catch branch.
     */
    var googleClient: MutationGuard? = null
    val requestOptions: SignInRequest
    val providerType: SdkVendor = SdkVendor.Google

    companion object {
        val LOG = LazyValue(GoogleAuthProvider::class.java.simpleName)
        val GOOGLE_TOKEN_KEY = TextValue("GOOGLE_TOKEN")
    }

    init {
        val start = config.googleClientId
        val option = GoogleSignInOption(start)
        val requestOption = SignInRequest(ArrayList<GoogleSignInOption>().apply { add(option) }.toList())
        this.requestOptions = requestOption
    }

    override fun eventChannel(): EventChannel {
        return this.callback2
    }

    override fun initClient() {
        val activity = this.activityProvider.currentActivity()
        // The client is created at most once, so later calls keep the first client even if the
        // current activity has changed.
        if (activity != null && this.googleClient == null) {
            this.googleClient = MutationGuard(activity)
        }
    }

    override suspend fun doSignIn(silent: Boolean) {
        if (this.googleClient == null) {
            this.initClient()
        }
        // The result is the token string, a Failure wrapping the exception, or null when no logger
        // is set.
        val loginResult = resolveCredential()
        if (loginResult !is Failure) {
            val token = loginResult as String
            val callback = this.silentSignIn
            if (callback != null && this.validateCredentials(token, silent)) {
                this.tokenStore.putString(GOOGLE_TOKEN_KEY, token)
            }
            // The pending callback is cleared after every non-Failure attempt, whether or not the
            // token was stored.
            this.silentSignIn = null
        }
        
        val exception = CatchingResult.exceptionOrNull(loginResult)
        if (exception != null) {
            // A cancelled credential request is reported as AuthCancelled; any other exception is
            // reported as AuthFailed carrying this provider's auth type.
            val error = if (exception is GetCredentialCancellationException) {
                AuthCancelled.INSTANCE
            } else {
                AuthFailed(this.getAuthType())
            }
            this.callback2.emit(error)
        }
    }

    override suspend fun logout() {
        try {
            // The token is blanked first, so isLoggedIn reports false even when no client exists
            // or signOut throws.
            this.tokenStore.putString(GOOGLE_TOKEN_KEY, "")
            val client = this.googleClient ?: return
            MutationGuard.signOut(client, ClearStateRequest())
        } catch (e: Exception) {
            val message = StringBuilderUtils.join("Error logout: ", e.localizedMessage)
            val tag = LogTags.DEFAULT
            if (EmptyMarker7.logger != null) {
                MutationGuard.log(LogLevel2.ERROR, tag, null, message)
            } else {
                ErrorReporter2.fail("logger must be initialized first")
            }
        }
    }

    override suspend fun isLoggedIn(): Boolean {
        // An empty default makes a missing key count the same as logged out.
        val token = this.tokenStore.getString(GOOGLE_TOKEN_KEY, "")
        return token.length > 0
    }

    override fun getProvider(): SdkVendor {
        return this.providerType
    }

    suspend fun resolveCredential(): Serializable? {
        val activity = this.activityProvider.currentActivity()
        // Without an activity the client is never consulted and the caller receives a Failure.
        if (activity == null) {
            return Failure(RuntimeException("activity not found"))
        }

        try {
            val result = this.googleClient?.let { client ->
                MutationGuard.getCredential(client, activity, this.requestOptions)
            }
            val credential = result!!.credential()
            val bundle = credential.data()
            val credentialObj = PluralFormatter.parseCredential(bundle)
            return credentialObj.token()
        } catch (e: Exception) {
            val message = "${e.localizedMessage}"
            val logger = LOG
            if (EmptyMarker7.logger != null) {
                MutationGuard.log(LogLevel2.ERROR, logger, e, message)
                return Failure(e)
            }
            // When no logger is set, the error is reported and null is returned instead of a
            // Failure.
            ErrorReporter2.fail("logger must be initialized first")
            return null
        }
    }
}
