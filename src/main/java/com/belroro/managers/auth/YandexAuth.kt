/*
 * Runs Yandex social sign-in. launchAuth opens the SDK login screen through the launcher
 * registered on YandexAuthLauncher, and the SDK result comes back to handleActivityResult. A
 * successful token is passed to authProcess together with the pending sign-up flag. The token is
 * saved in the data store only when that call returns true. Failures and cancellations go out on
 * failEvent, and logout clears the saved token by writing an empty string.
 */
package com.belroro.managers.auth

import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.events.SingleFlowEvent
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthResult
import kotlinx.coroutines.launch

class YandexAuth(
    private val dataStoreWrapper: DataStoreWrapper,
    authRepository: AuthRepository,
    val successEvent: SingleFlowEvent<Account>,
    val failEvent: SingleFlowEvent<ApiException>
) : AbstractSocialAuth(authRepository) {

    override val socialType: SignInSocialType = SignInSocialType.YANDEX

    init {
        // Each construction overwrites this shared callback, so results reach only the most
        // recently created instance.
        YandexAuthLauncher.resultCallback = ::handleActivityResult
    }

    override suspend fun initialize() { }

    override suspend fun logout() {
        dataStoreWrapper.set(TOKEN_KEY, "")
    }

    override suspend fun launchAuth() {
        val loginOptions = YandexAuthLoginOptions()
        val resultLauncher = YandexAuthLauncher.resultLauncher
            ?: throw IllegalStateException("YandexAuthLauncher.init() was not called")
        resultLauncher.launch(loginOptions)
    }

    private fun handleActivityResult(result: YandexAuthResult) {
        when (result) {
            is YandexAuthResult.Success -> {
                val token = result.token
                scope.launch {
                    val signUp = signUpFlag
                    // With no pending flag no sign-in or sign-up is in progress, so the token is
                    // dropped.
                    if (signUp == null) {
                        signUpFlag = null
                        return@launch
                    }

                    if (authProcess(token.value, signUp)) {
                        dataStoreWrapper.set(TOKEN_KEY, token.value)
                    }

                    // The flag is cleared after the attempt, so a repeated success callback for
                    // the same attempt finds null and is ignored.
                    signUpFlag = null
                }
            }
            is YandexAuthResult.Failure -> {
                failEvent.emit(ApiException(9362, result.exception.message ?: ""))
            }
            YandexAuthResult.Cancelled -> {
                failEvent.emit(ApiException(9362, ""))
            }
        }
    }

    companion object {
        private val TOKEN_KEY = stringPreferencesKey("YANDEX_TOKEN")
    }
}
