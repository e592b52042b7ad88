/*
 * Routes media segment requests coming through a web bridge. downloadSegment takes one of three
 * paths: it tells the bridge to bypass the segment when the request controller is full, rejects
 * CDN segments, or queues a download with the controller. fetch makes a blocking OkHttp call and
 * wraps the response. processRequest aborts a bridge-side segment before running the request
 * through the result holder. The constructor registers callbacks on the controller, and cancel
 * releases the controller before cancelling the IO scope.
 */
package valvovia

import android.net.Uri
import com.dorsaren.core.webview.UnprocessedRequestException
import com.dorsaren.core.webview.messages.to_js.BypassMessage.Params
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Handles media segment requests: bypasses them to the bridge, hands them to the request controller, or downloads them over the network.
 */
class SegmentRequestHandler2(
    val bridge: MessagesFacade,
    val httpConfig: MemoryCacheHolder,
    client: HttpClientHolder,
    val dataSource: SegmentRequestController,
    appHelper: AppHelper,
    config: ConfigHolder2
) {
    val sourceTypeProvider = config.sourceTypeProvider as (Uri) -> MediaSourceType
    val sourceClassifier = config.sourceClassifier as SourceClassifier
    val segmentInfoProvider = config.segmentInfoProvider as (Uri) -> MediaSourceInfo

    /**
     * SupervisorJob stops one failed child from cancelling its siblings; the scope lives until
     * cancel is called.
     */
    val scope = CoroutineScope(CoroutineName("RequestsFacade") + SupervisorJob() + Dispatchers.IO)

    val notifier = ResultHolder2(11, dataSource, client)

    init {
        dataSource.pendingRequest = SegmentCallback(this)
        dataSource.activeRequest = SegmentCallback(this)
    }

    suspend fun processRequest(segment: RequestInternal, id: String?) {
        if (id != null) {
            bridge.abortSegment(id)
        }
        notifier.executeRequest(segment)
    }

    suspend fun cancel() {
        dataSource.releaseAll()
        scope.cancel(null)
    }

    suspend fun fetch(segment: RequestInternal): SegmentResponse? {
        bridge.openSegment(segment.uri)

        val clientHolder = httpConfig.clientHolder as HttpClientHolder
        val request = HttpClientHolder.buildRequest(segment.uri.toString(), segment.headers)
        // execute() blocks the calling thread. response.request() below is the final request after
        // any redirects, so url holds the redirected location.
        val response = clientHolder.provider.okHttpClient.newCall(request).execute()
        val body = response.body()

        return if (body != null) {
            val requestUrl = response.request().url()
            val cleanUri = Uri.parse(requestUrl.toString())

            // OkHttp reports contentLength as -1 when the length is unknown, and toInt keeps it as
            // -1.
            SegmentResponse(
                statusCode = response.code(),
                url = cleanUri,
                content = ResponseUtils.openStream(response),
                contentLength = body.contentLength().toInt(),
                headers = response.headers().toMultimap(),
                message = response.message()
            )
        } else {
            // A null body raises IllegalStateException, so this method never actually returns
            // null.
            error("Response body is null for request: ${response.request().url()}")
        }
    }

    suspend fun downloadSegment(segment: RequestInternal): Any? {
        val uri = segment.uri
        return if (dataSource.isFull()) {
            // getAndIncrement returns the value from before the increment, so successive bypasses
            // get distinct ids from the shared counter.
            val requestId = (bridge.counters.requestCounter as AtomicLong).getAndIncrement().toString()
            bridge.sender.send(SegmentMessage(
                "segment.bypass",
                Params(
                    uri.toString(),
                    bridge.uriToString.invoke(uri)
                ),
                requestId,
                1
            ))
            // Thrown after the bypass message so the caller learns the segment was not downloaded
            // here.
            throw UnprocessedRequestException("Sdk skip download payload from native")
        } else {
            val mediaType = sourceTypeProvider.invoke(uri)
            val mediaInfo = segmentInfoProvider.invoke(uri)
            val sourceKind = sourceClassifier.invoke(uri, mediaType, mediaInfo)
            if (sourceKind == SourceKind.CDN) {
                throw UnprocessedRequestException("Source for segment is CDN")
            } else {
                // The enqueue result becomes this method's return value. Any Exception thrown
                // while enqueueing is rethrown wrapped in an UnprocessedRequestException.
                try {
                    dataSource.enqueueRequest(segment, DownloadAction(this, segment, mediaType, mediaInfo, 2))
                } catch (anything: Exception) {
                    throw UnprocessedRequestException(anything)
                }
            }
        }
    }
}
