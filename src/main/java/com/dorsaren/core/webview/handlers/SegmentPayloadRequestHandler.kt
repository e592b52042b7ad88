/*
 * Serves a JavaScript request for a segment's data by streaming the source of the segment buffer
 * registered under segmentId over the web socket, on the io dispatcher. execute wraps
 * payloadRequestBlock in an async result for the request id. A missing buffer produces an error
 * value; otherwise pipeSource sends the buffer's source under the segment key.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.server.WebSocketFacade

internal class SegmentPayloadRequestHandler(
    private val segmentDataConverter: SegmentDataConverter,
    private val webSocketFacade: WebSocketFacade,
    private val requestsHolder: RequestsHolder,
    private val schedulersProvider: SchedulersProvider,
) : BaseHandler<SegmentPayloadRequestParams>(SegmentPayloadRequestParams::class) {

    override suspend fun execute(
        method: String, requestId: String, params: SegmentPayloadRequestParams
    ) = HandlerResult.Async(requestId, asyncResult(
        payloadRequestBlock(params)
            .flowOn(schedulersProvider.io),
        requestId,
    ))

    @JsonClass(generateAdapter = true)
    data class SegmentPayloadResult(val payload: String, val encoding: String) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentPayloadResult::class.java).toJson(this)

        // Reports only the payload's character count, so logging the result does not print the
        // payload text.
        override fun toString(): String {
            return "SegmentPayloadResult(size=${payload.length} encoding=${encoding})"
        }
    }

    private fun payloadRequestBlock(request: SegmentPayloadRequestParams) = flow<JsonRepresented> {
        val key = request.segmentId
        val sink = requestsHolder.findBuffer(key)
        if (sink == null) {
            // The missing-buffer error uses code 0 and names the segment key in the reason.
            emit(JsHandlerError(code = 0, reason = "No data buffer for $key"))
        } else {
            pipeSource(key, sink)
        }
    }

    // Streams the sink's source to the web socket and closes it afterwards.
    private suspend fun pipeSource(name: String, sink: SegmentBuffer) {
        // use also closes the source when sendSegment throws or the coroutine is cancelled.
        sink.source.use { source ->
            webSocketFacade.sendSegment(name, source)
        }
    }
}
