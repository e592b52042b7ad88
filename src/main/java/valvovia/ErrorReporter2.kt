package valvovia

import android.util.Log

/** Reports failures the code does not recover from. */
object ErrorReporter2 {

    private const val TAG = "ErrorReporter"

    /** Writes the message to the error log; the caller goes on. */
    @JvmStatic
    fun report(message: String) {
        Log.e(TAG, message)
    }

    /** Writes the failure to the error log; the caller goes on. */
    @JvmStatic
    fun report(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
