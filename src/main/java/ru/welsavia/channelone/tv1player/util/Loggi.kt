/*
 * Wraps android.util.Log with @JvmStatic methods for Java callers, plus lambda overloads (e, w)
 * that lack @JvmStatic and so are reached from Java only through INSTANCE. The shared tag starts
 * as "ValvoroTV".
 */
package ru.welsavia.channelone.tv1player.util

import android.util.Log

/**
 * The player SDK's log, written to logcat. Messages go under the tag set by setTag unless a tag is
 * given; a subTag is put in front of the message.
 */
object Loggi {
    /**
     * Volatile so that a tag set on one thread is seen by logging calls on other threads.
     */
    @Volatile
    private var tag = "ValvoroTV"

    @JvmStatic
    fun setTag(tag: String) {
        this.tag = tag
    }

    @JvmStatic
    fun d(message: String?) {
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun d(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun v(message: String?) {
        Log.v(tag, message.orEmpty())
    }

    @JvmStatic
    fun i(message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun i(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun e(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    fun e(block: () -> String) {
        // The lambda runs on every call, with no check of the log level first, so the message is
        // always built.
        Log.e(tag, block())
    }

    fun e(throwable: Throwable?, subTag: String? = null, block: () -> String) {
        // withSubTag turns subTag "net" and message "timeout" into "[net] timeout"; a null subTag
        // leaves the message unchanged.
        Log.e(tag, withSubTag(subTag, block()), throwable)
    }

    fun w(block: () -> String) {
        Log.w(tag, block())
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun warning(message: String, details: Any?) {
        // details go through a string template, so a null appears as "null", for example "retry:
        // null".
        Log.w(tag, "$message: $details")
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    private fun withSubTag(subTag: String?, message: String) =
        if (subTag == null) message else "[$subTag] $message"
}
