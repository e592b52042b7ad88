/*
 * Runs a task for at most three attempts and returns its first SuccessResult; each RetryResult or
 * thrown Exception uses up one attempt.
 */
package com.microsoft.clarity.util

import com.microsoft.clarity.exceptions.RetryExhaustedException

internal object RetryRunner {
    fun runWithRetry(task: () -> TaskResult): SuccessResult {
        var attempt = 0
        while (attempt < 3) {
            try {
                when (val result = task()) {
                    is SuccessResult -> return result
                    is RetryResult -> attempt++
                }
            } catch (e: Exception) {
                attempt++
                if (attempt >= 3) {
                    throw e
                }
            }
        }
        // Reached only when the third attempt returned RetryResult.
        throw RetryExhaustedException(3)
    }
}
