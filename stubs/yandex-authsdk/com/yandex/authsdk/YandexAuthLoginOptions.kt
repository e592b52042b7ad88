// Stand-in for com.yandex.android:authsdk: the options of one sign-in (see YandexAuthSdk.kt).
package com.yandex.authsdk

import java.io.Serializable

data class YandexAuthLoginOptions(val loginHint: String? = null) : Serializable
