/*
 * Signs users in through the VK SDK and passes the access token, with signUpFlag, to authProcess
 * from the base class. initialize should run before launchAuth so the SDK is set up. launchAuth
 * either reuses a token the SDK has stored or opens the VK login screen, whose result returns
 * through onActivityResult. Failed logins are posted to authFailEvent.
 */
package com.belroro.managers.auth

import android.content.Intent
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.SingleLiveEvent
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKDefaultValidationHandler
import com.vk.api.sdk.VKTokenExpiredHandler
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import kotlinx.coroutines.launch

internal class VkAuth(
    private val activityHelper: CurrentActivityHelper,
    authRepository: AuthRepository,
    singleEventAuthSuccess: SingleLiveEvent<Account>,
    singleEventAuthFail: SingleLiveEvent<ApiException>,
) : AbstractSocialAuth(authRepository) {
    val authSuccessEvent = singleEventAuthSuccess
    val authFailEvent: SingleLiveEvent<ApiException> = singleEventAuthFail

    override val socialType = SignInSocialType.VKONTAKTE

    private val tokenTracker = object : VKTokenExpiredHandler {
        override fun onTokenExpired() {
        }
    }

    override suspend fun initialize() {
        VK.addTokenExpiredHandler(tokenTracker)
        // The expiry handler is added even without a current activity, but in that case the SDK
        // itself is not initialized.
        activityHelper.getCurrentActivity()?.let {
            VK.initialize(it.applicationContext)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val vkCallback = object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                scope.launch {
                    // A null signUpFlag skips authProcess. The flag is cleared either way, so a
                    // later login does not reuse it.
                    signUpFlag?.let { remember ->
                        authProcess(token.accessToken, remember)
                    }
                    signUpFlag = null
                }
            }

            override fun onLoginFailed(errorCode: Int) {
                signUpFlag = null
                authFailEvent.postValue(ApiException(9362, ""))
            }
        }

        VK.onActivityResult(requestCode, resultCode, intent, vkCallback)
    }

    override suspend fun logout() {
        VK.logout()
    }

    override suspend fun launchAuth() {
        // Without a current activity, nothing is launched and no event is posted.
        val activity = activityHelper.getCurrentActivity() ?: return

        // With no session, login opens the VK screen, and the outcome arrives later in
        // onActivityResult.
        if (!VK.isLoggedIn()) {
            VK.login(activity, listOf(VKScope.OFFLINE, VKScope.EMAIL))
        } else {
            val appId = VK.getAppId(activity)
            val vkConfig = VKApiConfig(activity, appId, VKDefaultValidationHandler(activity))
            val vkCurrentToken = VKAccessToken.restore(vkConfig.keyValueStorage)

            // Unlike onLogin, this path passes a null signUpFlag as false. If no token is stored
            // although isLoggedIn was true, the session is logged out and a fresh login starts.
            if (vkCurrentToken != null) {
                authProcess(vkCurrentToken.accessToken, signUpFlag == true)
            } else {
                logout()
                VK.login(activity, listOf(VKScope.OFFLINE, VKScope.EMAIL))
            }
        }
    }
}
