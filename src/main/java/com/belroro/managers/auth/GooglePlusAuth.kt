/*
 * Runs Google sign-in for the social-auth base class. launchAuth builds a GoogleSignInClient that
 * requests email, if none exists yet, and starts its sign-in intent under RC_SIGN_IN; the host
 * must forward the activity result to onActivityResult. That handler reads the signed-in account,
 * turns its granted scopes into an OAuth2 token and passes it to authProcess with the inherited
 * signUpFlag. Failures are logged and posted on authFailEvent, and signUpFlag is cleared after
 * every handled result.
 */
package com.belroro.managers.auth

import android.content.Intent
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.SingleLiveEvent
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GooglePlusAuth(
    private val activityHelper: CurrentActivityHelper,
    authRepository: AuthRepository,
    private val authSuccessEvent: SingleLiveEvent<Account>,
    private val authFailEvent: SingleLiveEvent<ApiException>,
) : AbstractSocialAuth(authRepository) {

    companion object {
        /**
         * Request code that links a result in onActivityResult back to the intent started in
         * launchAuth; results with other codes are ignored.
         */
        private const val RC_SIGN_IN = 874
    }

    /**
     * Stays null while no current activity has been available, and in that case launchAuth and
     * logout do nothing.
     */
    var signInClient: GoogleSignInClient? = null
    override val socialType: SignInSocialType = SignInSocialType.GOOGLE_PLUS

    override suspend fun initialize() {
        val activity = activityHelper.getCurrentActivity() ?: return
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // The first client built is kept, so later calls do not replace it even if the current
        // activity has changed.
        if (signInClient == null) {
            signInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
        }
    }

    fun getAuthSuccessEvent(): SingleLiveEvent<Account> = authSuccessEvent

    fun getAuthFailEvent(): SingleLiveEvent<ApiException> = authFailEvent

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            scope.launch {
                run {
                    // Without an activity no token is requested, but signUpFlag is still cleared
                    // below.
                    val activity = activityHelper.getCurrentActivity() ?: return@run
                    try {
                        val account =
                            GoogleSignIn.getSignedInAccountFromIntent(data)
                                .getResult(ApiException::class.java)
                                ?: return@run
                        // Granted scopes are joined with spaces into the token scope, so two
                        // scopes A and B request "oauth2:A B".
                        val scope = account.grantedScopes.joinToString(" ")
                        // Throws when the signed-in account carries no Account; the catch below
                        // then reports it as a failure.
                        val acc = account.account!!
                        val token = GoogleAuthUtil.getToken(activity, acc, "oauth2:$scope")
                        // Login runs only when signUpFlag is set; otherwise the token is dropped.
                        signUpFlag?.let { authProcess(token, it) }

                    } catch (t: Throwable) {
                        Timber.e(t)
                        // Cleared before the failure event is posted, so an observer that reacts
                        // to the event sees no pending sign-up.
                        signUpFlag = null
                        withContext(Dispatchers.Main) {
                            // A network ApiException keeps its code, and its message with null
                            // turned into empty; any other Throwable is posted with code 9362 and
                            // an empty message.
                            if (t is com.belroro.repositories.source.network.exceptions.ApiException) {
                                authFailEvent.postValue(
                                    com.belroro.repositories.source.network.exceptions.ApiException(
                                        t.code,
                                        t.message.orEmpty()
                                    )
                                )
                            } else {
                                authFailEvent.postValue(
                                    com.belroro.repositories.source.network.exceptions.ApiException(
                                        9362,
                                        ""
                                    )
                                )
                            }
                        }
                    }
                }
                // Cleared after every handled result, including early returns, so each sign-in
                // needs signUpFlag set again.
                signUpFlag = null
            }
        }
    }

    /**
     * Does nothing if no client was ever built.
     */
    override suspend fun logout() {
        signInClient?.let { client ->
            client.signOut()
        }
    }

    override suspend fun launchAuth() {
        // Builds the client on first use; without a current activity no sign-in starts and no
        // event is posted.
        if (signInClient == null) initialize()
        val activity = activityHelper.getCurrentActivity()
        if (activity != null) {
            signInClient?.let { client ->
                activity.startActivityForResult(client.signInIntent, RC_SIGN_IN)
            }

        }
    }
}
