// Stand-in for com.vk:android-sdk-core (not served by the registry): API settings and the storage
// that keeps the session.
package com.vk.api.sdk

import android.content.Context

class VKApiConfig(
    val context: Context,
    val appId: Int,
    val validationHandler: VKDefaultValidationHandler?,
) {
    val keyValueStorage: VKKeyValueStorage = VKKeyValueStorage(context)
}

class VKKeyValueStorage(context: Context) {
    private val prefs = context.getSharedPreferences("com.vkontakte.android_pref_name", Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
