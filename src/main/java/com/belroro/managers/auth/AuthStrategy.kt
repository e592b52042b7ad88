/*
 * Routes each Auth call to one implementation chosen by the mutable authType, which starts as
 * EMAIL. All implementations are built once at construction and share the same repository and
 * success and fail event flows, so results reach listeners through those events rather than
 * through return values. attachManager and initialize go to every AuthType, not just the selected
 * one. Set authType before calling signIn, onActivityResult or logout, because each call reads it
 * at the moment it runs.
 */
package com.belroro.managers.auth

import android.content.Intent
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.models.UpdatedCredential
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.events.SingleFlowEvent

class AuthStrategy(
    dataStoreWrapper: DataStoreWrapper,
    authRepository: AuthRepository,
    singleEventAuthSuccess: SingleFlowEvent<Account>,
    singleEventAuthFail: SingleFlowEvent<ApiException>,
): AuthWithSuccessListener {

    /**
     * Read on every delegated call, so changing it mid-flow sends later steps, such as
     * confirmSignUp after signUp, to a different implementation.
     */
    var authType = AuthType.EMAIL

    private val authsByType = mapOf(
        AuthType.EMAIL to EmailAuth(
            authRepository,
            singleEventAuthSuccess,
            singleEventAuthFail
        ),
        AuthType.PHONE to PhoneAuth(
            authRepository,
            singleEventAuthSuccess,
            singleEventAuthFail
        ),
        AuthType.YA to YandexAuth(
            dataStoreWrapper,
            authRepository,
            singleEventAuthSuccess,
            singleEventAuthFail
        ),
        // Google, OK and VK sign-in services are not part of this build: their stand-in does nothing.
        AuthType.GP to StubAuth(),
        AuthType.OK to StubAuth(),
        AuthType.VK to StubAuth(),
    )

    override fun attachManager(manager: AccountManager?) {
        AuthType.entries.forEach {
            getAuth(it).attachManager(
                manager
            )
        }
    }

    override suspend fun initialize() {
        AuthType.entries.forEach {
            getAuth(it).initialize()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getAuth(authType).onActivityResult(requestCode, resultCode, data)
    }

    override suspend fun signIn(credentials: SignInUp, onFinish: (suspend () -> Boolean)?) {
        getAuth(authType).signIn(credentials, onFinish)
    }

    override suspend fun signUp(signInUp: SignInUp) {
        getAuth(authType).signUp(signInUp)
    }

    override suspend fun confirmSignUp(firstFactor: SignInUp) {
        getAuth(authType).confirmSignUp(firstFactor)
    }

    override suspend fun checkSession() {
        getAuth(authType).checkSession()
    }

    override suspend fun updateCredential(credential: UpdatedCredential) {
        getAuth(authType).updateCredential(credential)
    }

    /**
     * Throws IllegalArgumentException only when a type has no map entry; every current AuthType
     * value is mapped, so this happens only if the enum gains a value without a matching entry.
     */
    fun getAuth(authType: AuthType): AuthWithSuccessListener =
        authsByType[authType] ?: throw IllegalArgumentException("unknown type of Auth")

    override suspend fun logout() {
        getAuth(authType).logout()
    }

}
