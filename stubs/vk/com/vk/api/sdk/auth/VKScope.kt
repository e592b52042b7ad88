// Stand-in for com.vk:android-sdk-core (not served by the registry): permissions asked at login.
package com.vk.api.sdk.auth

enum class VKScope { NOTIFY, FRIENDS, PHOTOS, OFFLINE, EMAIL }
