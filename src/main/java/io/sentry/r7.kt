package io.sentry

import android.app.Activity

import io.sentry.android.core.ActivityLifecycleIntegration

import java.io.IOException
import java.lang.ref.Reference
import java.nio.charset.Charset
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import nsk.ads.sdk.library.configurator.utils.ConfiguratorUtils

import valvovia.Ref

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import kotlin.text.Charsets

class r7(
    @JvmField val b: Int,
    @JvmField val c_2: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : a8, m4, io.sentry.util.network.e {

    /**
     * Calls the next listener first, then records frame counts, then stores q's result. The result
     * is left untouched when q is null.
     */
    override fun d(y: y7) {
        val transaction = this.c_2 as u7
        val next = this.d as a8?
        val result = this.e as AtomicReference<Any?>
        if (next != null) {
            next.d(y)
        }
        val callback = transaction.r.i
        if (callback != null) {
            val integration: ActivityLifecycleIntegration = callback.a
            val activityRef: Reference<*> = callback.b
            val activityName = callback.c
            val activity = activityRef.get() as Activity?
            if (activity != null) {
                val tracker = integration.s
                val transactionId = transaction.b()
                val lock = tracker.f_2
                // The lock is closed on both paths. On failure, a close error is attached as
                // suppressed so the original is rethrown.
                lock.m()
                try {
                    if (tracker.c()) {
                        val frameRunnable = io.sentry.android.core.b(tracker, activity, 1)
                        var delta: io.sentry.android.core.c? = null
                        tracker.d(frameRunnable, null)
                        // Removing the start snapshot lets each activity's start be used only
                        // once.
                        val start = tracker.d.remove(activity) as io.sentry.android.core.c?
                        if (start != null) {
                            val end = tracker.b()
                            if (end != null) {
                                // For example, a start of (100, 3, 1) and an end of (120, 5, 1)
                                // give totals of 20, 2 and 0.
                                delta = io.sentry.android.core.c(
                                    io.sentry.android.core.c.a(end) - io.sentry.android.core.c.a(start),
                                    io.sentry.android.core.c.b(end) - io.sentry.android.core.c.b(start),
                                    io.sentry.android.core.c.c(end) - io.sentry.android.core.c.c(start)
                                )
                            }
                        }
                        // Nothing is stored when all three counts are unchanged.
                        if (delta != null && (
                                    io.sentry.android.core.c.a(delta) != 0 ||
                                            io.sentry.android.core.c.b(delta) != 0 ||
                                            io.sentry.android.core.c.c(delta) != 0
                                    )
                        ) {
                            val totalFrames = io.sentry.protocol.n("none", io.sentry.android.core.c.a(delta))
                            val slowFrames = io.sentry.protocol.n("none", io.sentry.android.core.c.b(delta))
                            val frozenFrames = io.sentry.protocol.n("none", io.sentry.android.core.c.c(delta))

                            val framesMap = HashMap<String, io.sentry.protocol.n>()
                            framesMap.put("frames_total", totalFrames)
                            framesMap.put("frames_slow", slowFrames)
                            framesMap.put("frames_frozen", frozenFrames)

                            tracker.c.put(transactionId, framesMap)
                        }
                    }
                } catch (ex: Throwable) {
                    try {
                        lock.close()
                    } catch (suppressed: Throwable) {
                        ex.addSuppressed(suppressed)
                    }
                    throw ex
                }
                lock.close()
            } else {
                val options = integration.e
                if (options != null) {
                    options.logger.g(
                        g6.WARNING,
                        "Unable to track activity frames as the Activity %s has been destroyed.",
                        activityName
                    )
                }
            }
        }
        val q = transaction.q
        if (q != null) {
            result.set(q.e(transaction))
        }
    }

    override fun e(v: v1?) {
        when (this.b) {
            1 -> {
                val integration = this.c_2 as ActivityLifecycleIntegration
                val scope = this.d as j1
                val transaction = this.e as v1
                // A transaction is bound only when the scope has none. An existing one is never
                // replaced.
                if (v == null) {
                    scope.x(transaction)
                } else {
                    val options = integration.e
                    if (options != null) {
                        options.logger.g(
                            g6.DEBUG,
                            "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                            transaction.getName()
                        )
                    }
                }
            }

            else -> {
                val listener = this.c_2 as io.sentry.android.core.internal.gestures.g
                val scope = this.d as j1
                val transaction = this.e as v1
                if (v == null) {
                    scope.x(transaction)
                } else {
                    listener.d_2.logger.g(
                        g6.DEBUG,
                        "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                        transaction.getName()
                    )
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun f(o1: Any?): io.sentry.util.network.b? {
        val req = this.c_2 as Request.Builder
        val ref = this.d as Ref
        val client = this.e as io.sentry.okhttp.i
        val request = o1 as Request
        val originalRequestBody: RequestBody? = request.body
        // writeTo consumes the body, so the request is rebuilt with a byte copy, keeping the
        // original method and content type.
        if (originalRequestBody != null) {
            // The body is buffered and replaced so it can still be sent after being read.
            val originalBuffer = Buffer()
            originalRequestBody.writeTo(originalBuffer)
            val byteArray = originalBuffer.readByteArray()
            val newRequestBody = byteArray.toRequestBody(originalRequestBody.contentType())
            req.method(
                (ref.value as Request).method,
                newRequestBody
            )

            val contentType: MediaType? = originalRequestBody.contentType()
            val logger = client.a_6.options.logger
            try {
                val mediaType = contentType?.toString()
                // Falls back to UTF-8 when there is no content type or it names no charset.
                val charset: Charset? = contentType?.charset(Charsets.UTF_8)
                val charsetName = charset?.name()
                return ConfiguratorUtils.parseBody(
                    byteArray,
                    mediaType,
                    charsetName ?: "UTF-8",
                    logger
                )
            } catch (ex: Exception) {
                logger.g(g6.ERROR, "Failed to parse buffered request body: " + ex.message)
                return null
            }
        }
        return null
    }
}
