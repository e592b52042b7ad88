/*
 * Runs e-mail or phone authentication against an AuthRepository, choosing the flow from the
 * integer kind given at construction. Sign-up, sign-in and credential results go to an emit
 * helper. On success it reports to an optional listener and sends AuthSuccess on the event
 * channel; on failure it sends AuthFailure. The listener must be set through setListener before a
 * result arrives for the result to be logged.
 */
package valvovia

import okhttp3.Authenticator
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.ErrorHandler

class AuthFlowHandler(private val api: AuthRepository, val eventSink: EventChannel, val kind: Int) :
    valvovia.Authenticator {

        private var listener:AuthRepository2? = null

    /**
     * Only kind 1 reports Phone; 0 and any other value report Email.
     */
    override val authType: AuthType
        get() = if (kind == 1) AuthType.Phone else {
            AuthType.Email
        }

    // Mode 0 runs the e-mail flow, every other mode the phone flow.
    private val isEmail: Boolean
        get() = kind == 0




        override suspend fun sendVerificationCode(identifier: Identifier) {
            if (isEmail) {
                // The e-mail branch wraps the raw value through createNameInfo, with a null value
                // turned into an empty string, while the phone branch passes the identifier
                // unchanged. Success sends no event here, and errors go to ErrorHandler rather
                // than the channel.
                val id = createNameInfo(identifier.value ?: "")

                api.requestCode(IdentifierType.Email, identifier = id)
                    .onError {
                        ErrorHandler.handle(it.describe())
                    }
            } else {
                api.requestCode(IdentifierType.Phone, identifier)
                    .onError {
                        ErrorHandler.handle(it.describe())
                    }


            }
        }

        /**
         * Sign-up and sign-in differ only in the repository call and the SignInMode tag handed to
         * the emit helper.
         */
        override suspend fun signUp(identifier: Identifier) {
            if (isEmail) {
                val v = api.requestCodeForSignUp(
                    IdentifierType.Email,
                    identifier = identifier,
                )
                emitAuthResultEmail(v, SignInMode.SIGN_UP)

            } else {
                val v = api.requestCodeForSignUp(
                    IdentifierType.Phone,
                    identifier = identifier,
                )

                emitAuthResultPhone(v, SignInMode.SIGN_UP)
            }
        }

        override fun noOp() {
            // nothing todo
        }

        override fun unsupportedRequest(request: RequestType): Any {
            throw RuntimeException("Not supported method")
        }

        override fun getSink(): EventChannel {
            throw NullPointerException()
        }

        /**
         * True when the repository finds any session, false when findSession returns null.
         */
        override suspend fun isSessionActive(): Boolean {
            return api.findSession() != null
        }

        override suspend fun signIn(
            identifier: Identifier,
            function: (Any?) -> Unit
        ) {
            if (isEmail) {
                val v = api.requestCodeForSignIn(
                    IdentifierType.Email,
                    identifier = identifier,
                )

                emitAuthResultEmail(v, SignInMode.SIGN_IN)

            } else {
                val v = api.requestCodeForSignIn(IdentifierType.Phone, identifier)

                emitAuthResultPhone(v, SignInMode.SIGN_IN)
            }
        }

        /**
         * Only the phone flow supports this, and e-mail mode throws before touching the
         * repository. The result is tagged SignInMode.UNKNOWN.
         */
        override suspend fun signInWithCredentials(credential: UpdatedCredential) {
            if (isEmail) {
                throw RuntimeException("Not supported method");

            } else {
                val v = api.loginWithCredentials(
                   credential.phone,
                    credential.code,
                    credential.newPassword,
                )

                emitAuthResultPhone(v, SignInMode.UNKNOWN)
            }

        }

        override suspend fun signOut() {
            api.logout()
        }

    override fun setListener(listener: AuthRepository2) {
        this.listener = listener;
    }




    /**
     * Both blocks are registered on the result. The success block logs through the listener only
     * when one is set, then sends AuthSuccess, and failures reach the channel without logging. The
     * tag is fixed to Email here, whatever kind is.
     */
    suspend fun emitAuthResultEmail(v: ApiResult<Account>, fe: SignInMode) {
            v.onSuccess {
                listener?.logAuthSuccess(it,fe,AuthType.Email)

                this@AuthFlowHandler.eventSink.send(AuthSuccess(it))

            }
            v.onError {

                this@AuthFlowHandler.eventSink.send(AuthFailure(it))


            }
        }

        /**
         * Same as the e-mail helper, except the listener is told AuthType.Phone.
         */
        suspend fun emitAuthResultPhone(v: ApiResult<Account>, fe: SignInMode) {
            v.onSuccess {
                listener?.logAuthSuccess(it,fe,AuthType.Phone)

                this@AuthFlowHandler.eventSink.send(AuthSuccess(it))

            }
            v.onError {

                this@AuthFlowHandler.eventSink.send(AuthFailure(it))


            }


        }


}
