package cloud.galvenor.mobile_sdk.logger

import android.util.Log

/**
 * Gives an SDK class log calls tagged with its own simple name.
 */
interface GalvenorLog {

    fun logWarn(message: String, error: Throwable? = null) {
        Log.w(this::class.java.simpleName, message, error)
    }
}
