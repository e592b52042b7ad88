/*
 * Adapts one OkHttp call to a coroutine continuation. It serves both as the Callback passed to
 * enqueue and as the cancellation handler. On success it resumes with the response and closes it
 * if the coroutine was already cancelled; on failure it resumes with the IOException.
 */
package com.npaw.core.util.extensions

import java.io.IOException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class OkHttpContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response) { _, _, _ -> response.close() }
    }

    override fun invoke(cause: Throwable?) {
        // runCatching keeps any exception thrown by call.cancel out of the cancellation handler.
        runCatching { call.cancel() }
    }
}
