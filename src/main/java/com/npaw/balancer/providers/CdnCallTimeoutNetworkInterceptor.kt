package com.npaw.balancer.providers

import com.npaw.balancer.models.api.CdnCallTimeoutTag
import com.npaw.balancer.models.api.TrialTag
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer

/**
 * Network interceptor that arms a coroutine deadline for every call tagged with
 * a [CdnCallTimeoutTag] of positive timeout; when the deadline fires the call
 * is cancelled.
 *
 * The deadline is released the instant any of the following happens:
 *  - `proceed()` returns without a body,
 *  - the caller closes the body,
 *  - the body's [ForwardingSource.read] returns EOF or throws,
 *  - `proceed()` throws.
 *
 * A trial-tagged call routes through [TrialDeadlineController.arm] instead of
 * a raw coroutine and is registered in [TrialDeadlineRegistry].
 *
 * When no [CdnCallTimeoutTag] is attached the interceptor passes through.
 */
internal class CdnCallTimeoutNetworkInterceptor(
    private val scopeProvider: () -> CoroutineScope,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Calls without a timeout tag, or with a zero or negative timeout, pass through with no
        // deadline armed.
        val tag = chain.request().tag(CdnCallTimeoutTag::class.java) ?: return chain.proceed(chain.request())
        if (tag.timeoutMs <= 0L) return chain.proceed(chain.request())

        val call = chain.call()
        val wireUrl = chain.request().url
        val trialTag = chain.request().tag(TrialTag::class.java)

        // Trial calls register their controller so that ControllerHandle can later cancel it and
        // unregister the call, which frees the trial slot.
        val handle: DeadlineHandle = if (trialTag != null) {
            Log.balancer.debug("Trial deadline armed for url=$wireUrl (baselineMs=${tag.timeoutMs})")
            val controller = TrialDeadlineController(scopeProvider(), call, trialTag, wireUrl)
            TrialDeadlineRegistry.register(call, controller)
            controller.arm(tag.timeoutMs.toLong())
            ControllerHandle(call, controller)
        } else {
            val deadline = scopeProvider().launch {
                delay(tag.timeoutMs.toLong())
                Log.balancer.info("Call timeout reached for url=$wireUrl (timeoutMs=${tag.timeoutMs}), cancelling")
                call.cancel()
            }
            JobHandle(deadline)
        }

        // Release the deadline before rethrowing, so no timer or registry entry outlives a call
        // that never produced a response.
        val response = try {
            chain.proceed(chain.request())
        } catch (e: Throwable) {
            handle.cancel()
            throw e
        }

        // With no body there is nothing left to stream, so the deadline ends with the headers.
        val body = response.body ?: run {
            handle.cancel()
            return response
        }

        val rawSource = body.source()
        // The wrapped source keeps the deadline running while the body streams, not just until the
        // headers arrive.
        val streamingSource = object : ForwardingSource(rawSource) {
            override fun read(sink: Buffer, byteCount: Long): Long {
                return try {
                    val read = super.read(sink, byteCount)
                    // -1 is EOF, so the body has been fully drained.
                    if (read == -1L) handle.cancel()
                    read
                } catch (e: Throwable) {
                    handle.cancel()
                    throw e
                }
            }

            // The finally block releases the deadline even when closing the source throws.
            override fun close() {
                try {
                    super.close()
                } finally {
                    handle.cancel()
                }
            }
        }

        // The original content type and length are kept, so callers see the same body metadata.
        return response.newBuilder()
            .body(streamingSource.buffer().asResponseBody(body.contentType(), body.contentLength()))
            .build()
    }

    /**
     * Releases a plain coroutine deadline.
     */
    class JobHandle(private val job: Job) : DeadlineHandle {
        override fun cancel() { job.cancel() }
    }

    /**
     * For trial-tagged calls. Cancels the controller's deadline and unregisters
     * the call from [TrialDeadlineRegistry], which also releases the
     * single-active-trial slot held by the call.
     */
    class ControllerHandle(
        private val call: Call,
        private val controller: TrialDeadlineController,
    ) : DeadlineHandle {
        /**
         * Repeated calls are harmless, e.g. EOF and then close: the second call finds no job and
         * no registry entry.
         */
        override fun cancel() {
            controller.cancelDeadline()
            TrialDeadlineRegistry.unregister(call)
        }
    }

    /**
     * Releases the deadline armed for one call, whether it is a raw Job or a
     * [TrialDeadlineController].
     */
    interface DeadlineHandle {
        fun cancel()
    }
}
