// Stand-in for com.yandex.android:authsdk (see YandexAuthSdk.kt): the ways a sign-in can be shown.
package com.yandex.authsdk.internal.strategy

enum class LoginType {
    NATIVE,
    CHROME_TAB,
    WEBVIEW,
}
