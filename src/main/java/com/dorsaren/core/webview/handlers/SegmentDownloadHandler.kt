/*
 * Downloads one segment over HTTP on the io dispatcher and hands the bytes to the segment buffer
 * registered under the request's key. execute wraps downloadBlock in an async result. loadFromNodr
 * finds the buffer, reads the whole response into memory under a timeout, pushes it into the
 * buffer with readFrom and reports size and timings. Each failure after the buffer is found is
 * passed to the buffer's fail and returned as a JsHandlerError instead of being thrown.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.TeleportWrongHttpCodeException
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import com.dorsaren.core.webview.HttpLoader
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.webview.messages.from_js.SegmentDownloadParams
import okio.Buffer

internal class SegmentDownloadHandler(
    private val httpLoader: HttpLoader,
    private val requestsHolder: RequestsHolder,
    private val schedulersProvider: SchedulersProvider
) : BaseHandler<SegmentDownloadParams>(SegmentDownloadParams::class) {

    override suspend fun execute(
        method: String, requestId: String, message: SegmentDownloadParams
    ): HandlerResult {
        return HandlerResult.Async(requestId, asyncResult(
            downloadBlock(message)
                .catch { emit(JsHandlerError(code = 0, reason = it.message.orEmpty())) }
                .flowOn(schedulersProvider.io),
            requestId,
        ))
    }

    @JsonClass(generateAdapter = true)
    data class SegmentLoadStat(val payloadSize: Long, val ttfb: Long, val ttlb: Long) {
        override fun toString(): String =
            """{"payloadSize": $payloadSize, "ttfb":$ttfb, "ttlb":$ttlb }"""
    }

    @JsonClass(generateAdapter = true)
    data class SegmentLoadResult(
        val status: String, val stat: SegmentLoadStat
    ) : JsonRepresented {

        constructor(metrics: SegmentReadMetrics) : this("ok", SegmentLoadStat(metrics.size, metrics.ttfb, metrics.ttlb))

        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentLoadResult::class.java).toJson(this)
    }

    data class SegmentReadMetrics(val size: Long, val ttfb: Long, val ttlb: Long)

    private fun downloadBlock(message: SegmentDownloadParams) = flow<JsonRepresented> {
        /**
         * Only the Nodr variant is handled; any other SegmentDownloadParams subtype makes the cast
         * throw, and the catch in execute reports it as a code 0 error.
         */
        emit(loadFromNodr(message as NodrSegmentDownloadParams))
    }

    private suspend fun loadFromNodr(params: NodrSegmentDownloadParams): JsonRepresented {
        val key = params.key
        val sink = requestsHolder.findBuffer(key)
            ?: return unknownSegment(key, "SegmentDownloadHandler.loadFromNodr")
        val buffer = Buffer()
        val timing = DownloadTiming()
        try {
            // withTimeout bounds both the request and the body read, and use closes the source
            // whether reading finishes, throws or is cancelled.
            withTimeout(params.timeoutMillis) {
                httpLoader.load(params).use { source ->
                    timing.firstByteTimeMillis = System.currentTimeMillis()
                    // readAll drains the response into the in-memory Buffer and returns the byte
                    // count. firstByteTimeMillis is stamped when load hands back the source,
                    // before any body bytes are read.
                    timing.payloadSize = source.readAll(buffer)
                    timing.endTimeMillis = System.currentTimeMillis()
                }
            }
        } catch (toe: TimeoutCancellationException) {
            sink.fail(toe)
            return JsHandlerError(code = 0, reason = "timeout")
        } catch (wtc: TeleportWrongHttpCodeException) {
            sink.fail(wtc)
            return JsHandlerError(code = wtc.httpCode, reason = wtc.message.orEmpty())
        } catch (ste: SocketTimeoutException) {
            sink.fail(ste)
            return JsHandlerError(code = 0, reason = "timeout")
        } catch (ioe: IOException) {
            sink.fail(ioe)
            return fromThrowable(ioe)
        } catch (e: Exception) {
            sink.fail(e)
            return fromThrowable(e)
        }
        try {
            // The buffer receives data only after the full body is in memory, so this call never
            // passes it a partial body.
            sink.readFrom(buffer)
        } catch (e: Exception) {
            sink.fail(e)
            return fromThrowable(e)
        }
        // Example: start 1000, first byte 1040 and end 1300 give ttfb 40 and ttlb 300.
        val start = timing.startTimeMillis
        return SegmentLoadResult(
            SegmentReadMetrics(
                timing.payloadSize, timing.firstByteTimeMillis - start, timing.endTimeMillis - start
            )
        )
    }

    private class DownloadTiming {
        var firstByteTimeMillis = 0L
        var endTimeMillis = 0L
        var payloadSize = 0L
        /**
         * Stamped at construction, after the buffer lookup, so ttfb includes the time load takes
         * to return a source.
         */
        val startTimeMillis = System.currentTimeMillis()
    }
}
