package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import valvovia.DataSink
import valvovia.HandlerContext
import valvovia.JsHandler
import com.dorsaren.core.webview.JsonRepresented
import valvovia.RequestsController
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.webview.SegmentDataConverter
import com.dorsaren.core.server.WebSocketFacade

class SegmentPayloadRequestHandler(
    private val segmentDataConverter: SegmentDataConverter,
    private val webSocketFacade: WebSocketFacade,
    private val requestsController: RequestsController,
    private val schedulersProvider: SchedulersProvider,
) : JsHandler<SegmentPayloadRequestParams>(SegmentPayloadRequestParams::class) {

    /**
     * There is no catch operator here, so exceptions raised while piping propagate out of the flow
     * instead of becoming a JsHandlerError.
     */
    override fun handle(
        handlerName: String, callbackId: String, message: SegmentPayloadRequestParams, context: HandlerContext
    ) = respondWithFlow(
        callbackId,
        payloadRequestBlock(message)
            .flowOn(schedulersProvider.io)
    )

    @JsonClass(generateAdapter = true)
    data class SegmentPayloadResult(val payload: String, val encoding: String) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentPayloadResult::class.java).toJson(this)

        // Only the payload length is printed, so log output never contains the encoded data.
        override fun toString(): String {
            return "SegmentPayloadResult(size=${payload.length} encoding=${encoding})"
        }
    }

    private fun payloadRequestBlock(request: SegmentPayloadRequestParams) = flow<Any> {
        val key = request.key
        val sink = requestsController.sinkFor(key)
        // With a sink present, this flow emits nothing. The payload travels over the web socket,
        // not the callback.
        if (sink == null) {
            emit(JsHandlerError(code = 0, error = "No data buffer for $key"))
        } else {
            pipeSource(key, sink)
        }
    }

    // Streams the sink's source to the web socket and closes it afterwards.
    private suspend fun pipeSource(name: String, sink: DataSink) {
        // use also closes the source when sendPayload throws or the coroutine is cancelled.
        sink.source.use { source ->
            webSocketFacade.sendPayload(name, source)
        }
    }
}
