// Stand-in for com.yandex.android:authsdk: the error of a failed sign-in (see YandexAuthSdk.kt).
package com.yandex.authsdk

class YandexAuthException(message: String? = null) : Exception(message)
