/*
 * Adapts Retrofit's callback-based Call to suspend functions by enqueuing it and resuming the
 * coroutine from the callback. All three turn a non-2xx response into HttpRequestException
 * carrying its status code. They differ in what success yields: await returns the body,
 * awaitResponse the whole Response, and awaitBody a nullable body. They also differ in how
 * transport failures are reported and in whether cancellation reaches the Call.
 */
package ru.welsavia.channelone.tv1player.util

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Not cancellable: cancelling the caller leaves the Call running. The body is required, so a
 * successful empty response fails with an "Empty data" exception.
 */
internal suspend fun <T> Call<T>.await(): T = suspendCoroutine { continuation ->
   enqueue(object : Callback<T> {
      override fun onFailure(call: Call<T>, t: Throwable) {
         // Timeouts are reported as 504 and unresolved hosts as 404, so callers see both as
         // HttpRequestException codes; other failures pass through unchanged.
         when (t) {
            is SocketTimeoutException -> continuation.resumeWithException(HttpRequestException(504))
            is UnknownHostException -> continuation.resumeWithException(HttpRequestException(404))
            else -> continuation.resumeWithException(t)
         }
      }

      override fun onResponse(call: Call<T>, response: Response<T>) {
         when (response.isSuccessful) {
            true -> {
               val data: T = response.body()
                  ?: return continuation.resumeWithException(Exception("Empty data"))
               continuation.resume(data)
            }
            else -> continuation.resumeWithException(HttpRequestException(response.code()))
         }
      }
   })
}


/**
 * Same error mapping as await, but a successful response is returned whole, headers included, even
 * when its body is empty.
 */
internal suspend fun <T> Call<T>.awaitResponse(): Response<T> = suspendCoroutine { continuation ->
   enqueue(object : Callback<T> {
      override fun onFailure(call: Call<T>, t: Throwable) {
         when (t) {
            is SocketTimeoutException -> continuation.resumeWithException(HttpRequestException(504))
            is UnknownHostException -> continuation.resumeWithException(HttpRequestException(404))
            else -> continuation.resumeWithException(t)
         }
      }

      override fun onResponse(call: Call<T>, response: Response<T>) {
         when (response.isSuccessful) {
            true -> continuation.resume(response)
            else -> continuation.resumeWithException(HttpRequestException(response.code()))
         }
      }
   })
}

/**
 * Like await, but cancelling the coroutine cancels the Call, and a successful response with no
 * body gives null. Non-2xx codes throw HttpRequestException.
 */
internal suspend fun <T> Call<T>.awaitBody(): T? = suspendCancellableCoroutine { continuation ->
   continuation.invokeOnCancellation { cancel() }
   enqueue(object : Callback<T> {
      // Unlike the other two, transport failures are rethrown as they are, without mapping to
      // status codes.
      override fun onFailure(call: Call<T>, t: Throwable) {
         continuation.resumeWithException(t)
      }

      override fun onResponse(call: Call<T>, response: Response<T>) {
         if (response.isSuccessful) {
            continuation.resume(response.body())
         } else {
            continuation.resumeWithException(HttpRequestException(response.code()))
         }
      }
   })
}
