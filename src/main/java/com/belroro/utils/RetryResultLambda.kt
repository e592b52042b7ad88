/*
 * Suspending call that never returns a value because it always throws NullPointerException.
 */
package com.belroro.utils

internal class RetryResultLambda {
    suspend operator fun invoke(): Any {
        throw NullPointerException()
    }
}
