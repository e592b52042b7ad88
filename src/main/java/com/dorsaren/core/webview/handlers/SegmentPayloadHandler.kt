/*
 * Accepts a segment payload sent from JavaScript as text. It converts the payload with the
 * converter that matches the message's encoding and writes the result into the segment buffer
 * registered under segmentId. It answers synchronously with timestamps taken around the
 * conversion, or with an error result when the encoding or the buffer is unknown.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.SegmentDataConverter

internal class SegmentPayloadHandler(
    private val requestsHolder: RequestsHolder,
    private val converter: SegmentDataConverter,
) : BaseHandler<SegmentPayloadParams>(SegmentPayloadParams::class) {

    override suspend fun execute(method: String, requestId: String, message: SegmentPayloadParams): HandlerResult {
        val key = message.segmentId
        // Encoding names match case-insensitively. The requireNotNull message lambda returns from
        // execute, so an unknown encoding yields an error result instead of an exception.
        val encoding = requireNotNull(SegmentDataConverter.Type.values().find {
            it.encoding.equals (message.encoding, true)
        }) {
            return errorResult(requestId,
                fromMessage("SegmentPayloadHandler:$key:Unknown encoding type ${message.encoding}"))
        }
        val startStamp = System.currentTimeMillis()
        val payload = converter.getConverter(encoding).encode(message.payload)
        val endStamp = System.currentTimeMillis()
        requestsHolder.findBuffer (key)?.readFrom (payload) ?: return errorResult(requestId,
            unknownSegment(key, "SegmentPayloadHandler:$key:No data buffer"))
        // ttreceive and ttdecode carry the wall-clock stamps from before and after conversion, not
        // durations.
        return syncResult(requestId, SegmentPayloadResult (startStamp, endStamp))
    }

    @JsonClass(generateAdapter = true)
    data class SegmentPayloadResult(val ttreceive: Long, val ttdecode: Long) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentPayloadResult::class.java).toJson(this)
    }
}
