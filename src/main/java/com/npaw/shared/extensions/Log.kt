package com.npaw.shared.extensions

/**
 * The plugin's log. Each module logs through its own category (core here; balancer and analytics
 * are added by those modules), written to logcat under the category's tag.
 */
object Log {
    val core = Category("NPAW-Core")

    class Category(private val tag: String) {
        fun verbose(message: String) {
            android.util.Log.v(tag, message)
        }

        fun verbose(message: () -> String) {
            if (android.util.Log.isLoggable(tag, android.util.Log.VERBOSE)) android.util.Log.v(tag, message())
        }

        fun debug(message: String) {
            android.util.Log.d(tag, message)
        }

        fun debug(message: () -> String) {
            if (android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) android.util.Log.d(tag, message())
        }

        fun info(message: String) {
            android.util.Log.i(tag, message)
        }

        fun warn(message: String) {
            android.util.Log.w(tag, message)
        }

        fun error(message: String) {
            android.util.Log.e(tag, message)
        }
    }
}
