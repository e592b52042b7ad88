/*
 * Sends a segment request through the shared send-message base. Its params identify the segment by
 * url, cleaned url, type, timeslot and index, and they serialize through Moshi.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class SegmentRequestMessage(type: String, params: JsonRepresented, requestId: String):
    NativeSendMessage(type, params, requestId)
{
    /**
     * Shows the request id and params but not the message type.
     */
    override fun toString(): String
    {
        return "SegmentRequestMessage(requestId:${this.requestId} params=$params)"
    }

    @JsonClass(generateAdapter = true)
    data class SegmentRequestParams(val url: String,
        val timeslot: Long,
        val type: Int,
        val cleanedUrl: String,
        val segmentIndex: Int
    ): JsonRepresented
    {
        override fun toJson(moshi: Moshi) = moshi.adapter(SegmentRequestParams::class.java).toJson(this)

        // Hashes url, cleanedUrl, type, timeslot, segmentIndex in that order, independent of the constructor order
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + cleanedUrl.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + timeslot.hashCode()
            result = 31 * result + segmentIndex.hashCode()
            return result
        }

        // Leaves out segmentIndex and labels cleanedUrl as cleanUrl; the JSON output comes from
        // toJson instead.
        override fun toString(): String {
            return "{url:$url, cleanUrl:$cleanedUrl, type:$type}, timeslot:${timeslot}"
        }
    }

    companion object
    {
    }
}
