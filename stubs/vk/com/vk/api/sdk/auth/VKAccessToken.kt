// Stand-in for com.vk:android-sdk-core (not served by the registry): the session token, stored in
// the SDK's key-value storage.
package com.vk.api.sdk.auth

import com.vk.api.sdk.VKKeyValueStorage

class VKAccessToken(val accessToken: String) {
    fun save(storage: VKKeyValueStorage) {
        storage.put(KEY, accessToken)
    }

    companion object {
        private const val KEY = "access_token"

        @JvmStatic
        fun restore(storage: VKKeyValueStorage): VKAccessToken? = storage.get(KEY)?.let { VKAccessToken(it) }

        @JvmStatic
        fun remove(storage: VKKeyValueStorage) {
            storage.remove(KEY)
        }
    }
}
