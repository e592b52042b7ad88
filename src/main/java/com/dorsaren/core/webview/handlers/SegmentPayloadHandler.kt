package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams
import valvovia.HandlerContext
import valvovia.JsHandler
import valvovia.JsResults
import com.dorsaren.core.webview.JsonRepresented
import valvovia.RequestsController
import com.dorsaren.core.webview.SegmentDataConverter

class SegmentPayloadHandler(
    private val requestsController: RequestsController,
    private val segmentDataConverter: SegmentDataConverter,
) : JsHandler<SegmentPayloadParams>(SegmentPayloadParams::class) {

    override fun handle(handlerName: String, callbackId: String, message: SegmentPayloadParams, context: HandlerContext): Any {
        val key = message.key
        // The encoding name is matched case-insensitively. An unknown name answers with an error
        // and writes nothing.
        val encoding = requireNotNull(SegmentDataConverter.EncodingType.values().find {
            it.encodingName.equals (message.encoding, true)
        }) {
            // requireNotNull is inline, so this return exits handle itself.
            return respondWithError(callbackId,
                JsResults.errorOf("SegmentPayloadHandler:$key:Unknown encoding type ${message.encoding}"))
        }
        // ttreceive and ttdecode are absolute wall-clock stamps around decoding, not durations. A
        // decode from 1000 to 1012 reports 1000 and 1012.
        val startStamp = System.currentTimeMillis()
        val payload = segmentDataConverter.encoderFor(encoding).encode(message.data)
        val endStamp = System.currentTimeMillis()
        // If the key has no sink, decoding has already run, and an error is returned.
        requestsController.sinkFor (key)?.write (payload) ?: return respondWithError(callbackId,
            JsResults.noDataBuffer(key, "SegmentPayloadHandler:$key:No data buffer"))
        return respondWithResult(callbackId, SegmentPayloadResult (startStamp, endStamp))
    }

    @JsonClass(generateAdapter = true)
    data class SegmentPayloadResult(val ttreceive: Long, val ttdecode: Long) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentPayloadResult::class.java).toJson(this)
    }
}
