/*
 * Runs a social-account sign-in, sign-up or unbind through the auth repository and reports each
 * outcome as a success or fail event. signIn and signUp record the mode and an optional caller
 * check, then call the subclass's launchAuth. authProcess takes a token and reads that stored
 * check, so the entry call must come first. authProcess binds or checks the account, signs in,
 * then notifies the attached AccountManager and emits the result. Every emission casts this to
 * YandexAuth, so instances must be of that type.
 */
package com.belroro.managers.auth

import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.AuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

abstract class AbstractSocialAuth(
    private val authRepository: AuthRepository
) : AuthWithSuccessListener {
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the others launched on
     * this IO scope.
     */
    protected val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var accountManager: AccountManager? = null

    override fun attachManager(accountManager: AccountManager?) {
        this.accountManager = accountManager
    }

    /**
     * True for sign-up, false for sign-in, and null when no flow is in progress. It is cleared
     * only after a successful authProcess.
     */
    protected var signUpFlag: Boolean? = null

    /**
     * Kept from signIn until authProcess. When it is null, sign-in skips the existence check.
     */
    private var checkIfAccountExists: (suspend () -> Boolean)? = null
    override suspend fun signIn(signInUp: SignInUp, checkIfAccountExists: (suspend () -> Boolean)?) {
        signUpFlag = false
        this.checkIfAccountExists = checkIfAccountExists
        launchAuth()
    }

    override suspend fun signUp(signInUp: SignInUp) {
        signUpFlag = true
        // Sign-up never consults the caller's check, so any check left from an earlier signIn is
        // dropped here.
        checkIfAccountExists = null
        launchAuth()
    }

    override suspend fun confirmSignUp(signInUp: SignInUp) {
        throw RuntimeException("Not supported method")
    }

    override suspend fun checkSession() {
        unbind()
    }

    override suspend fun updateCredential(credential: UpdatedCredential) {
        throw RuntimeException("Not supported method")
    }

    abstract val socialType: SignInSocialType

    abstract suspend fun launchAuth()

    /**
     * An unbind error, or a missing local account afterwards, emits a fail event with code 0.
     * Otherwise the local account is emitted as a success.
     */
    private suspend fun unbind() {
        val result = authRepository.unBindSocial(socialType)
        withContext(Dispatchers.Main) {
            if (result.hasError()) {
                (this@AbstractSocialAuth as YandexAuth).failEvent.emit(ApiException(0, ""))
            } else {
                when (val authorize = authRepository.getLocalAccount()) {
                    null -> (this@AbstractSocialAuth as YandexAuth).failEvent.emit(ApiException(0, ""))
                    else -> {
                        // Only YANDEX notifies the account manager. Other types skip it, but the
                        // success event is still emitted.
                        accountManager?.run {
                            when (socialType) {
                                SignInSocialType.YANDEX -> onAuthSuccess(
                                    authorize,
                                    AuthEventType.UNKNOWN,
                                    AuthType.YA
                                )
                                else -> Unit
                            }
                        }
                        (this@AbstractSocialAuth as YandexAuth).successEvent.emit(authorize)
                    }
                }
            }
        }
    }

    /**
     * With signUp=true, the account is bound first, and a bind error logs out, emits a fail and
     * returns false. With signUp=false and a check set, checkAccount runs. If the account is
     * unknown and the check returns false, the flow stops before signInSocial.
     */
    suspend fun authProcess(token: String, signUp: Boolean): Boolean {
        val isNewSocialAccount = signUp
        if (isNewSocialAccount) {
            val resultAuthSocial = authRepository.bindSocial(
                type = socialType,
                up = SignInUp.signInOrSignUpSocial(token)
            )
            if (resultAuthSocial.hasError()) {
                // Logout and the fail emission run on Main. Other paths emit from the caller's
                // context.
                withContext(Dispatchers.Main) {
                    (this@AbstractSocialAuth as YandexAuth).logout()
                    (this@AbstractSocialAuth as YandexAuth).failEvent.emit(ApiException(0, ""))
                }
                return false
            }
        } else {
            if (checkIfAccountExists != null) {
                val resultAuthSocial = authRepository.checkAccount(
                    type = socialType,
                    up = SignInUp.signInOrSignUpSocial(token)
                )

                if (resultAuthSocial.hasError()) {
                    (this as YandexAuth).logout()
                    return emitError(resultAuthSocial.error)
                } else {
                    // The social account is not known yet: the caller decides whether to go on
                    if (!resultAuthSocial.data.exists) {
                        val commitSignIn = checkIfAccountExists!!.invoke()
                        if (!commitSignIn) {
                            (this as YandexAuth).failEvent.emit(ApiException(9362, ""))
                            return false
                        }
                    }
                }
            }
        }
        val loginWithSocialAccount = authRepository.signInSocial(
            type = socialType,
            up = SignInUp.signInOrSignUpSocial(token)
        )
        // Sign-up is reported as UNKNOWN and sign-in as SIGN_IN.
        val authEventType = when {
            signUp -> AuthEventType.UNKNOWN
            else -> AuthEventType.SIGN_IN
        }
        return if (!loginWithSocialAccount.hasError()) {
            accountManager?.run {
                when (socialType) {
                    SignInSocialType.YANDEX -> onAuthSuccess(loginWithSocialAccount.data, authEventType, AuthType.YA)
                    else -> Unit
                }
            }
            (this as YandexAuth).successEvent.emit(loginWithSocialAccount.data)
            // The state is reset only on success. Failure paths leave the mode and check set until
            // the next signIn or signUp.
            signUpFlag = null
            checkIfAccountExists = null
            true
        } else {
            (this as YandexAuth).logout()
            emitError(loginWithSocialAccount.error)
        }
    }

    /**
     * An AuthException keeps its code and message. Any other throwable, including null, becomes
     * code -1 with an empty message. It always returns false, so callers can return its result
     * directly.
     */
    private suspend fun emitError(t: Throwable?): Boolean {
        (this as YandexAuth).failEvent.emit(
            when (t) {
                is AuthException -> ApiException(t.code, t.message)
                else -> ApiException(-1, "")
            }
        )
        return false
    }
}
