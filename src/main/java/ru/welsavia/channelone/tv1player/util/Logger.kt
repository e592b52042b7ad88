package ru.welsavia.channelone.tv1player.util

import android.util.Log

/**
 * Tagged log handed to the player implementation; writes to logcat. a() reports a caught
 * exception together with its message.
 */
open class Logger {
    open fun d(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    open fun w(tag: String, message: String?) {
        Log.w(tag, message.orEmpty())
    }

    open fun e(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    open fun a(message: String, throwable: Throwable) {
        Log.e(TAG, message + throwable.message, throwable)
    }

    private companion object {
        const val TAG = "ValvoroTV"
    }
}
