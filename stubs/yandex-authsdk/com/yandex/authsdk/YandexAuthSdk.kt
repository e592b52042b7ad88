// Stand-in for com.yandex.android:authsdk (Yandex ID sign-in, not served by the registry). There is
// no Yandex account on this machine: a sign-in answers at once, without starting any activity, with
// YandexAuthSdk.nextResult, which is a cancelled sign-in unless a test sets another result.
// YandexAuthResult and YandexAuthSdkImpl are the project's own files (src/main/java/com/yandex/authsdk).
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface YandexAuthSdk {

    /** Launched with the login options; delivers the sign-in result. */
    val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>
        get() = StandInContract

    companion object {
        /** What the next sign-in answers; tests may set a Success or Failure. */
        @JvmStatic
        var nextResult: YandexAuthResult = YandexAuthResult.Cancelled

        @JvmStatic
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdkImpl()
    }
}

private object StandInContract : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {

    override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent = Intent()

    /** Answers without launching, so createIntent is never used. */
    override fun getSynchronousResult(
        context: Context,
        input: YandexAuthLoginOptions,
    ): SynchronousResult<YandexAuthResult> = SynchronousResult(YandexAuthSdk.nextResult)

    override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult = YandexAuthSdk.nextResult
}
