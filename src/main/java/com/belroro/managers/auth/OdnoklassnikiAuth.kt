/*
 * Signs a user in through the Odnoklassniki SDK. launchAuth makes sure the SDK instance exists and
 * starts authorization from the current activity. The host must forward its activity result to
 * onActivityResult, after which the SDK calls this object back through onSuccess or onError.
 * onSuccess passes the access token to authProcess on scope, while onError logs the message and
 * posts an ApiException to authFailEvent. Both callbacks clear signUpFlag.
 */
package com.belroro.managers.auth

import android.content.Intent
import android.webkit.CookieManager
import com.belroro.R
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.util.OkAuthType
import timber.log.Timber

class OdnoklassnikiAuth(resReader: ResourceReader,
                        private val activityHelper: CurrentActivityHelper,
                        authRepository: AuthRepository,
                        val authSuccessEvent: SingleLiveEvent<Account>,
                        val authFailEvent: SingleLiveEvent<ApiException>

) : AbstractSocialAuth(authRepository), OkListener{
    override val socialType = SignInSocialType.ODNOKLASSNIKI
    /**
     * Stays null until initialize finds a current activity, and every SDK call below is skipped
     * while it is null.
     */
    private var sdk: Odnoklassniki? = null
    private val appId = resReader.getString(R.string.odnoklassniki_app_id)
    private val appKey = resReader.getString(R.string.odnoklassniki_app_key)
    private val redirectUri = "okauth://ok$appId"

    override suspend fun initialize(){
        activityHelper.getCurrentActivity()?.let {
            sdk = Odnoklassniki.createInstance(it, appId, appKey)
        }
    }

    override suspend fun launchAuth() {
        // Covers the case where no activity was current when initialize first ran, so creation is
        // retried before authorizing.
        if (sdk == null){
            initialize()
        }
        activityHelper.getCurrentActivity()?.let {
            sdk?.requestAuthorization(it, redirectUri, OkAuthType.ANY, "VALUABLE_ACCESS", "LONG_ACCESS_TOKEN")
        }
    }



    override suspend fun logout() {
        sdk?.let {
            it.clearTokens()
            // Removes every cookie held by the app's CookieManager, not only those set by this
            // login.
            CookieManager.getInstance().removeAllCookies(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sdk?.onAuthActivityResult(requestCode, resultCode, data, this)
    }

    override fun onSuccess(json: JSONObject) {
        // optString never returns null, so a missing key still yields a string for authProcess.
        val token = json.optString("access_token")
        scope.launch {
            // Only a login started through signUpFlag uses the token. Otherwise the token is
            // dropped. signUpFlag is cleared either way.
            signUpFlag?.let {
                authProcess(token, it)
            }
            signUpFlag = null
        }
    }

    override fun onError(error: String?) {
        reportError(error)
    }

    private fun reportError(message: String?) {
        // A null message becomes an empty string both in the log and in the exception sent to
        // authFailEvent.
        Timber.e(RuntimeException(message?: ""))
        signUpFlag = null
        authFailEvent.value = ApiException(9362, message?: "")
    }
}
