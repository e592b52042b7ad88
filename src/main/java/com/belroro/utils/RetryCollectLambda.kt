/*
 * Suspending call that ignores its scope and always throws NullPointerException.
 */
package com.belroro.utils

import kotlinx.coroutines.CoroutineScope

internal class RetryCollectLambda {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        throw NullPointerException()
    }
}
