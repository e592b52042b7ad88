/*
 * Sends a manifest request through the shared send-message base. Its params hold the segment type,
 * the original and cleaned url, and a timeslot, and they serialize through Moshi.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class ManifestRequestMessage(type: String, params: JsonRepresented, requestId: String):
    NativeSendMessage(type, params, requestId)
{

    @JsonClass(generateAdapter = true)
    data class ManifestRequestParams(val segmentType: Int, val url: String, val cleanedUrl: String, val timeslot: Long): JsonRepresented
    {
        override fun toJson(moshi: Moshi) = moshi.adapter(ManifestRequestParams::class.java).toJson(this)

        // Hashes url, cleanedUrl, timeslot, segmentType in that order, independent of the constructor order
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + cleanedUrl.hashCode()
            result = 31 * result + timeslot.hashCode()
            result = 31 * result + segmentType.hashCode()
            return result
        }

        // This text is separate from toJson: the Moshi adapter, not this string, produces the
        // serialized form.
        override fun toString(): String {
            return """{"url":$url, "cleanedUrl":$cleanedUrl, "timeslot":$timeslot, "segmentType:$segmentType }"""
        }
    }

    /**
     * Prints only params, leaving out type and request id.
     */
    override fun toString(): String {
        return "ManifestRequestMessage(params=$params)"
    }

    companion object {

    }
}
