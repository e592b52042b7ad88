/*
 * Declares a logging contract: a lazily resolved level plus a log call with an optional throwable.
 */
package com.vk.api.sdk.utils.log

interface Logger {
    val logLevel: Lazy<LogLevel>

    fun log(level: LogLevel, message: String?, throwable: Throwable? = null)

    enum class LogLevel {
        VERBOSE, DEBUG, WARNING, ERROR, NONE
    }
}
