// Stand-in for com.vk:android-sdk-core / android-sdk-api (not served by the registry). The session
// lives in the app's preferences; login opens no VK screen, so it ends in onLoginFailed when the
// activity result comes back.
package com.vk.api.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope

object VK {
    const val LOGIN_REQUEST_CODE = 282

    private val expiredHandlers = mutableListOf<VKTokenExpiredHandler>()
    private var config: VKApiConfig? = null

    @JvmStatic
    fun initialize(context: Context) {
        config = VKApiConfig(context, getAppId(context), VKDefaultValidationHandler(context))
    }

    @JvmStatic
    fun addTokenExpiredHandler(handler: VKTokenExpiredHandler) {
        expiredHandlers.add(handler)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = config?.let { VKAccessToken.restore(it.keyValueStorage) } != null

    @JvmStatic
    fun login(activity: Activity, scopes: Collection<VKScope>) {
        // No VK app or web login is available here; the request just waits for its result.
    }

    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean {
        if (requestCode != LOGIN_REQUEST_CODE) return false
        val token = data?.getStringExtra("access_token")
        if (resultCode == Activity.RESULT_OK && token != null) {
            val accessToken = VKAccessToken(token)
            config?.let { accessToken.save(it.keyValueStorage) }
            callback.onLogin(accessToken)
        } else {
            callback.onLoginFailed(VKAuthCallback.AUTH_CANCELED)
        }
        return true
    }

    @JvmStatic
    fun logout() {
        config?.let { VKAccessToken.remove(it.keyValueStorage) }
    }

    @JvmStatic
    fun getAppId(context: Context): Int {
        val id = context.resources.getIdentifier("com_vk_sdk_AppId", "integer", context.packageName)
        return if (id != 0) context.resources.getInteger(id) else 0
    }
}
