/*
 * Guards logic so that an Exception yields false instead of escaping, unless rethrowErrors is set;
 * runOnUiThread passes this guarded call, without rethrow, to TaskRunner.
 */
package com.microsoft.clarity.util

import com.microsoft.clarity.store.ClarityConfigStore

object SafeRunner {
    fun runOnUiThread(logic: () -> Unit, onError: ((Exception) -> Unit)? = null, onFinally: (() -> Unit)? = null): Boolean {
        // The log sink may not be initialized yet
        val logSink = try {
            ClarityConfigStore.logSink
        } catch (e: Exception) {
            // A sink that cannot be read is passed as null rather than aborting the call.
            null
        }
        return TaskRunner.run(sectionName = "Clarity_UIThreadWork", logSink = logSink, block = SafeCallWrapper(logic, false, onError, onFinally))
    }

    fun runSafely(logic: () -> Unit, rethrowErrors: Boolean = false, onError: ((Exception) -> Unit)? = null, onFinally: (() -> Unit)? = null): Boolean =
        try {
            logic()
            true
        } catch (e: Exception) {
            onError?.let {
                // A failure inside onError is only logged, so the original exception still decides
                // the result.
                try {
                    it(e)
                } catch (innerThrowable: Exception) {
                    ClarityLogger.e(innerThrowable.message, innerThrowable)
                }
            }
            if (rethrowErrors) throw e else false
        } finally {
            // Runs after success, failure and rethrow alike.
            onFinally?.invoke()
        }
}
