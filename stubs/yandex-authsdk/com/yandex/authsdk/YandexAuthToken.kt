// Stand-in for com.yandex.android:authsdk: the OAuth token of a successful sign-in (see YandexAuthSdk.kt).
package com.yandex.authsdk

import java.io.Serializable

data class YandexAuthToken(val value: String, val expiresIn: Long = 0L) : Serializable
