/*
 * Bridges OkHttp's callback-based enqueue to a suspending call. The coroutine resumes with the
 * response or the failure, and cancelling the coroutine cancels the HTTP call.
 */
package com.npaw.core.util.extensions

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Response

/**
 * Suspend extension that allows suspend [Call] inside coroutine
 */
internal suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = OkHttpContinuationCallback(this, continuation)
        enqueue(callback)
        continuation.invokeOnCancellation(callback)
    }
}
