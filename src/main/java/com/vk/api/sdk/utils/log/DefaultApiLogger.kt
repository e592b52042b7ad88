package com.vk.api.sdk.utils.log

import android.util.Log

import io.sentry.android.core.SentryLogcatAdapter

open class DefaultApiLogger : Logger {

    lateinit var a: Lazy<Logger.LogLevel>

    fun a(level: Logger.LogLevel, message: String?, tr: Exception?) {
        // Drops any level whose ordinal is below the threshold's; the threshold is read through
        // the Lazy on every call.
        if (a.value.ordinal > level.ordinal) {
            return
        }

        when (level) {
            Logger.LogLevel.VERBOSE -> Log.v("VKSdkApi", message, tr)
            Logger.LogLevel.DEBUG -> Log.d("VKSdkApi", message, tr)
            // Warnings and errors go through SentryLogcatAdapter instead of plain Log.
            Logger.LogLevel.WARNING -> SentryLogcatAdapter.g("VKSdkApi", message, tr)
            Logger.LogLevel.ERROR -> SentryLogcatAdapter.d("VKSdkApi", message, tr)
            else -> Unit
        }
    }
}
