/*
 * Writes each message at or above a lazily supplied minimum level to Logcat under one fixed tag,
 * sending warnings and errors through the Sentry Logcat adapter instead of plain Log.
 */
package com.vk.api.sdk.utils.log

import android.util.Log

import io.sentry.android.core.SentryLogcatAdapter

open class DefaultApiLogger : Logger {

    override lateinit var logLevel: Lazy<Logger.LogLevel>

    override fun log(level: Logger.LogLevel, message: String?, tr: Throwable?) {
        // The level threshold follows enum order, so lower ordinals are dropped; logLevel must be
        // assigned before the first call, or the lateinit read throws.
        if (logLevel.value.ordinal > level.ordinal) {
            return
        }

        when (level) {
            Logger.LogLevel.VERBOSE -> Log.v("VKSdkApi", message, tr)
            Logger.LogLevel.DEBUG -> Log.d("VKSdkApi", message, tr)
            Logger.LogLevel.WARNING -> SentryLogcatAdapter.w("VKSdkApi", message, tr)
            Logger.LogLevel.ERROR -> SentryLogcatAdapter.e("VKSdkApi", message, tr)
            else -> Unit
        }
    }
}
