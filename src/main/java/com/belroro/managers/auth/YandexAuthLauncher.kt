/*
 * Process-wide holder for the Yandex login launcher and the callback that receives its login
 * result.
 */
package com.belroro.managers.auth

import androidx.activity.result.ActivityResultLauncher
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthResult

internal object YandexAuthLauncher {
    var resultLauncher: ActivityResultLauncher<YandexAuthLoginOptions>? = null
    var resultCallback: (YandexAuthResult) -> Unit = {}
}
