/*
 * Serves segment download calls from a JS bridge. invokeMethod passes each call to fetchSegment,
 * which tells the cache about the request, wraps one download in a flow on Dispatchers.IO and
 * hands that flow to JsHandler.callback under the call id. CDN params go to downloadCdnSegment: it
 * needs a cache entry with headers, builds the request from those headers and streams the body
 * into the cache. Any other params go to downloadNodrSegment: it reads the body into memory under
 * a timeout and then stores it with cacheLastSegment. Both paths return a SegmentLoadResult or an
 * error object.
 */
package valvovia

import com.dorsaren.core.webview.messages.from_js.SegmentParams
import com.dorsaren.core.TeleportWrongHttpCodeException
import com.dorsaren.core.webview.handlers.JsHandlerError
import com.dorsaren.core.webview.handlers.SegmentDownloadHandler.SegmentLoadResult
import com.dorsaren.core.webview.messages.from_js.CdnSegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Обработчик скачивания медиа сегментов.
 */
class SegmentDownloader(
    val httpClient: TeleportHttpClient,
    val cache: SegmentCache,
    val dispatcher: DispatcherProvider
) : JsHandler<SegmentParams>(SegmentParams::class, 0) {
    /**
     * The method name is ignored, so every call goes to fetchSegment.
     */
    override suspend fun invokeMethod(
        method: String,
        callId: String,
        data: SegmentParams
    ): Any? = fetchSegment(callId, data)

    suspend fun fetchSegment(callId: String, message: SegmentParams): Any? {
        val url = message.segmentKey()
        // The cache hears of the segment key before any network work starts.
        cache.onSegmentRequested(url)

        val segmentFlow = flow<Any?> {
            // The flow emits exactly one value. If params are neither CDN nor
            // NodrSegmentDownloadParams, the cast throws, and the catch below turns that into an
            // error value built from the stack trace.
            emit(
                when (message) {
                    is CdnSegmentDownloadParams -> downloadCdnSegment(message)
                    else -> downloadNodrSegment(message as NodrSegmentDownloadParams)
                }
            )
        }
            .catch { emit(HandlerErrors.fromMessage(it.stackTraceToString())) }
            .flowOn(Dispatchers.IO)

        // The flow is cold, so the download runs only when it is collected.
        return JsHandler.callback(callId, segmentFlow)
    }

    suspend fun downloadCdnSegment(params: CdnSegmentDownloadParams): Any? {
        val fqdnUrl = params.fqdnUrl

        // пытаемся найти сегмент в кэше
        val cacheSegment = cache.findEntry(fqdnUrl)
        val cacheFile = cacheSegment?.headers

        // A missing entry and an entry without headers give the same missingSegment error.
        if (cacheSegment == null) return HandlerErrors.missingSegment(fqdnUrl, "SegmentDownloadHandler.loadFromCdn")
        if (cacheFile == null) return HandlerErrors.missingSegment(fqdnUrl, "SegmentDownloadHandler.loadFromCdn")

        // Stats are offsets from startTime. With start 1000, response 1120 and end 1500, the
        // result reports 120 ms to first response and 500 ms in total.
        val measurement = SegmentTiming()
        try {
            // создаем запрос
            val request: Request = TeleportHttpClient.createRequest(params.cdnUrl, cacheFile)

            // execute() blocks; this is acceptable here only because flowOn moves the flow to the
            // IO dispatcher.
            val response: Response = httpClient.provider
                .okHttpClient
                .newCall(request)
                .execute()

            // use closes the response on every exit, including the throw for a bad status.
            response.use {
                val body: ResponseBody? = response.body()

                // A non-2xx status or a missing body is thrown so the catch below reports it to
                // the cache through onSegmentError.
                if (!response.isSuccessful || body == null) {
                    throw TeleportWrongHttpCodeException(response.code(), response.message())
                }

                measurement.responseTime = System.currentTimeMillis()

                // пишем тело ответа в кэш
                val source: BufferedSource = body.source()
                // The body source is consumed straight into the cache, and the returned count
                // becomes the reported size.
                val bytesDownloaded = cache.writeSegment(fqdnUrl, source)
                measurement.bytes = bytesDownloaded

                measurement.endTime = System.currentTimeMillis()

                return SegmentLoadResult(
                    SegmentLoadStats(
                        measurement.bytes,
                        measurement.responseTime - measurement.startTime,
                        measurement.endTime - measurement.startTime
                    )
                )
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay ahead of the general Exception catch, or it would never be
            // reached; a read timeout maps to code 1004.
            val errorMsg = "Read abort"
            cache.onSegmentError(fqdnUrl, e)
            return JsHandlerError(description = errorMsg, errorCode = 1004)
        } catch (e: Exception) {
            cache.onSegmentError(fqdnUrl, e)
            return HandlerErrors.fromMessage(e.stackTraceToString())
        }
    }

    /**
     * with(message) makes timeout and fqdnUrl available directly. The body is collected into an
     * in-memory Buffer, not a cache stream.
     */
    suspend fun downloadNodrSegment(message: NodrSegmentDownloadParams): Any = with(message) {
        val dest = Buffer()
        val measurement = SegmentTiming()

        try {
            withTimeout(timeout) {
                val request = Request.Builder().url(fqdnUrl).build()
                httpClient.provider.okHttpClient.newCall(request).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        throw TeleportWrongHttpCodeException(response.code(), response.message())
                    }
                    measurement.responseTime = System.currentTimeMillis()
                    // readAll drains the whole body into dest and returns the byte count.
                    measurement.bytes = body.source().readAll(dest)
                    measurement.endTime = System.currentTimeMillis()
                }
            }
        } catch (e: TimeoutCancellationException) {
            // The coroutine timeout and the socket timeout both map to "timeout" with code 0. An
            // HTTP failure instead carries the exception's code.
            val errorMsg = "timeout"
            return JsHandlerError(description = errorMsg, errorCode = 0)
        } catch (e: TeleportWrongHttpCodeException) {
            return JsHandlerError(description = e.message ?: "", errorCode = e.code)
        } catch (e: SocketTimeoutException) {
            val errorMsg = "timeout"
            return JsHandlerError(description = errorMsg, errorCode = 0)
        } catch (e: IOException) {
            // IOException and every other exception are both converted with fromException.
            return HandlerErrors.fromException(e)
        } catch (e: Exception) {
            return HandlerErrors.fromException(e)
        }

        // The cache is written only after a full download. A failure here still returns an error,
        // even though the bytes arrived.
        try {
            cache.cacheLastSegment(fqdnUrl, dest)
        } catch (e: Exception) {
            return HandlerErrors.fromException(e)
        }

        return SegmentLoadResult(
            SegmentLoadStats(
                measurement.bytes,
                measurement.responseTime - measurement.startTime,
                measurement.endTime - measurement.startTime
            )
        )
    }
}
