// Stand-in for com.microsoft.clarity:clarity (not served by the registry): the SDK's logger.
package com.microsoft.clarity.util

import android.util.Log

object ClarityLogger {
    fun e(message: String?, throwable: Throwable?) {
        Log.e("Clarity", message ?: "", throwable)
    }
}
