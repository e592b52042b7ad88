package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.NativeSendMessage
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

class ManifestRequestMessage(
    id: String,
    params: JsonRepresented,
    type: String
) : NativeSendMessage(type, params, id) {
    // Compares the params of this message with the params of the other message.
    override fun equals(other: Any?): Boolean = other is ManifestRequestMessage && params == other.params

    /**
     * Hash follows params so that it agrees with equals, which compares params with the other
     * message's params.
     */
    override fun hashCode(): Int = params.hashCode()

    override fun toString(): String = "ManifestRequestMessage(params=$params)"

    @JsonClass(generateAdapter = true)
    data class ManifestRequestParams(
        val url: String,
        val cleanedUrl: String,
        val timeslot: Long,
        val segmentType: Int
    ) : JsonRepresented {
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(ManifestRequestParams::class.java).toJson(this)
        }

        /**
         * Text for logging only; toJson, not this string, produces the encoded form.
         */
        override fun toString(): String =
            """{"url":$url, "cleanedUrl":$cleanedUrl, "timeslot":$timeslot, "segmentType:$segmentType }"""
    }
}
