// Stand-in for com.yandex.android:authsdk: the SDK options (see YandexAuthSdk.kt).
package com.yandex.authsdk

import android.content.Context

class YandexAuthOptions(val context: Context, val loggingEnabled: Boolean = false)
