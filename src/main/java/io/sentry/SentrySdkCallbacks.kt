/*
 * Binds a transaction to a scope, chains span-finished callbacks and copies OkHttp request bodies,
 * all from one class. Each of its three interface methods reads the same constructor values as
 * different types. `execute` runs the next callback and then the tracer's finish steps. `accept`
 * binds the transaction only when the scope has none. `extract` rewrites the request builder with
 * a byte copy of the body and then parses those bytes. Private Sentry fields are read by
 * reflection, so a renamed field makes `getDeclaredField` throw `NoSuchFieldException`.
 */
package io.sentry

import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import io.sentry.util.network.NetworkBody
import io.sentry.util.network.NetworkBodyParser
import io.sentry.util.network.NetworkDetailCaptureUtils

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import kotlin.text.Charsets

/**
 * Only `accept` reads `b`. Each method casts `c_2`, `d` and `e` to the types it needs, so an
 * instance built for one method throws `ClassCastException` if another method is called on it.
 */
class SentrySdkCallbacks(
    @JvmField val b: Int,
    @JvmField val c_2: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : SpanFinishedCallback, Scope.IWithTransaction, NetworkDetailCaptureUtils.NetworkBodyExtractor<Request> {

    /**
     * Calls the next listener first, then the transaction's finished callback, then stores the
     * performance collector's result. The result is left untouched when there is no collector.
     * The tracer's options and collector are private to Sentry: read by their names.
     */
    override fun execute(y: Span) {
        val transaction = this.c_2 as SentryTracer
        val next = this.d as SpanFinishedCallback?
        val result = this.e as AtomicReference<Any?>
        if (next != null) {
            next.execute(y)
        }
        val options = SentryTracer::class.java.getDeclaredField("transactionOptions").apply { isAccessible = true }.get(transaction) as TransactionOptions
        // A null finished callback is skipped by the safe call, and the collector step still runs.
        options.transactionFinishedCallback?.execute(transaction)
        val q = SentryTracer::class.java.getDeclaredField("compositePerformanceCollector").apply { isAccessible = true }.get(transaction) as CompositePerformanceCollector?
        if (q != null) {
            // The stopped collector's result replaces whatever the shared `AtomicReference` held,
            // and the caller reads it once `execute` returns.
            result.set(q.stop(transaction))
        }
    }

    /**
     * `v` is treated as the scope's current transaction: null means nothing is bound yet, so `e`
     * is installed.
     */
    override fun accept(v: ITransaction?) {
        // Only a `b` of 1 selects the activity-lifecycle case. Every other value, including 0, is
        // treated as the gesture-listener case.
        when (this.b) {
            1 -> {
                val integration = this.c_2 as ActivityLifecycleIntegration
                val scope = this.d as IScope
                val transaction = this.e as ITransaction
                if (v == null) {
                    scope.transaction = transaction
                } else {
                    // If the options field is null, the debug message is skipped and the scope is
                    // left as it is.
                    val options = ActivityLifecycleIntegration::class.java.getDeclaredField("options").apply { isAccessible = true }.get(integration) as SentryAndroidOptions?
                    if (options != null) {
                        options.logger.log(
                            SentryLevel.DEBUG,
                            "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                            transaction.getName()
                        )
                    }
                }
            }

            else -> {
                val listener = this.c_2 as SentryGestureListener
                val scope = this.d as IScope
                val transaction = this.e as ITransaction
                if (v == null) {
                    scope.transaction = transaction
                } else {
                    (SentryGestureListener::class.java.getDeclaredField("options").apply { isAccessible = true }.get(listener) as SentryAndroidOptions).logger.log(
                        SentryLevel.DEBUG,
                        "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                        transaction.getName()
                    )
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun extract(o1: Request): NetworkBody? {
        // `c_2` is the builder that receives the copied body, `d` holds the request whose method
        // is reused, and `e` is the interceptor that supplies the logger.
        val req = this.c_2 as Request.Builder
        val ref = this.d as Ref.ObjectRef<*>
        val client = this.e as SentryOkHttpInterceptor
        val request = o1 as Request
        val originalRequestBody: RequestBody? = request.body
        if (originalRequestBody != null) {
            // The body is buffered and replaced so it can still be sent after being read.
            val originalBuffer = Buffer()
            // `writeTo` sits outside the try, so an `IOException` here propagates to the caller
            // rather than being logged.
            originalRequestBody.writeTo(originalBuffer)
            // The whole body is held in memory. The size limit applies only to parsing, not to
            // this copy.
            val byteArray = originalBuffer.readByteArray()
            val newRequestBody = byteArray.toRequestBody(originalRequestBody.contentType())
            // The method comes from `ref.element` rather than from `o1`. The builder now carries
            // the byte copy, so the sent request contains the same bytes that are parsed below.
            req.method(
                (ref.element as Request).method,
                newRequestBody
            )

            val contentType: MediaType? = originalRequestBody.contentType()
            val logger = (SentryOkHttpInterceptor::class.java.getDeclaredField("scopes").apply { isAccessible = true }.get(client) as IScopes).options.logger
            try {
                val mediaType = contentType?.toString()
                // The charset comes from the content type's charset parameter, falling back to
                // UTF-8. For example, "text/plain; charset=ISO-8859-1" gives ISO-8859-1 and
                // "application/json" gives UTF-8.
                val charset: Charset? = contentType?.charset(Charsets.UTF_8)
                val charsetName = charset?.name()
                return NetworkBodyParser.fromBytes(
                    byteArray,
                    mediaType,
                    charsetName ?: "UTF-8",
                    SentryReplayOptions.MAX_NETWORK_BODY_SIZE,
                    logger
                )
            } catch (ex: Exception) {
                // Even on a parse failure, the builder was already updated above, so the request
                // still goes out with the copied body.
                logger.log(SentryLevel.ERROR, "Failed to parse buffered request body: " + ex.message)
                return null
            }
        }
        // A request with no body returns null and leaves the builder untouched.
        return null
    }
}
