// Stand-in for com.vk:android-sdk-core (not served by the registry): told when the session expires.
package com.vk.api.sdk

interface VKTokenExpiredHandler {
    fun onTokenExpired()
}
