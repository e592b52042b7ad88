/*
 * Carries a segment request as a NativeSendMessage. The six params fields are serialized by Moshi,
 * and the message and its params have short toString forms.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.NativeSendMessage
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

/**
 * Forwards the arguments to NativeSendMessage in the order type, params, id, not in its own
 * parameter order.
 */
internal class SegmentRequestMessage(
    id: String,
    params: JsonRepresented,
    type: String
) : NativeSendMessage(type, params, id) {
    @JsonClass(generateAdapter = true)
    data class SegmentRequestParams(
        val url: String,
        val cleanedUrl: String,
        val segmentType: Int,
        val timeslot: Long,
        val quality: Int,
        val bufferSize: Long
    ) : JsonRepresented {
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(SegmentRequestParams::class.java).toJson(this)
        }

        /**
         * Prints only url, cleanedUrl, segmentType and timeslot. Quality and bufferSize appear
         * only in the JSON from toJson.
         */
        override fun toString(): String =
            """{url:$url, cleanUrl:$cleanedUrl, type:$segmentType}, timeslot:${timeslot}"""
    }

    override fun toString(): String = "SegmentRequestMessage(requestId:$requestId params=$params)"
}
