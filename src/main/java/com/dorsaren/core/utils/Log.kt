/*
 * Forwards debug, info and error messages to android.util.Log under the fixed TAG unless the
 * caller passes its own tag; error writes at error level under TAG, just as e(message) does.
 */
package com.dorsaren.core.utils

/**
 * The engine's log, written to logcat under one tag unless a tag is given.
 */
object Log {
    private const val TAG = "TLPRT_ANDRD"

    fun d(message: String) {
        android.util.Log.d(TAG, message)
    }

    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun i(message: String) {
        android.util.Log.i(TAG, message)
    }

    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    fun e(message: String) {
        android.util.Log.e(TAG, message)
    }

    fun e(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }

    /**
     * The lambda runs on every call, so inlining only spares a function object, not the building
     * of the message.
     */
    inline fun d(message: () -> String) = d(message())

    inline fun i(message: () -> String) = i(message())

    inline fun e(message: () -> String) = e(message())

    fun error(message: String) {
        android.util.Log.e(TAG, message)
    }
}
